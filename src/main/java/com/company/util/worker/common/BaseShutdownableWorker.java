/*
 * Holds mutable shutdown settings: the maximum number of shutdown attempts and how long to wait
 * for shutdown to finish, as a timeout plus its time unit. Each starts from a default constant
 * inherited through the implemented interface. The multi-thread worker extends this class and
 * inherits all three settings.
 */
package com.company.util.worker.common;

import com.company.util.worker.ShutdownableWorker;

import java.util.concurrent.TimeUnit;

public class BaseShutdownableWorker implements ShutdownableWorker {
    /**
     * Stored without checks, so zero or negative values are passed on to whatever reads this
     * setting.
     */
    private int maxShutdownAttemptQuantity = DEFAULT_MAX_SHUTDOWN_ATTEMPT_QUANTITY;
    private TimeUnit shutdownFinishingWaitingTimeUnit = BaseShutdownableWorker.DEFAULT_SHUTDOWN_FINISHING_WAITING_TIME_TIME_UNIT;
    /**
     * Interpreted in the unit above; the two values are set separately and must be kept consistent
     * by the caller.
     */
    private long shutdownFinishingWaitingTimeout = DEFAULT_SHUTDOWN_FINISHING_WAITING_TIME_TIMEOUT;

    @Override
    public int getMaxShutdownAttemptQuantity() {
        return maxShutdownAttemptQuantity;
    }

    @Override
    public void setMaxShutdownAttemptQuantity(int maxShutdownAttemptQuantity) {
        this.maxShutdownAttemptQuantity = maxShutdownAttemptQuantity;
    }

    @Override
    public TimeUnit getShutdownFinishingWaitingTimeUnit() {
        return shutdownFinishingWaitingTimeUnit;
    }

    @Override
    public void setShutdownFinishingWaitingTimeUnit(TimeUnit shutdownFinishingWaitingTimeUnit) {
        this.shutdownFinishingWaitingTimeUnit = shutdownFinishingWaitingTimeUnit;
    }

    @Override
    public long getShutdownFinishingWaitingTimeout() {
        return shutdownFinishingWaitingTimeout;
    }

    @Override
    public void setShutdownFinishingWaitingTimeout(long shutdownFinishingWaitingTimeout) {
        this.shutdownFinishingWaitingTimeout = shutdownFinishingWaitingTimeout;
    }
}
