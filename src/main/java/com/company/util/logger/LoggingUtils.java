/*
 * Stateless helpers behind LoggingService that build message text and decide whether a message
 * reaches the supplied level method. Text passes through getFormattedMessage, then
 * getTracedMessage, then logMessage, which trims it and drops empty messages.
 */
package com.company.util.logger;

import com.company.util.common.CommonUtils;
import com.company.util.common.StringUtils;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class LoggingUtils {

    private LoggingUtils() {
    }

    /**
     * The prefix is added only when both the trimmed message and the representation are non-blank:
     * "Loader" with "started" gives "Loader: started". Otherwise the trimmed message, or null,
     * comes back. The prefixed form embeds the message as passed, untrimmed.
     */
    public static String getTracedMessage(String message, String serviceStringRepresentation) {
        String purifiedMessage = Objects.isNull(message) ? null : message.trim();
        return !Objects.isNull(purifiedMessage) && !purifiedMessage.isEmpty()
                && !Objects.isNull(serviceStringRepresentation)
                && !serviceStringRepresentation.trim().isEmpty()
                 ? String.format("%s: %s", serviceStringRepresentation, message)
                : purifiedMessage;
    }

    public static String getFormattedMessage(String format, Object... args) {
        // A null format yields "". The format is applied only when CommonUtils.isNotNullArg
        // accepts args; otherwise it is returned unchanged.
        return Objects.isNull(format)
                ? ""
                : CommonUtils.isNotNullArg(args)
                ? String.format(format, args)
                : format;
    }

    public static String getFormattedMessage(String format, Throwable throwable, Object... args) {
        return Objects.nonNull(format)
                ? getFormattedMessage(format, args)
                : throwable.getMessage();
    }

    public static void logMessage(String message, Consumer<String> logDoer) {
        message = StringUtils.getTrimmedMessage(message);
        if (!message.isEmpty()) {
            logDoer.accept(message);
        }
    }

    public static void logMessage(String message, Throwable throwable, BiConsumer<String, Throwable> logDoer) {
        message = StringUtils.getTrimmedMessage(message);
        // Blank text falls back to the throwable's own trimmed message.
        if (message.isEmpty() && Objects.nonNull(throwable)) {
            message = StringUtils.getTrimmedMessage(throwable.getMessage());
        }

        // A throwable is logged even with empty text, so its stack trace is still printed.
        if (!message.isEmpty() || Objects.nonNull(throwable)) {
            logDoer.accept(message, throwable);
        }
    }

}
