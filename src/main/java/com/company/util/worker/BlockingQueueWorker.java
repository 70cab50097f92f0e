/*
 * Declares queue capacity and queue wait settings for a worker and extends settings sharing so
 * that all three values are copied onto another queue worker.
 */
package com.company.util.worker;

import java.util.concurrent.TimeUnit;

public interface BlockingQueueWorker extends Worker {

	int DEFAULT_QUEUE_CAPACITY = 0;
	TimeUnit DEFAULT_BLOCKING_QUEUE_TIME_UNIT = TimeUnit.MILLISECONDS;
	long DEFAULT_BLOCKING_QUEUE_TIME_TIMEOUT = 0L;

	int getQueueCapacity();

	void setQueueCapacity(int queueCapacity);

	TimeUnit getBlockingQueueTimeUnit();

	void setBlockingQueueTimeUnit(TimeUnit blockingQueueTimeUnit);

	long getBlockingQueueTimeout();

	void setBlockingQueueTimeout(long blockingQueueTimeout);

	@Override
	default <T extends Worker> void shareSettings(T anotherWorker) {
		Worker.super.shareSettings(anotherWorker);

		// Targets that are not BlockingQueueWorkers get only the Worker-level copy, which does
		// nothing by default.
		if (anotherWorker instanceof BlockingQueueWorker) {
			((BlockingQueueWorker) anotherWorker).setQueueCapacity(getQueueCapacity());
			((BlockingQueueWorker) anotherWorker).setBlockingQueueTimeUnit(getBlockingQueueTimeUnit());
			((BlockingQueueWorker) anotherWorker).setBlockingQueueTimeout(getBlockingQueueTimeout());
		}
	}
}
