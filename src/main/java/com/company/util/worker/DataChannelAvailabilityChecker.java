/*
 * Sleeps through CommonUtils with a predicate that turns true once dataChannelCanBeReachable
 * returns false; by default that method always returns true.
 */
package com.company.util.worker;

import com.company.util.common.CommonUtils;

import java.util.concurrent.TimeUnit;

public interface DataChannelAvailabilityChecker {

	default boolean dataChannelCanBeReachable() { return true; }

	default void sleepCheckingDataChannelAvailability(TimeUnit timeUnit, long timeout) {
		CommonUtils.waitForTimeUntilPredicateResultBecomesTrue(timeout, timeUnit, this, s -> !dataChannelCanBeReachable());
	}
}
