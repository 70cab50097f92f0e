/*
 * Runs a worker's shutdown with retries and logging. doShutdown makes up to the configured number
 * of attempts, at least one, each through performShutdown, which logs the start, passes shutdown
 * to CommonUtils to wait for true within the configured timeout, and logs either success or the
 * time waited. Log patterns come from overridable getters, and shareSettings copies the attempt
 * count and wait settings to another shutdownable worker.
 */
package com.company.util.worker;

import com.company.util.common.CommonUtils;
import com.company.util.common.DatetimeUtils;

import java.util.concurrent.TimeUnit;

public interface ShutdownableWorker extends Worker {

	String LOG_ATTEMPT_NUMBER_PATTERN = " (attempt N %d)";

	String LOG_COMPONENT_SHUTDOWN_START_PATTERN = "Start of shutdown of the component '%s'%s...";
	String LOG_COMPONENT_SHUTDOWN_FINISH_PATTERN = "Shutdown of the component '%s' has finished";
	String LOG_COMPONENT_SHUTDOWN_WAS_INTERRUPTED_PATTERN = "Shutdown of the component '%s' was interrupted after %s %s";

	int DEFAULT_MAX_SHUTDOWN_ATTEMPT_QUANTITY = 3;
	TimeUnit DEFAULT_SHUTDOWN_FINISHING_WAITING_TIME_TIME_UNIT = TimeUnit.MILLISECONDS;
	long DEFAULT_SHUTDOWN_FINISHING_WAITING_TIME_TIMEOUT = 500L;

	default String getShutdownableWorkerName() { return getName(); }

	int getMaxShutdownAttemptQuantity();

	void setMaxShutdownAttemptQuantity(int maxShutdownAttemptQuantity);

	TimeUnit getShutdownFinishingWaitingTimeUnit();

	void setShutdownFinishingWaitingTimeUnit(TimeUnit shutdownFinishingWaitingTimeUnit);

	long getShutdownFinishingWaitingTimeout();

	void setShutdownFinishingWaitingTimeout(long shutdownFinishingWaitingTimeout);

	@Override
	default <T extends Worker> void shareSettings(T anotherWorker) {
		Worker.super.shareSettings(anotherWorker);

		if (anotherWorker instanceof ShutdownableWorker) {
			((ShutdownableWorker) anotherWorker).setMaxShutdownAttemptQuantity(getMaxShutdownAttemptQuantity());
			((ShutdownableWorker) anotherWorker).setShutdownFinishingWaitingTimeUnit(getShutdownFinishingWaitingTimeUnit());
			((ShutdownableWorker) anotherWorker).setShutdownFinishingWaitingTimeout(getShutdownFinishingWaitingTimeout());
		}
	}

	default String getAttemptNumberPattern() { return LOG_ATTEMPT_NUMBER_PATTERN; }

	default String getComponentShutdownStartPattern() { return LOG_COMPONENT_SHUTDOWN_START_PATTERN; }

	default String getComponentShutdownWasInterruptedPattern() { return LOG_COMPONENT_SHUTDOWN_WAS_INTERRUPTED_PATTERN; }

	default String getComponentShutdownFinishPattern() { return LOG_COMPONENT_SHUTDOWN_FINISH_PATTERN; }

	default void logComponentShutdownStart(int attemptNumber) {
		// Attempt 1 gets no suffix; attempt 3, for example, appends " (attempt N 3)" after the
		// quoted name.
		String attemptNumberText = attemptNumber > 1
				? String.format(getAttemptNumberPattern(), attemptNumber)
				: "";

		logTracedFormattedInfoMessage(
				getComponentShutdownStartPattern(),
				getShutdownableWorkerName(),
				attemptNumberText
		);
	}

	default void logComponentShutdownFinish() {
		logTracedFormattedInfoMessage(
				getComponentShutdownFinishPattern(),
				getShutdownableWorkerName()
		);
	}

	/**
	 * Elapsed time is converted to the configured unit and capped at the timeout; for example, 620
	 * ms elapsed with a 500 ms timeout logs 500 MILLISECONDS.
	 */
	default void logComponentShutdownWasInterrupted(long nanoSecStart) {
		logTracedFormattedWarnMessage(
				getComponentShutdownWasInterruptedPattern(),
				getShutdownableWorkerName(),
				Math.min(
						getShutdownFinishingWaitingTimeUnit().convert(DatetimeUtils.getNanoSecTime() - nanoSecStart, TimeUnit.NANOSECONDS),
						getShutdownFinishingWaitingTimeout()
				),
				getShutdownFinishingWaitingTimeUnit()
		);
	}

	/**
	 * This default reports success at once, so performShutdown finishes on the first attempt
	 * unless an implementor overrides it.
	 */
	@Override
	default boolean shutdown() { return true; }

	default boolean performShutdown(int attemptNumber) {
		boolean result = false;

		try {
			logComponentShutdownStart(attemptNumber);

			// Timed after the start message is logged, so the reported elapsed time excludes that
			// logging.
			long nanoSecStart = DatetimeUtils.getNanoSecTime();

			result = CommonUtils.waitForTrueWithinSpecifiedTime(
					getShutdownFinishingWaitingTimeout(), getShutdownFinishingWaitingTimeUnit(),
					this::shutdown
			);

			if (result)
				logComponentShutdownFinish();
			else
				logComponentShutdownWasInterrupted(nanoSecStart);

		} catch (Throwable t) {
			// Throwables are logged, not propagated; result keeps its last value, so a throw from
			// the finish log still returns true.
			logTracedErrorMessage(t);
		}

		return result;
	}

	default boolean doShutdown() {
		int maxShutdownAttemptQuantity = getMaxShutdownAttemptQuantity();
		// A zero or negative count still allows one attempt.
		if (maxShutdownAttemptQuantity <= 0)
			maxShutdownAttemptQuantity = 1;

		boolean shutdownResult = false;

		// Stops at the first success; with 3 attempts that fail twice and then succeed,
		// performShutdown runs with 1, 2 and 3.
		for (int i = 0; i < maxShutdownAttemptQuantity && !shutdownResult; i++)
			shutdownResult = performShutdown(i + 1);

		return shutdownResult;
	}
}
