package com.company.util.worker.common;

import com.company.util.socket.config.common.BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig;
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

    @Test
    public void settingsReachTheirDelegates() {
        BaseBlockingQueueMultiThreadWorker worker = new BaseBlockingQueueMultiThreadWorker();
        worker.setThreadMaxNumber(3);
        worker.setMaxShutdownAttemptQuantity(2);
        worker.setQueueCapacity(4);
        assertEquals(3, worker.getMultiThreadWorker().getThreadMaxNumber());
        assertEquals(2, worker.getMultiThreadWorker().getMaxShutdownAttemptQuantity());
        assertEquals(4, worker.getBlockingQueueWorker().getQueueCapacity());

        BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig config = new BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig();
        config.setThreadMaxNumber(3);
        config.setPort(5000);
        config.setClassName("x.Y");
        assertEquals(3, config.getMultiThreadWorker().getThreadMaxNumber());
        assertEquals(5000, config.getSocketDescriptor().getPort());
        assertEquals("x.Y", config.getCustomizableWorkerConfig().getClassName());
    }
}
