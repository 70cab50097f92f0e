/*
 * Combines the thread-pool and blocking-queue setting groups by delegation: each setting accessor
 * forwards to one of two component workers that the implementor supplies through
 * getMultiThreadWorker and getBlockingQueueWorker. The implementor stores no settings itself, and
 * a getter is called on every access, so a value that was set is read back only if the getter
 * keeps returning the same component. shareSettings runs both components' copying in turn.
 */
package com.company.util.worker;

import java.util.concurrent.TimeUnit;

public interface BlockingQueueMultiThreadWorker extends MultiThreadWorker, BlockingQueueWorker {

	/**
	 * Supplies the component for thread count, process-finishing wait and shutdown settings; every
	 * MultiThreadWorker accessor below reads or writes through it.
	 */
	MultiThreadWorker getMultiThreadWorker();

	/**
	 * Supplies the component holding queue capacity and queue wait settings, used by the
	 * BlockingQueueWorker accessors below.
	 */
	BlockingQueueWorker getBlockingQueueWorker();

	//MultiThreadWorker

	@Override
	default int getThreadMaxNumber() {
		return getMultiThreadWorker().getThreadMaxNumber();
	}

	@Override
	default void setThreadMaxNumber(int threadMaxNumber) { getMultiThreadWorker().setThreadMaxNumber(threadMaxNumber); }

	@Override
	default String getThreadMaxNumberOption() {
		return getMultiThreadWorker().getThreadMaxNumberOption();
	}

	@Override
	default void setThreadMaxNumberOption(String threadMaxNumberOption) {
		getMultiThreadWorker().setThreadMaxNumberOption(threadMaxNumberOption);
	}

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

	@Override
	default void setProcessFinishingWaitingTimeout(long processFinishingWaitingTimeout) {
		getMultiThreadWorker().setProcessFinishingWaitingTimeout(processFinishingWaitingTimeout);
	}

	/**
	 * Shutdown settings come from ShutdownableWorker, which MultiThreadWorker extends, so they
	 * also go to the multi-thread component.
	 */
	@Override
	default int getMaxShutdownAttemptQuantity() {
		return getMultiThreadWorker().getMaxShutdownAttemptQuantity();
	}

	@Override
	default void setMaxShutdownAttemptQuantity(int maxShutdownAttemptQuantity) {
		getMultiThreadWorker().setMaxShutdownAttemptQuantity(maxShutdownAttemptQuantity);
	}

	@Override
	default TimeUnit getShutdownFinishingWaitingTimeUnit() {
		return getMultiThreadWorker().getShutdownFinishingWaitingTimeUnit();
	}

	@Override
	default void setShutdownFinishingWaitingTimeUnit(TimeUnit shutdownFinishingWaitingTimeUnit) {
		getMultiThreadWorker().setShutdownFinishingWaitingTimeUnit(shutdownFinishingWaitingTimeUnit);
	}

	@Override
	default long getShutdownFinishingWaitingTimeout() {
		return getMultiThreadWorker().getShutdownFinishingWaitingTimeout();
	}

	@Override
	default void setShutdownFinishingWaitingTimeout(long shutdownFinishingWaitingTimeout) {
		getMultiThreadWorker().setShutdownFinishingWaitingTimeout(shutdownFinishingWaitingTimeout);
	}

	//BlockingQueueWorker

	@Override
	default int getQueueCapacity() {
		return getBlockingQueueWorker().getQueueCapacity();
	}

	@Override
	default void setQueueCapacity(int queueCapacity) { getBlockingQueueWorker().setQueueCapacity(queueCapacity); }

	@Override
	default TimeUnit getBlockingQueueTimeUnit() {
		return getBlockingQueueWorker().getBlockingQueueTimeUnit();
	}

	@Override
	default void setBlockingQueueTimeUnit(TimeUnit blockingQueueTimeUnit) {
		getBlockingQueueWorker().setBlockingQueueTimeUnit(blockingQueueTimeUnit);
	}

	@Override
	default long getBlockingQueueTimeout() {
		return getBlockingQueueWorker().getBlockingQueueTimeout();
	}

	@Override
	default void setBlockingQueueTimeout(long blockingQueueTimeout) {
		getBlockingQueueWorker().setBlockingQueueTimeout(blockingQueueTimeout);
	}

	/**
	 * Both parent interfaces supply a default, so Java requires this override; with those defaults
	 * kept, the target gets thread and shutdown values from one component and queue values from
	 * the other, each only if it implements the matching interface.
	 */
	@Override
	default <T extends Worker> void shareSettings(T anotherWorker) {
		getMultiThreadWorker().shareSettings(anotherWorker);
		getBlockingQueueWorker().shareSettings(anotherWorker);
	}
}
