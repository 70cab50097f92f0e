package com.company.util.worker;

import com.company.util.worker.common.BaseShutdownableWorker;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WorkerTest {

    private static class TriedWorker extends BaseShutdownableWorker {
        private final boolean result;
        private final long sleepMillis;
        private final AtomicInteger tries = new AtomicInteger();
        private final List<String> logged = new ArrayList<>();

        TriedWorker(boolean result, long sleepMillis) {
            this.result = result;
            this.sleepMillis = sleepMillis;
        }

        @Override
        public boolean shutdown() {
            tries.incrementAndGet();
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result;
        }

        @Override
        public void info(String message) {
            logged.add(message);
        }

        @Override
        public void warn(String message) {
            logged.add(message);
        }
    }

    private static final String NAME = TriedWorker.class.getName();

    @Test
    public void shutdownIsLoggedUnderTheWorkersName() {
        TriedWorker worker = new TriedWorker(true, 0);
        assertTrue(worker.doShutdown());
        assertTrue(worker.performShutdown(2));
        assertEquals(Arrays.asList("Start of shutdown of the component '" + NAME + "'...",
                "Shutdown of the component '" + NAME + "' has finished",
                "Start of shutdown of the component '" + NAME + "' (attempt N 2)...",
                "Shutdown of the component '" + NAME + "' has finished"), worker.logged);
    }

    @Test
    public void failedShutdownIsTriedInAttemptsWithinTheTimeout() {
        TriedWorker failing = new TriedWorker(false, 0);
        assertFalse(failing.doShutdown());
        assertEquals(ShutdownableWorker.DEFAULT_MAX_SHUTDOWN_ATTEMPT_QUANTITY, failing.tries.get());

        failing.setMaxShutdownAttemptQuantity(0);
        failing.doShutdown();
        assertEquals(ShutdownableWorker.DEFAULT_MAX_SHUTDOWN_ATTEMPT_QUANTITY + 1, failing.tries.get());

        TriedWorker slow = new TriedWorker(true, 10000);
        slow.setMaxShutdownAttemptQuantity(1);
        slow.setShutdownFinishingWaitingTimeout(100);
        assertFalse(slow.doShutdown());
        assertEquals("Shutdown of the component '" + NAME + "' was interrupted after 100 MILLISECONDS", slow.logged.get(1));
    }

    @Test
    public void sleepEndsOnceTheDataChannelIsUnreachable() {
        AtomicInteger checks = new AtomicInteger();
        DataChannelAvailabilityChecker checker = new DataChannelAvailabilityChecker() {
            @Override
            public boolean dataChannelCanBeReachable() {
                return checks.incrementAndGet() < 3;
            }
        };
        long start = System.nanoTime();
        checker.sleepCheckingDataChannelAvailability(TimeUnit.SECONDS, 30);
        assertTrue(TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - start) < 15);
        assertEquals(3, checks.get());
    }
}
