package com.company.util.worker.factory;

import com.company.util.worker.common.BaseBlockingQueueMultiThreadWorker;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WorkerFactoryTest {

    private static class QueueWorkerFactory extends BaseBlockingQueueMultiThreadWorker
            implements WorkerFactory<BaseBlockingQueueMultiThreadWorker> {
        @Override
        public BaseBlockingQueueMultiThreadWorker getWorker() {
            return new BaseBlockingQueueMultiThreadWorker();
        }
    }

    @Test
    public void getAndSetupWorkerHandsTheFactorysSettingsOn() {
        QueueWorkerFactory factory = new QueueWorkerFactory();
        factory.setQueueCapacity(8);
        factory.setThreadMaxNumber(2);
        factory.setMaxShutdownAttemptQuantity(5);

        BaseBlockingQueueMultiThreadWorker worker = factory.getAndSetupWorker();
        assertEquals(8, worker.getQueueCapacity());
        assertEquals(2, worker.getThreadMaxNumber());
        assertEquals(5, worker.getMaxShutdownAttemptQuantity());
    }
}
