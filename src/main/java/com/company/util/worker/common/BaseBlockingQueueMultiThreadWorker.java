/*
 * Builds a blocking-queue multi-thread worker from two parts: a default multi-thread settings
 * object and a default blocking-queue settings object. Each is created once per instance, and its
 * getter always returns that same object, so callers adjust the settings in place.
 */
package com.company.util.worker.common;

import com.company.util.worker.BlockingQueueMultiThreadWorker;
import com.company.util.worker.BlockingQueueWorker;
import com.company.util.worker.MultiThreadWorker;

public class BaseBlockingQueueMultiThreadWorker implements BlockingQueueMultiThreadWorker {
    /**
     * Both references are final, so a change made through a getter's result is seen by every later
     * call to that getter.
     */
    private final MultiThreadWorker multiThreadWorker = new BaseMultiThreadWorker();
    private final BlockingQueueWorker blockingQueueWorker = new BaseBlockingQueueWorker();

    @Override
    public MultiThreadWorker getMultiThreadWorker() {
        return multiThreadWorker;
    }

    @Override
    public BlockingQueueWorker getBlockingQueueWorker() {
        return blockingQueueWorker;
    }
}
