package com.company.util.socket;

import com.company.util.worker.MultiThreadWorker;
import com.company.util.worker.Worker;

import java.util.concurrent.TimeUnit;

/**
 * <p>An interface that provides fields to control the limit of the number of threads,
 * the timeout for the completion of all running threads, the number of termination attempts,
 * the timeout for the completion of threads responsible for ending the unfinished threads' work,
 * and the socket host address and port.</p>
 *
 * <p><b>Note</b> If following default or custom methods are redefined, then redefinition of
 * {@link MultiThreadSocketDescriptorWorker#getMultiThreadWorker()} and
 * {@link MultiThreadSocketDescriptorWorker#getSocketDescriptor()} is not needed:
 * {@link MultiThreadSocketDescriptorWorker#getThreadMaxNumber()},
 * {@link MultiThreadSocketDescriptorWorker#setThreadMaxNumber(int)},
 * {@link MultiThreadSocketDescriptorWorker#getThreadMaxNumberOption()},
 * {@link MultiThreadSocketDescriptorWorker#setThreadMaxNumberOption(String)},
 * {@link MultiThreadSocketDescriptorWorker#getProcessFinishingWaitingTimeUnit()},
 * {@link MultiThreadSocketDescriptorWorker#setProcessFinishingWaitingTimeUnit(TimeUnit)},
 * {@link MultiThreadSocketDescriptorWorker#getProcessFinishingWaitingTimeout()},
 * {@link MultiThreadSocketDescriptorWorker#setProcessFinishingWaitingTimeout(long)},
 * {@link #getMaxShutdownAttemptQuantity()},
 * {@link #setMaxShutdownAttemptQuantity(int)},
 * {@link #getShutdownFinishingWaitingTimeUnit()},
 * {@link #setShutdownFinishingWaitingTimeUnit(TimeUnit)},
 * {@link #getShutdownFinishingWaitingTimeout()},
 * {@link #setShutdownFinishingWaitingTimeout(long)},
 * {@link #getHost()},
 * {@link #setHost(String)},
 * {@link #getPort()},
 * {@link #setPort(int)}.</p>
 */
public interface MultiThreadSocketDescriptorWorker extends MultiThreadWorker, SocketDescriptor {
    /**
     * Provides implementation of {@link MultiThreadWorker} interface.
     *
     * @return implementation of {@link MultiThreadWorker} interface.
     */
    MultiThreadWorker getMultiThreadWorker();


    /**
     * Provides implementation of {@link SocketDescriptor} interface.
     *
     * @return implementation of {@link SocketDescriptor} interface.
     */
    SocketDescriptor getSocketDescriptor();


    /**
     * Each thread and timeout accessor below forwards to getMultiThreadWorker(), so it reads or
     * writes that delegate's state. An implementation that returned a new delegate on each call
     * would lose every value set through these methods.
     */
    @Override
    default int getThreadMaxNumber() {
        return getMultiThreadWorker().getThreadMaxNumber();
    }

    @Override
    default void setThreadMaxNumber(int threadMaxNumber) {
        getMultiThreadWorker().setThreadMaxNumber(threadMaxNumber);
    }

    @Override
    default String getThreadMaxNumberOption() {
        return getMultiThreadWorker().getThreadMaxNumberOption();
    }

    @Override
    default void setThreadMaxNumberOption(String threadMaxNumberOption) {
        getMultiThreadWorker().setThreadMaxNumberOption(threadMaxNumberOption);
    }

    /**
     * Unit and timeout are stored as two separate values on the delegate. A timeout read here has
     * meaning only when paired with the unit from the same delegate.
     */
    @Override
    default TimeUnit getProcessFinishingWaitingTimeUnit() {
        return getMultiThreadWorker().getProcessFinishingWaitingTimeUnit();
    }

    @Override
    default void setProcessFinishingWaitingTimeUnit(TimeUnit processFinishingWaitingTimeUnit) {
        getMultiThreadWorker().setProcessFinishingWaitingTimeUnit(processFinishingWaitingTimeUnit);
    }

    @Override
    default long getProcessFinishingWaitingTimeout() {
        return getMultiThreadWorker().getProcessFinishingWaitingTimeout();
    }

    /**
     * Changing only the number or only the unit changes the real wait: 5 with SECONDS is a
     * thousand times longer than 5 with MILLISECONDS.
     */
    @Override
    default void setProcessFinishingWaitingTimeout(long processFinishingWaitingTimeout) {
        getMultiThreadWorker().setProcessFinishingWaitingTimeout(processFinishingWaitingTimeout);
    }


    /**
     * Provides maximum quantity of the attempts of shutting down the thread
     * which process is finished using
     * {@link java.util.concurrent.ExecutorService#shutdownNow()}
     * method.
     *
     * @return maximum quantity of the attempts of shutting down the thread which process
     * is finished using {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     */
    @Override
    default int getMaxShutdownAttemptQuantity() {
        // The quantity is passed through unchanged, so zero or a negative value is not rejected at
        // this level.
        return getMultiThreadWorker().getMaxShutdownAttemptQuantity();
    }

