/*
 * Base worker whose settings sharing does nothing and whose shutdown reports success by default.
 */
package com.company.util.worker;

import com.company.util.logger.LoggingService;

public interface Worker extends ClassNameHolder, LoggingService {

	default <T extends Worker> void shareSettings(T anotherWorker) { }

	default boolean shutdown() { return true; }
}
