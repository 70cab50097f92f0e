/*
 * A factory that is itself a worker; getAndSetupWorker obtains a worker and passes it to the
 * inherited shareSettings before returning it.
 */
package com.company.util.worker.factory;

import com.company.util.worker.Worker;

public interface WorkerFactory<T extends Worker> extends Worker {
    public T getWorker();

    default T getAndSetupWorker() {
        T worker = getWorker();
        shareSettings(worker);

        return worker;
    }
}
