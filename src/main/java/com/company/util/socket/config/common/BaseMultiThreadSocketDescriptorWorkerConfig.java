/*
 * Extends the socket worker base class and adds a customizable worker config object that holds the
 * class name, jar file name and base packages. Every setter is declared again as a class method
 * that calls the matching inherited or interface default implementation. Each write therefore ends
 * up in the same delegate that the interface defaults would use. Getters are not declared again
 * and still run through the interface defaults.
 */
package com.company.util.socket.config.common;

import com.company.util.socket.common.BaseMultiThreadSocketDescriptorWorker;
import com.company.util.socket.config.MultiThreadSocketDescriptorWorkerConfig;
import com.company.util.worker.config.CustomizableWorkerConfig;
import com.company.util.worker.config.common.BaseCustomizableWorkerConfig;

import java.util.concurrent.TimeUnit;

/**
 * Default implementation of the {@link MultiThreadSocketDescriptorWorkerConfig} interface.
 * Combined from
 * {@link com.company.util.socket.common.BaseMultiThreadSocketDescriptorWorker},
 * {@link com.company.util.worker.config.common.BaseCustomizableWorkerConfig}.
 */
public class BaseMultiThreadSocketDescriptorWorkerConfig extends BaseMultiThreadSocketDescriptorWorker implements MultiThreadSocketDescriptorWorkerConfig {
    /**
     * One delegate per instance. getClassName, getJarFilename and getBasePackages read from it
     * through the interface defaults, so the values set below are the ones read back.
     */
    private final CustomizableWorkerConfig customizableWorkerConfig = new BaseCustomizableWorkerConfig();


    @Override
    public CustomizableWorkerConfig getCustomizableWorkerConfig() {
        return customizableWorkerConfig;
    }


    @Override
    public void setClassName(String className) {
        // The interface-qualified super form is needed because the superclass does not declare
        // this method. The call forwards to the delegate returned by getCustomizableWorkerConfig.
        MultiThreadSocketDescriptorWorkerConfig.super.setClassName(className);
    }


    @Override
    public void setJarFilename(String jarFilename) {
        MultiThreadSocketDescriptorWorkerConfig.super.setJarFilename(jarFilename);
    }

    @Override
    public void setBasePackages(String[] basePackages) {
        MultiThreadSocketDescriptorWorkerConfig.super.setBasePackages(basePackages);
    }


    // The setters below explicitly delegate to the implementations inherited
    // from BaseMultiThreadSocketDescriptorWorker
    @Override
    public void setHost(String host) {
        // Here super resolves to the default inherited through
        // BaseMultiThreadSocketDescriptorWorker, which passes the host on to the socket descriptor
        // delegate.
        super.setHost(host);
    }

    @Override
    public void setPort(int port) {
        super.setPort(port);
    }

    @Override
    public void setThreadMaxNumber(int threadMaxNumber) {
        super.setThreadMaxNumber(threadMaxNumber);
    }

    @Override
    public void setThreadMaxNumberOption(String threadMaxNumberOption) {
        super.setThreadMaxNumberOption(threadMaxNumberOption);
    }


    @Override
    public void setProcessFinishingWaitingTimeUnit(TimeUnit processFinishingWaitingTimeUnit) {
        super.setProcessFinishingWaitingTimeUnit(processFinishingWaitingTimeUnit);
    }

    @Override
    public void setProcessFinishingWaitingTimeout(long processFinishingWaitingTimeout) {
        super.setProcessFinishingWaitingTimeout(processFinishingWaitingTimeout);
    }


    @Override
    public void setMaxShutdownAttemptQuantity(int maxShutdownAttemptQuantity) {
        // No range check happens at this level, so whatever the delegate accepts or rejects
        // applies unchanged.
        super.setMaxShutdownAttemptQuantity(maxShutdownAttemptQuantity);
    }


    @Override
    public void setShutdownFinishingWaitingTimeUnit(TimeUnit shutdownFinishingWaitingTimeUnit) {
        super.setShutdownFinishingWaitingTimeUnit(shutdownFinishingWaitingTimeUnit);
    }

    @Override
    public void setShutdownFinishingWaitingTimeout(long shutdownFinishingWaitingTimeout) {
        super.setShutdownFinishingWaitingTimeout(shutdownFinishingWaitingTimeout);
    }
}
