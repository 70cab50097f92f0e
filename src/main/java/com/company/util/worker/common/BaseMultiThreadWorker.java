/*
 * Adds settings for the thread count and for the wait on process finishing, on top of the shutdown
 * settings inherited from the base shutdownable worker. The thread maximum is resolved on every
 * read: an integer read from the command line under the configured option wins, otherwise the
 * stored value is returned. The other settings are plain fields seeded from default constants.
 */
package com.company.util.worker.common;

import com.company.util.common.CommonUtils;
import com.company.util.worker.MultiThreadWorker;

import java.util.concurrent.TimeUnit;

public class BaseMultiThreadWorker extends BaseShutdownableWorker implements MultiThreadWorker {
    private int threadMaxNumber = DEFAULT_THREAD_MAX_NUMBER;
    /**
     * Name of the command-line option consulted by getThreadMaxNumber; it stays null until set.
     */
    private String threadMaxNumberOption;
    private TimeUnit processFinishingWaitingTimeUnit = BaseMultiThreadWorker.DEFAULT_PROCESS_FINISHING_WAITING_TIME_TIME_UNIT;
    private long processFinishingWaitingTimeout = DEFAULT_PROCESS_FINISHING_WAITING_TIME_TIMEOUT;

    @Override
    public int getThreadMaxNumber() {
        // A command-line argument for the configured option takes precedence over the set value
        Integer value = CommonUtils.readIntegerCommandLineArgument(getThreadMaxNumberOption());
        // For example, with 4 set and the argument read as 8, the result is 8; when nothing is
        // read, the result is 4.
        return value == null ? threadMaxNumber : value;
    }

    @Override
    public void setThreadMaxNumber(int threadMaxNumber) {
        // Only the fallback changes; a command-line value still overrides it on each read.
        this.threadMaxNumber = threadMaxNumber;
    }

    @Override
    public String getThreadMaxNumberOption() {
        return threadMaxNumberOption;
    }

    @Override
    public void setThreadMaxNumberOption(String threadMaxNumberOption) {
        this.threadMaxNumberOption = threadMaxNumberOption;
    }

    @Override
    public TimeUnit getProcessFinishingWaitingTimeUnit() {
        return processFinishingWaitingTimeUnit;
    }

    @Override
    public void setProcessFinishingWaitingTimeUnit(TimeUnit processFinishingWaitingTimeUnit) {
        this.processFinishingWaitingTimeUnit = processFinishingWaitingTimeUnit;
    }

    @Override
    public long getProcessFinishingWaitingTimeout() {
        return processFinishingWaitingTimeout;
    }

    @Override
    public void setProcessFinishingWaitingTimeout(long processFinishingWaitingTimeout) {
        this.processFinishingWaitingTimeout = processFinishingWaitingTimeout;
    }
}
