/*
 * Keeps the executing thread in a shared set while the wrapped task runs; it is added before start
 * is signalled and removed in finally, even on exceptions.
 */
package com.company.util.thread;

import java.util.Set;

public class ThreadSetRetainingRunnable extends StartWaitingRunnable {

	private final Set<Thread> threadSet;

	ThreadSetRetainingRunnable(Runnable runnable, Set<Thread> threadSet) {
		super(runnable);

		this.threadSet = threadSet;
	}

	@Override
	public void run() {
		Thread currentThread = Thread.currentThread();
		threadSet.add(currentThread);
		try {
			super.run();
		} finally {
			threadSet.remove(currentThread);
		}
	}
}
