/*
 * Exposes a class name, a JAR filename and an array of base packages as worker configuration.
 */
package com.company.util.worker.config;

import com.company.util.worker.Worker;

public interface WorkerConfig extends Worker {
    String getClassName();

    String getJarFilename();

    String[] getBasePackages();
}
