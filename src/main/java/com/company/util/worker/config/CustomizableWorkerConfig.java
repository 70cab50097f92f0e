/*
 * Extends the read-only worker configuration with setters for the class name, the JAR filename and
 * the base packages.
 */
package com.company.util.worker.config;

public interface CustomizableWorkerConfig extends WorkerConfig {
    void setClassName(String className);

    void setJarFilename(String jarFilename);

    void setBasePackages(String[] basePackages);
}
