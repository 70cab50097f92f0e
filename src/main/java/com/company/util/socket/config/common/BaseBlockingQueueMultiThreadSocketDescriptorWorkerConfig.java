/*
 * Adds queue capacity and blocking timeout settings to the socket worker configuration. Each queue
 * accessor forwards to a queue worker object that this class owns. Host, port, thread, shutdown
 * and class settings still come from the parent class and its delegates.
 */
package com.company.util.socket.config.common;

import com.company.util.socket.config.BlockingQueueMultiThreadSocketDescriptorWorkerConfig;
import com.company.util.worker.BlockingQueueWorker;
import com.company.util.worker.common.BaseBlockingQueueWorker;

import java.util.concurrent.TimeUnit;

/**
 * Default implementation of the {@link BlockingQueueMultiThreadSocketDescriptorWorkerConfig} interface.
 * Combined from
 * {@link BaseMultiThreadSocketDescriptorWorkerConfig},
 * {@link com.company.util.worker.common.BaseBlockingQueueWorker}.
 */
public class BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig extends BaseMultiThreadSocketDescriptorWorkerConfig implements BlockingQueueMultiThreadSocketDescriptorWorkerConfig {
    /**
     * Created with each instance and never replaced, so a queue value set on this object is the
     * value read back later.
     */
    private final BlockingQueueWorker blockingQueueWorker = new BaseBlockingQueueWorker();


    @Override
    public int getQueueCapacity() {
        return blockingQueueWorker.getQueueCapacity();
    }

    @Override
    public void setQueueCapacity(int queueCapacity) {
        blockingQueueWorker.setQueueCapacity(queueCapacity);
    }


    @Override
    public TimeUnit getBlockingQueueTimeUnit() {
        return blockingQueueWorker.getBlockingQueueTimeUnit();
    }

    @Override
    public void setBlockingQueueTimeUnit(TimeUnit blockingQueueTimeUnit) {
        blockingQueueWorker.setBlockingQueueTimeUnit(blockingQueueTimeUnit);
    }


    /**
     * The timeout and its unit are held as two separate values in the delegate, and each is set
     * and read on its own.
     */
    @Override
    public long getBlockingQueueTimeout() {
        return blockingQueueWorker.getBlockingQueueTimeout();
    }

    @Override
    public void setBlockingQueueTimeout(long blockingQueueTimeout) {
        blockingQueueWorker.setBlockingQueueTimeout(blockingQueueTimeout);
    }
}
