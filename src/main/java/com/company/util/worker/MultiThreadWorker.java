/*
 * Adds thread-count and process-finishing wait settings to a shutdownable worker. shareSettings
 * copies the shutdown settings first, then only the numeric thread maximum, the wait unit and the
 * timeout; the thread-count option string is not copied.
 */
package com.company.util.worker;

import java.util.concurrent.TimeUnit;

public interface MultiThreadWorker extends ShutdownableWorker {

	int DEFAULT_THREAD_MAX_NUMBER = 10;
	TimeUnit DEFAULT_PROCESS_FINISHING_WAITING_TIME_TIME_UNIT = TimeUnit.MILLISECONDS;
	/**
	 * With these defaults a worker uses 10 threads and waits 500 ms for processes to finish.
	 */
	long DEFAULT_PROCESS_FINISHING_WAITING_TIME_TIMEOUT = 500L;

	int getThreadMaxNumber();

	void setThreadMaxNumber(int threadMaxNumber);

	String getThreadMaxNumberOption();

	void setThreadMaxNumberOption(String threadMaxNumberOption);

	TimeUnit getProcessFinishingWaitingTimeUnit();

	void setProcessFinishingWaitingTimeUnit(TimeUnit processFinishingWaitingTimeUnit);

	long getProcessFinishingWaitingTimeout();

	void setProcessFinishingWaitingTimeout(long processFinishingWaitingTimeout);

	@Override
	default <T extends Worker> void shareSettings(T anotherWorker) {
		ShutdownableWorker.super.shareSettings(anotherWorker);

		if (anotherWorker instanceof MultiThreadWorker) {
			((MultiThreadWorker) anotherWorker).setThreadMaxNumber(getThreadMaxNumber());
			((MultiThreadWorker) anotherWorker).setProcessFinishingWaitingTimeUnit(getProcessFinishingWaitingTimeUnit());
			((MultiThreadWorker) anotherWorker).setProcessFinishingWaitingTimeout(getProcessFinishingWaitingTimeout());
		}
	}
}
