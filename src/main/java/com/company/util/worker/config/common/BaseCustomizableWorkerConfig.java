/*
 * Plain mutable holder for the worker configuration; all three values are null until set.
 */
package com.company.util.worker.config.common;

import com.company.util.worker.config.CustomizableWorkerConfig;

public class BaseCustomizableWorkerConfig implements CustomizableWorkerConfig {
    private String className;
    private String jarFilename;
    private String[] basePackages;

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String getJarFilename() {
        return jarFilename;
    }

    @Override
    public String[] getBasePackages() {
        // Returns the held array itself, not a copy, so changes a caller makes to it affect this
        // configuration.
        return basePackages;
    }

    @Override
    public void setJarFilename(String jarFilename) {
        this.jarFilename = jarFilename;
    }

    @Override
    public void setBasePackages(String[] basePackages) {
        // Keeps the caller's array reference as is.
        this.basePackages = basePackages;
    }
}
