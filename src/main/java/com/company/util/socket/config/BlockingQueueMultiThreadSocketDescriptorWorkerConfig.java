/*
 * Joins the socket worker configuration with the blocking queue settings.
 */
package com.company.util.socket.config;

import com.company.util.worker.BlockingQueueWorker;
import com.company.util.worker.Worker;

/**
 * Interface that combines methods
 * defined by
 * {@link MultiThreadSocketDescriptorWorkerConfig},
 * {@link BlockingQueueWorker}.
 */
public interface BlockingQueueMultiThreadSocketDescriptorWorkerConfig extends MultiThreadSocketDescriptorWorkerConfig, BlockingQueueWorker {
    @Override
    default <T extends Worker> void shareSettings(T anotherWorker) {
        // Both interfaces bring a default shareSettings, so an explicit override is required; this
        // one copies the socket and class settings first, then the queue settings.
        MultiThreadSocketDescriptorWorkerConfig.super.shareSettings(anotherWorker);
        BlockingQueueWorker.super.shareSettings(anotherWorker);
    }
}
