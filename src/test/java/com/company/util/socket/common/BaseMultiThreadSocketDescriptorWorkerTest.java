package com.company.util.socket.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaseMultiThreadSocketDescriptorWorkerTest {

    @Test
    public void socketDescriptorKeepsTheCanonicalHostAndRecognizesItsSocket() {
        BaseMultiThreadSocketDescriptorWorker worker = new BaseMultiThreadSocketDescriptorWorker();
        worker.setHost("localhost");
        assertEquals("127.0.0.1", worker.getHost());
        assertFalse(worker.isSocketParameters());

        worker.setPort(5000);
        assertTrue(worker.isSocketParameters());
        assertTrue(worker.isRecognizedAsThisSocket("localhost", 5000));
        assertFalse(worker.isRecognizedAsThisSocket("localhost", 5001));
    }
}
