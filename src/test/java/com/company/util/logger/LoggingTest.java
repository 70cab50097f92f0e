package com.company.util.logger;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class LoggingTest {

    private static class CollectingLoggingService implements LoggingService {
        private final List<String> lines = new ArrayList<>();

        @Override
        public String getServiceStringRepresentation() {
            return "Svc";
        }

        @Override
        public void traced(String message) {
            lines.add("traced " + message);
        }

        @Override
        public void debug(String message) {
            lines.add("debug " + message);
        }

        @Override
        public void info(String message) {
            lines.add("info " + message);
        }

        @Override
        public void warn(String message, Throwable throwable) {
            lines.add("warn " + message + " / " + throwable.getMessage());
        }

        @Override
        public void error(String message, Throwable throwable) {
            lines.add("error " + message + " / " + throwable.getMessage());
        }
    }

    @Test
    public void outputMethodsGetPrefixedFormattedAndTrimmedMessages() {
        CollectingLoggingService service = new CollectingLoggingService();
        service.logTracedTracedMessage("hi ");
        service.logTracedFormattedDebugMessage("n=%d", 5);
        service.logTracedInfoMessage("  ");
        service.logTracedFormattedWarnMessage(null, new RuntimeException("boom"));
        service.logErrorMessage(new RuntimeException(" bad "));

        assertEquals(Arrays.asList("traced Svc: hi", "debug Svc: n=5", "warn Svc: boom / boom", "error bad /  bad "), service.lines);
    }

    @Test
    public void loggingUtilsRules() {
        assertEquals("hi", LoggingUtils.getTracedMessage(" hi ", " "));
        assertEquals("100%", LoggingUtils.getFormattedMessage("100%"));
        assertEquals("", LoggingUtils.getFormattedMessage(null, 1));

        List<String> logged = new ArrayList<>();
        LoggingUtils.logMessage(" ", logged::add);
        LoggingUtils.logMessage(" a ", logged::add);
        assertEquals(Arrays.asList("a"), logged);
    }
}
