/*
 * Maps the executing thread to a fixed value in a shared map while the wrapped task runs; the
 * entry exists before start is signalled and is removed in finally.
 */
package com.company.util.thread;

import java.util.Map;

public class ThreadMapRetainingRunnable<K> extends StartWaitingRunnable {

	private final Map<Thread, K> threadMap;

	private final K mapValue;

	ThreadMapRetainingRunnable(Runnable runnable, Map<Thread, K> threadMap, K mapValue) {
		super(runnable);

		this.threadMap = threadMap;
		this.mapValue = mapValue;
	}

	@Override
	public void run() {
		Thread currentThread = Thread.currentThread();
		threadMap.put(currentThread, mapValue);
		try {
			super.run();
		} finally {
			threadMap.remove(currentThread);
		}
	}
}
