package com.company.util.socket.config;

import com.company.util.socket.config.common.BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig;
import com.company.util.worker.common.BaseMultiThreadWorker;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class SocketWorkerConfigShareSettingsTest {

    private static BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig newSource() {
        BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig source = new BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig();
        source.setHost("localhost");
        source.setPort(5000);
        source.setThreadMaxNumber(7);
        source.setProcessFinishingWaitingTimeout(70);
        source.setMaxShutdownAttemptQuantity(5);
        source.setShutdownFinishingWaitingTimeUnit(TimeUnit.SECONDS);
        source.setClassName("x.Y");
        source.setJarFilename("y.jar");
        source.setBasePackages(new String[]{"x"});
        source.setQueueCapacity(9);
        source.setBlockingQueueTimeout(90);
        return source;
    }

    @Test
    public void everyPartArrivesOnAnotherSocketWorkerConfig() {
        BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig target = new BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig();
        newSource().shareSettings(target);

        assertEquals("127.0.0.1", target.getHost());
        assertEquals(5000, target.getPort());
        assertEquals(7, target.getThreadMaxNumber());
        assertEquals(70, target.getProcessFinishingWaitingTimeout());
        assertEquals(5, target.getMaxShutdownAttemptQuantity());
        assertEquals(TimeUnit.SECONDS, target.getShutdownFinishingWaitingTimeUnit());
        assertEquals("x.Y", target.getClassName());
        assertEquals("y.jar", target.getJarFilename());
        assertArrayEquals(new String[]{"x"}, target.getBasePackages());
        assertEquals(9, target.getQueueCapacity());
        assertEquals(90, target.getBlockingQueueTimeout());
    }

    @Test
    public void aPlainMultiThreadWorkerGetsOnlyThreadAndShutdownSettings() {
        BaseMultiThreadWorker target = new BaseMultiThreadWorker();
        newSource().shareSettings(target);

        assertEquals(7, target.getThreadMaxNumber());
        assertEquals(5, target.getMaxShutdownAttemptQuantity());
        assertEquals(TimeUnit.SECONDS, target.getShutdownFinishingWaitingTimeUnit());
    }
}
