package com.company.util.worker.common;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BaseMultiThreadWorkerTest {

    @After
    public void clearProperty() {
        System.clearProperty("threadMaxNumber");
    }

    @Test
    public void threadMaxNumberComesFromTheOptionsPropertyElseFromTheSetValue() {
        BaseMultiThreadWorker worker = new BaseMultiThreadWorker();
        worker.setThreadMaxNumber(6);
        worker.setThreadMaxNumberOption("THREAD_MAX_NUMBER");
        System.setProperty("threadMaxNumber", "4");
        assertEquals(4, worker.getThreadMaxNumber());

        System.clearProperty("threadMaxNumber");
        assertEquals(6, worker.getThreadMaxNumber());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownThreadMaxNumberOptionFails() {
        BaseMultiThreadWorker worker = new BaseMultiThreadWorker();
        worker.setThreadMaxNumberOption("NO_SUCH_OPTION");
        worker.getThreadMaxNumber();
    }
}
