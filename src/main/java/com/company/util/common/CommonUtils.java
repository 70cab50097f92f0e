package com.company.util.common;

import com.company.product.api.transporter.CommandLineArgumentNames;

import java.lang.management.ManagementFactory;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class CommonUtils
{
    //wait for true timeout in nanoseconds - 0.3 sec
    private static final long DEFAULT_NANO_SEC_WAIT_FOR_TRUE_SLEEPING_TIMEOUT = 300000000; //0.3 sec (300 milli sec)
    private static final String UNKNOWN_JAVA_PROCESS_ID_VALUE = "Unknown";

    private CommonUtils()
    {

    }
    /**
     * Wait for some result within maximum timeout interval. If result doesn't appear, stop execution
     * @param timeout                                   maximum interval to wait for result
     * @param timeUnit                                  abstract time unit (seconds, milliseconds,...)
     * @param action                                    action to apply
     * @return true if result appears and false otherwise
     */
    public static boolean waitForTrueWithinSpecifiedTime(long timeout, TimeUnit timeUnit, Supplier<Boolean> action)
    {
        try
        {
            // A null from the supplier is not mapped to false: unboxing throws
            // NullPointerException. A failure inside the action arrives as RuntimeException; only
            // interrupt and timeout give false.
            return waitForResultWithinSpecifiedTime(timeout, timeUnit, action).booleanValue();
        }
        catch(InterruptedException | TimeoutException e)
        {
            return false;
        }
    }

    private static <T> T waitForResultWithinSpecifiedTime(long timeout, TimeUnit timeUnit, Supplier<T> action) throws InterruptedException, TimeoutException
    {
        final FutureTask<T> futureTask = new FutureTask<>(action::get);
        return getFutureTaskResult(timeout, timeUnit, futureTask);
    }

    private static <T> T getFutureTaskResult(long timeout, TimeUnit timeUnit, FutureTask<T> futureTask) throws InterruptedException, TimeoutException
    {
        // A fresh one-thread pool per call; shutdownNow in the finally block stops its thread on
        // every exit path and interrupts the action if it is still running.
        final ExecutorService executorService = Executors.newFixedThreadPool(1);
        try
        {
            executorService.submit(futureTask);
            try
            {
                // A timeout of zero or less, or a null unit, waits without any limit.
                return timeout > 0 && Objects.nonNull(timeUnit) ? futureTask.get(timeout, timeUnit) : futureTask.get();
            }
            catch(ExecutionException e)
            {
                throw new RuntimeException(e);
            }
            catch(TimeoutException e)
            {
                // cancel(true) interrupts the worker, which stops the action only if it reacts to
                // interrupts; the rethrown exception keeps just the message.
                futureTask.cancel(true);
                throw new TimeoutException(e.getMessage());
            }
        }
        finally
        {
            executorService.shutdownNow();
        }
    }

    /**
     * @param predicateResultSupplier                supplier of predicate result
     * @param predicate                              predicate to test
     * @return true if predicate is true and false otherwise
     */
    public static <T> boolean waitUntilPredicateResultBecomesTrue(T predicateResultSupplier,
                                                                  Predicate<T> predicate)
    {
        return waitUntilPredicateResultBecomesTrue(predicateResultSupplier, predicate, CommonUtils.DEFAULT_NANO_SEC_WAIT_FOR_TRUE_SLEEPING_TIMEOUT);
    }


    /**
     *
     * @param predicateResultSupplier                supplier of predicate result
     * @param predicate                              predicate to test
     * @param nanoSecSleepTimeout                    sleep interval in nanoseconds
     * @return true if predicate is true and false otherwise
     */
    private static <T> boolean waitUntilPredicateResultBecomesTrue(T predicateResultSupplier,
                                                                   Predicate<T> predicate,
                                                                   long nanoSecSleepTimeout)
    {
        // No overall limit: this returns only once the predicate holds, or returns false if
        // interrupted while sleeping. The same object is tested each time, so the predicate itself
        // must observe the changing state.
        while(!predicate.test(predicateResultSupplier))
        {
            try
            {
                TimeUnit.NANOSECONDS.sleep(nanoSecSleepTimeout);
            }
            catch(InterruptedException e)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Wait for some result if value of predicate becomes true within maximum timeout interval. If result doesn't appear, stop execution
     * @param timeout                                 maximum interval to wait for result
     * @param timeUnit                                time unit (seconds, milliseconds, etc.) of timeout interval
     * @param predicateResultSupplier                 supplier of predicate result
     * @param predicate                               predicate to test
     * @return true if predicate is true and false otherwise
     */
    public static <T> boolean waitForTimeUntilPredicateResultBecomesTrue(long timeout,
                                                                         TimeUnit timeUnit,
                                                                         T predicateResultSupplier,
                                                                         Predicate<T> predicate)
    {
        return waitForTimeUntilPredicateResultBecomesTrue(timeout,
                                                          timeUnit,
                                                          predicateResultSupplier,
                                                          predicate,
                                                          CommonUtils.DEFAULT_NANO_SEC_WAIT_FOR_TRUE_SLEEPING_TIMEOUT);
    }
    
    /**
     * Wait for some result if value of predicate becomes true within maximum timeout interval. If result doesn't appear, stop execution
     * @param timeout                                   maximum interval to wait for result
     * @param timeUnit                                  time unit (seconds, milliseconds, etc.) of timeout interval
     * @param predicateResultSupplier                   supplier of predicate result
     * @param predicate                                 predicate to test
     * @param nanoSecSleepTimeout                       sleep interval in nanoseconds
     * @return true if predicate is true and false otherwise
     */
    private static <T> boolean waitForTimeUntilPredicateResultBecomesTrue(long timeout,
                                                                          TimeUnit timeUnit,
                                                                          T predicateResultSupplier,
                                                                          Predicate<T> predicate,
                                                                          long nanoSecSleepTimeout)
    {
        final ExecutorService executorService = Executors.newFixedThreadPool(1);
        try
        {
            // Deadline in nanoseconds; for example, 5 SECONDS adds 5,000,000,000 to the current
            // nanoTime value.
            final long nanoSecStopTime = DatetimeUtils.getNanoSecTime() + TimeUnit.NANOSECONDS.convert(timeout, timeUnit);
            boolean conditionTestResult;
            do
            {
                // The predicate runs on the worker so that a test which hangs is bounded by the
                // timeout.
                final FutureTask<Boolean> futureTask = new FutureTask<>(() -> predicate.test(predicateResultSupplier));
                executorService.submit(futureTask);
                try
                {
                    // Each test may use the whole timeout, not what is left of it, so the call can
                    // last about twice the timeout: with 2 s, a test started at 1.9 s may run
                    // until 3.9 s.
                    conditionTestResult = futureTask.get(timeout, timeUnit).booleanValue();
                }
                catch(InterruptedException | ExecutionException | TimeoutException e)
                {
                    // An interrupt, an exception from the predicate or a single test timing out
                    // all end the wait with false rather than propagating.
                    futureTask.cancel(true);
                    return false;
                }
                // No sleep after a true result or once the deadline has passed, so the loop exits
                // without an extra pause.
                if(!conditionTestResult && DatetimeUtils.getNanoSecTime() < nanoSecStopTime)
                {
                    try
                    {
                        TimeUnit.NANOSECONDS.sleep(nanoSecSleepTimeout);
                    }
                    catch(InterruptedException e)
                    {
                        return false;
                    }
                }
            } while(!conditionTestResult && DatetimeUtils.getNanoSecTime() < nanoSecStopTime);
            // The last test result, which is false when the deadline passed first; the body always
            // runs at least once.
            return conditionTestResult;
        }
        finally
        {
            executorService.shutdownNow();
        }
    }

    /**
     * True when at least one argument is non-null; a null array, an empty array or all-null
     * arguments give false. The loop stops at the first non-null.
     */
    public static boolean isNotNullArg(Object... args)
    {
        boolean isNotNullArg = false;
        if(Objects.nonNull(args))
        {
            for(int i = 0; !isNotNullArg && i < args.length; i++)
            {
                isNotNullArg = Objects.nonNull(args[i]);
            }
        }
        return isNotNullArg;
    }

    /**
     * @return java process id of current application instance as String
     */
    public static String getJavaProcessId()
    {
        // The runtime name format is JVM-specific; the text before the first '@' is taken as the
        // id, so "12345@host" gives "12345", and a name without '@' gives "Unknown".
        String[] vmNameParts = ManagementFactory.getRuntimeMXBean().getName().split("@");
        return vmNameParts.length > 1 ? vmNameParts[0] : UNKNOWN_JAVA_PROCESS_ID_VALUE;
    }

    /**
     * @param argument - name of the command line argument constant
     * @return Integer value of the argument given as command line argument
     */
    public static Integer readIntegerCommandLineArgument(String argument)
    {
        return readIntegerCommandLineArgument(argument, null);
    }

    public static Integer readIntegerCommandLineArgument(String argument, Integer defaultValue)
    {
        if(argument != null && !argument.isEmpty())
        {
            // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for
            // any other text; the constant's value is the system property looked up.
            final CommandLineArgumentNames.ARGUMENT_NAME argumentName = Enum.valueOf(CommandLineArgumentNames.ARGUMENT_NAME.class, argument);
            final String propertyName = argumentName.getValue();
            Integer value = readIntegerFromSystemProperty(propertyName);
            if(Objects.isNull(value))
            {
                // The default also covers a blank or unparsable property, since the reader returns
                // null for both.
                value = defaultValue;
            }
            return value;
        }
        else
        {
            // A null or empty argument yields null even when a default is given.
            return null;
        }
    }

    /**
     * @param argument name of the command line argument constant
     * @return Long value of the argument given as command line argument
     */
    public static Long readLongCommandLineArgument(String argument)
    {
        return readLongCommandLineArgument(argument, null);
    }

    public static Long readLongCommandLineArgument(String argument, Long defaultValue)
    {
        if(argument != null && !argument.isEmpty())
        {
            final CommandLineArgumentNames.ARGUMENT_NAME argumentName = Enum.valueOf(CommandLineArgumentNames.ARGUMENT_NAME.class, argument);
            final String propertyName = argumentName.getValue();
            Long value = readLongFromSystemProperty(propertyName);
            if(Objects.isNull(value))
            {
                value = defaultValue;
            }
            return value;
        }
        else
        {
            return null;
        }
    }

    /**
     * @param value boolean object which should be converted to primitive
     * @return boolean primitive value (e.g. false, if Boolean object is null)
     */
    public static boolean getPrimitiveBoolean(Boolean value)
    {
        return Boolean.TRUE.equals(value);
    }

    /**
     * @param name                      system property name
     * @return value of the property as Integer
     */
    public static Integer readIntegerFromSystemProperty(String name)
    {
        Integer result = null;
        try
        {
            // The raw value is parsed untrimmed, so " 42" fails; any Throwable, including parse
            // and security errors, is printed and null is returned.
            final String value = System.getProperty(name);
            if(value != null && !value.trim().isEmpty())
            {
                result = Integer.parseInt(value);
            }
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * @param name                      system property name
     * @return value of the property as Long
     */
    public static Long readLongFromSystemProperty(String name)
    {
        Long result = null;
        try
        {
            // Same rules as the Integer reader: untrimmed parse, failures printed and turned into
            // null.
            final String value = System.getProperty(name);
            if(value != null && !value.trim().isEmpty())
            {
                result = Long.parseLong(value);
            }
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * @param firstMap                           first map
     * @param secondMap                          second map
     * @return <code>Map</code> with entries from <code>secondMap</code> with keys that are in <code>secondMap</code>,
     * but aren't in <code>firstMap</code>
     */
    public static <K, V> Map<K, V> getMapByKeyDifference(Map<K, V> firstMap, Map<K, V> secondMap)
    {
        // Key sets are copied because removeAll on a keySet view would delete entries from the
        // caller's map. Example: first {a, b}, second {b, c} give {c}. A null value among kept
        // entries makes toMap throw NullPointerException.
        final Set<K> firstMapKeySet = new HashSet<>(firstMap.keySet());
        final Set<K> secondMapKeySet = new HashSet<>(secondMap.keySet());
        secondMapKeySet.removeAll(firstMapKeySet);
        return secondMap.entrySet().stream()
                .filter(e -> secondMapKeySet.contains(e.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public static String getErrorDescription(Throwable throwable)
    {
        // Falls back from localized message to message to toString; blank text counts as empty.
        String errorDescription = throwable.getLocalizedMessage();
        if(StringUtils.isEmpty(errorDescription))
            errorDescription = throwable.getMessage();
        if(StringUtils.isEmpty(errorDescription))
            errorDescription = throwable.toString();
        return errorDescription;
    }

    public static <T> T tryToGetNotNullResult(Supplier<T> supplier,
                                              TimeUnit timeUnit,
                                              long tryingToGetResultMaxInterval,
                                              long sleepingInterval)
    {
        T result;
        // The supplier is called at least once, and each sleep comes before the deadline check.
        // With 1 s maximum and 300 ms sleep it is tried at 0, 0.3, 0.6 and 0.9 s, then null is
        // returned.
        final long finishTime = System.nanoTime() + TimeUnit.NANOSECONDS.convert(tryingToGetResultMaxInterval, timeUnit);
        do
        {
            result = supplier.get();
            if(Objects.nonNull(result))
            {
                return result;
            }
            try
            {
                timeUnit.sleep(sleepingInterval);
            }
            catch(InterruptedException e)
            {
                // Unlike the wait methods above, an interrupt here is thrown as RuntimeException
                // instead of ending with false.
                throw new RuntimeException(e);
            }
        } while(System.nanoTime() < finishTime);
        return result;
    }
}
