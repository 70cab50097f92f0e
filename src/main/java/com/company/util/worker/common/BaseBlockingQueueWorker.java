/*
 * Holds mutable blocking-queue settings (capacity, timeout and the timeout's time unit), each
 * starting from a default constant inherited through the implemented interface, with plain getters
 * and setters that do no validation.
 */
package com.company.util.worker.common;

import com.company.util.worker.BlockingQueueWorker;

import java.util.concurrent.TimeUnit;

public class BaseBlockingQueueWorker implements BlockingQueueWorker {
    private int queueCapacity = DEFAULT_QUEUE_CAPACITY;
    /**
     * The timeout only has meaning together with this unit, and the two are changed by separate
     * setters, so changing one without the other changes the effective wait.
     */
    private TimeUnit blockingQueueTimeUnit = BaseBlockingQueueWorker.DEFAULT_BLOCKING_QUEUE_TIME_UNIT;
    private long blockingQueueTimeout = DEFAULT_BLOCKING_QUEUE_TIME_TIMEOUT;

    @Override
    public int getQueueCapacity() {
        return queueCapacity;
    }

    @Override
    public void setQueueCapacity(int queueCapacity) {
        // Stored as given; zero or negative capacities are not rejected here.
        this.queueCapacity = queueCapacity;
    }

    @Override
    public TimeUnit getBlockingQueueTimeUnit() {
        return blockingQueueTimeUnit;
    }

    @Override
    public void setBlockingQueueTimeUnit(TimeUnit blockingQueueTimeUnit) {
        this.blockingQueueTimeUnit = blockingQueueTimeUnit;
    }

    @Override
    public long getBlockingQueueTimeout() {
        return blockingQueueTimeout;
    }

    @Override
    public void setBlockingQueueTimeout(long blockingQueueTimeout) {
        this.blockingQueueTimeout = blockingQueueTimeout;
    }
}
