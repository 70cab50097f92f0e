/*
 * Supplies the two objects that the interface's default methods forward to: thread and shutdown
 * settings go to one worker object, and host and port go to one descriptor object.
 */
package com.company.util.socket.common;

import com.company.util.socket.MultiThreadSocketDescriptorWorker;
import com.company.util.socket.SocketDescriptor;
import com.company.util.worker.MultiThreadWorker;
import com.company.util.worker.common.BaseMultiThreadWorker;

/**
 * <p>Default implementation of the {@link MultiThreadSocketDescriptorWorker} interface.</p>
 */
public class BaseMultiThreadSocketDescriptorWorker implements MultiThreadSocketDescriptorWorker {
    private final MultiThreadWorker multiThreadWorker;
    private final SocketDescriptor socketDescriptor;


    public BaseMultiThreadSocketDescriptorWorker() {
        multiThreadWorker = new BaseMultiThreadWorker();
        // Both are created once per instance and kept in final fields, so every getter and setter
        // of this worker reaches the same two objects.
        socketDescriptor = new BaseSocketDescriptor();
    }


    @Override
    public MultiThreadWorker getMultiThreadWorker() {
        return multiThreadWorker;
    }


    @Override
    public SocketDescriptor getSocketDescriptor() {
        return socketDescriptor;
    }
}
