/*
 * Gives an implementing service logging calls at traced, debug, info, warn and error levels, each
 * of which prints to standard output unless the implementer overrides the level method. The
 * formatted variants build the text with LoggingUtils.getFormattedMessage and pass it to the
 * traced variants. The traced variants prefix the service's string representation via
 * getTracedMessage. The log*Message variants then trim the text and skip empty output before
 * invoking the level method. Overriding getServiceStringRepresentation changes the prefix for
 * every traced variant at once.
 */
package com.company.util.logger;

import com.company.util.common.StringUtils;

import java.util.Objects;

public interface LoggingService {

    /**
     * Null means no prefix: getTracedMessage then returns just the trimmed message.
     */
    default String getServiceStringRepresentation() {
        return null;
    }

    default String getTracedMessage(String message) {
        return LoggingUtils.getTracedMessage(message, getServiceStringRepresentation());
    }

    default void traced(String message) {
        System.out.println(message);
    }

    /**
     * The stack trace goes through printStackTrace, which writes to standard error while the
     * message goes to standard output. A null throwable prints only the message.
     */
    default void traced(String message, Throwable throwable) {
        System.out.println(message);
        if (Objects.nonNull(throwable)) {
            throwable.printStackTrace();
        }
    }

    default void logTracedMessage(String message) {
        // this::traced selects the one-argument overload because logMessage takes a
        // Consumer<String>; the BiConsumer form below picks the two-argument overload.
        LoggingUtils.logMessage(message, this::traced);
    }

    default void logTracedMessage(String message, Throwable throwable) {
        LoggingUtils.logMessage(message, throwable, this::traced);
    }

    default void logTracedTracedMessage(String message) {
        this.logTracedMessage(this.getTracedMessage(message));
    }

    default void logTracedTracedMessage(Throwable throwable) {
        // The throwable's own message becomes the logged text, and the throwable is passed along
        // so its stack trace is printed too.
        this.logTracedTracedMessage(throwable.getMessage(), throwable);
    }

    default void logTracedFormattedTracedMessage(String format, Object... args) {
        this.logTracedTracedMessage(LoggingUtils.getFormattedMessage(format, args));
    }


    default void logTracedTracedMessage(String message, Throwable throwable) {
        this.logTracedMessage(this.getTracedMessage(message), throwable);
    }

    default void logTracedFormattedTracedMessage(String format, Throwable throwable, Object... args) {
        // A null format makes the text the throwable's message. Otherwise args fill the format,
        // and the throwable is attached for its stack trace.
        this.logTracedTracedMessage(LoggingUtils.getFormattedMessage(format, throwable, args), throwable);
    }

    default void debug(String message) {
        System.out.println(message);
    }

    default void debug(String message, Throwable throwable) {
        System.out.println(message);
        if (Objects.nonNull(throwable)) {
            throwable.printStackTrace();
        }
    }

    default void logDebugMessage(String message) {
        LoggingUtils.logMessage(message, this::debug);
    }

    default void logDebugMessage(String message, Throwable throwable) {
        LoggingUtils.logMessage(message, throwable, this::debug);
    }

    default void logTracedDebugMessage(String message) {
        this.logDebugMessage(this.getTracedMessage(message));
    }

    default void logTracedDebugMessage(Throwable throwable) {
        this.logTracedDebugMessage(throwable.getMessage(), throwable);
    }

    default void logTracedFormattedDebugMessage(String format, Object... args) {
        this.logTracedDebugMessage(LoggingUtils.getFormattedMessage(format, args));
    }


    default void logTracedDebugMessage(String message, Throwable throwable) {
        this.logDebugMessage(this.getTracedMessage(message), throwable);
    }

    default void logTracedFormattedDebugMessage(String format, Throwable throwable, Object... args) {
        this.logTracedDebugMessage(LoggingUtils.getFormattedMessage(format, throwable, args), throwable);
    }

    /**
     * Info has no throwable variants, so info output never carries a stack trace.
     */
    default void info(String message) {
        System.out.println(message);
    }

    default void logInfoMessage(String message) {
        LoggingUtils.logMessage(message, this::info);
    }

    default void logTracedInfoMessage(String message) {
        this.logInfoMessage(this.getTracedMessage(message));
    }

    default void logTracedFormattedInfoMessage(String format, Object... args) {
        this.logTracedInfoMessage(LoggingUtils.getFormattedMessage(format, args));
    }

    default void warn(String message) {
        System.out.println(message);
    }

    default void warn(String message, Throwable throwable) {
        System.out.println(message);
        if (Objects.nonNull(throwable)) {
            throwable.printStackTrace();
        }
    }

    default void logWarnMessage(String message) {
        LoggingUtils.logMessage(message, this::warn);
    }

    default void logWarnMessage(String message, Throwable throwable) {
        LoggingUtils.logMessage(message, throwable, this::warn);
    }

    default void logTracedWarnMessage(String message) {
        this.logWarnMessage(this.getTracedMessage(message));
    }

    default void logTracedFormattedWarnMessage(String format, Object... args) {
        this.logTracedWarnMessage(LoggingUtils.getFormattedMessage(format, args));
    }

    default void logTracedWarnMessage(String message, Throwable throwable) {
        this.logWarnMessage(this.getTracedMessage(message), throwable);
    }

    default void logTracedFormattedWarnMessage(String format, Throwable throwable, Object... args) {
        this.logTracedWarnMessage(LoggingUtils.getFormattedMessage(format, throwable, args), throwable);
    }

    default void logTracedFormattedWarnMessage(String format, Throwable throwable) {
        // The throwable's message is the single format argument, so a format such as "load failed:
        // %s" yields "load failed: " followed by that message. A null format logs the message
        // alone.
        this.logTracedFormattedWarnMessage(format, throwable, throwable.getMessage());
    }

    default void error(String message) {
        System.out.println(message);
    }

    default void error(String message, Throwable throwable) {
        System.out.println(message);
        if (Objects.nonNull(throwable)) {
            throwable.printStackTrace();
        }
    }

    default void logErrorMessage(String message) {
        LoggingUtils.logMessage(message, this::error);
    }

    default void logErrorMessage(String message, Throwable throwable) {
        LoggingUtils.logMessage(message, throwable, this::error);
    }

    default void logErrorMessage(Throwable throwable) {
        // The null message makes LoggingUtils.logMessage use the throwable's trimmed message
        // instead, with no service prefix.
        this.logErrorMessage(null, throwable);
    }

    default void logTracedErrorMessage(String message, Throwable throwable) {
        this.logErrorMessage(this.getTracedMessage(message), throwable);
    }

    default void logTracedFormattedErrorMessage(String format, Throwable throwable, Object... args) {
        this.logTracedErrorMessage(LoggingUtils.getFormattedMessage(format, throwable, args), throwable);
    }

    default void logTracedFormattedErrorMessage(String format, Throwable throwable) {
        // Unlike the warn counterpart, a null throwable message is replaced by StringUtils' null
        // representation before formatting, so the placeholder receives that text.
        String message = throwable.getMessage();
        if (Objects.isNull(message)) {
            message = StringUtils.getNullStringRepresentation();
        }
        this.logTracedFormattedErrorMessage(format, throwable, message);
    }

    default void logTracedErrorMessage(Throwable throwable) {
        // The message is the throwable's own, prefixed like any traced message.
        this.logTracedErrorMessage(throwable.getMessage(), throwable);
    }
}