    /**
     * Defines maximum quantity of the attempts of shutting down the thread
     * which process is finished using
     * {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     *
     * @param maxShutdownAttemptQuantity maximum quantity of the attempts of shutting down
     *                                   the thread which process is finished using
     *                                   {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     */
    @Override
    default void setMaxShutdownAttemptQuantity(int maxShutdownAttemptQuantity) {
        getMultiThreadWorker().setMaxShutdownAttemptQuantity(maxShutdownAttemptQuantity);
    }


    /**
     * Provides long number interpreting timeout
     * of completing the thread shutting down
     * which process is finished using
     * {@link java.util.concurrent.ExecutorService#shutdownNow()}
     * method.
     * <p/>
     * This value has the measurement defined by value provided with the method
     * {@link #getShutdownFinishingWaitingTimeUnit()}.
     *
     * @return long number interpreting timeout of completing the thread shutting down
     * which process is finished using {@link java.util.concurrent.ExecutorService#shutdownNow()} method with
     * the measurement provided by {@link #getShutdownFinishingWaitingTimeUnit()}.
     */
    @Override
    default long getShutdownFinishingWaitingTimeout() {
        // This number is read in the unit from getShutdownFinishingWaitingTimeUnit(), so the two
        // must be set together to get a given wait.
        return getMultiThreadWorker().getShutdownFinishingWaitingTimeout();
    }

    /**
     * Defines long number interpreting timeout of completing the thread shutting down
     * which process is finished using
     * {@link java.util.concurrent.ExecutorService#shutdownNow()}
     * method.
     * <p/>
     * This value has the measurement defined by value provided with the method
     * {@link #getShutdownFinishingWaitingTimeUnit()}.
     *
     * @param shutdownFinishingWaitingTimeout long number interpreting timeout of completing
     *                                        the thread shutting down which process is finished using
     *                                        {@link java.util.concurrent.ExecutorService#shutdownNow()} method
     *                                        with the measurement defined by {@link #getShutdownFinishingWaitingTimeUnit()}.
     */
    @Override
    default void setShutdownFinishingWaitingTimeout(long shutdownFinishingWaitingTimeout) {
        getMultiThreadWorker().setShutdownFinishingWaitingTimeout(shutdownFinishingWaitingTimeout);
    }


    /**
     * Provides {@link TimeUnit} instance defining measurement of timeout
     * provided with {@link #getShutdownFinishingWaitingTimeout()} method
     * in a methods producing opposition to thread shutting down
     * using {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     *
     * @return {@link TimeUnit} instance defining measurement of timeout
     * provided with {@link #getShutdownFinishingWaitingTimeout()} method
     * in a methods producing opposition to thread shutting down
     * using {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     */
    @Override
    default TimeUnit getShutdownFinishingWaitingTimeUnit() {
        return getMultiThreadWorker().getShutdownFinishingWaitingTimeUnit();
    }

    /**
     * Defines {@link TimeUnit} instance defining measurement of timeout
     * provided with {@link #getShutdownFinishingWaitingTimeout()} method
     * in a methods producing opposition to thread shutting down
     * using {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     *
     * @param shutdownFinishingWaitingTimeUnit {@link TimeUnit} instance defining measurement of timeout
     *                                         provided with {@link #getShutdownFinishingWaitingTimeout()} method
     *                                         in a methods producing opposition to thread shutting down
     *                                         using {@link java.util.concurrent.ExecutorService#shutdownNow()} method.
     */
    @Override
    default void setShutdownFinishingWaitingTimeUnit(TimeUnit shutdownFinishingWaitingTimeUnit) {
        getMultiThreadWorker().setShutdownFinishingWaitingTimeUnit(shutdownFinishingWaitingTimeUnit);
    }


    /**
     * Host and port go to getSocketDescriptor(), not to the thread delegate, so socket settings
     * and thread settings never share state.
     */
    @Override
    default String getHost() {
        return getSocketDescriptor().getHost();
    }

    @Override
    default void setHost(String host) {
        // The host is handed over unchanged. This default does not call
        // SocketUtils.getCanonicalHostRepresentation: the delegate does, as BaseSocketDescriptor
        // keeps "localhost" as "127.0.0.1".
        getSocketDescriptor().setHost(host);
    }


    @Override
    default int getPort() {
        return getSocketDescriptor().getPort();
    }

    @Override
    default void setPort(int port) {
        // No range check is made here. A port of 0 or below is later treated as undefined by
        // isSocketParameters().
        getSocketDescriptor().setPort(port);
    }


    @Override
    default <T extends Worker> void shareSettings(T anotherWorker) {
        MultiThreadWorker.super.shareSettings(anotherWorker);

        if (anotherWorker instanceof SocketDescriptor) {
            ((SocketDescriptor) anotherWorker).setHost(getHost());
            ((SocketDescriptor) anotherWorker).setPort(getPort());
        }
    }
}
