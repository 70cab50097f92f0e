package com.company.util.socket.config;

import com.company.util.socket.MultiThreadSocketDescriptorWorker;
import com.company.util.worker.Worker;
import com.company.util.worker.config.CustomizableWorkerConfig;

/**
 * Interface that combines methods
 * defined by
 * {@link MultiThreadSocketDescriptorWorker},
 * {@link CustomizableWorkerConfig}.
 */
public interface MultiThreadSocketDescriptorWorkerConfig extends MultiThreadSocketDescriptorWorker, CustomizableWorkerConfig {
    /**
     * Returns the configurable information about worker to
     * create worker for processing the data received with
     * connection using sockets.
     *
     * @return the configurable information about worker to
     * create worker for processing the data received with
     * connection using sockets.
     */
    CustomizableWorkerConfig getCustomizableWorkerConfig();


    /**
     * Class name, jar and package settings are all kept on getCustomizableWorkerConfig(). They are
     * separate from the socket and thread delegates.
     */
    @Override
    default String getClassName() {
        return getCustomizableWorkerConfig().getClassName();
    }

    @Override
    default void setClassName(String className) {
        getCustomizableWorkerConfig().setClassName(className);
    }


    @Override
    default String getJarFilename() {
        return getCustomizableWorkerConfig().getJarFilename();
    }

    /**
     * The array is passed through from the delegate as is.
     */
    @Override
    default String[] getBasePackages() {
        return getCustomizableWorkerConfig().getBasePackages();
    }


    @Override
    default void setJarFilename(String jarFilename) {
        getCustomizableWorkerConfig().setJarFilename(jarFilename);
    }

    @Override
    default void setBasePackages(String[] basePackages) {
        getCustomizableWorkerConfig().setBasePackages(basePackages);
    }


    @Override
    default <T extends Worker> void shareSettings(T anotherWorker) {
        MultiThreadSocketDescriptorWorker.super.shareSettings(anotherWorker);

        if (anotherWorker instanceof CustomizableWorkerConfig) {
            ((CustomizableWorkerConfig) anotherWorker).setClassName(getClassName());
            ((CustomizableWorkerConfig) anotherWorker).setJarFilename(getJarFilename());
            ((CustomizableWorkerConfig) anotherWorker).setBasePackages(getBasePackages());
        }
    }
}
