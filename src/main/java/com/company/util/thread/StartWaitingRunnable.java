/*
 * Lets a caller block in waitForStart until another thread has entered run; the flag is set and
 * waiters woken under the monitor before the wrapped task executes.
 */
package com.company.util.thread;

public class StartWaitingRunnable implements Runnable {

	private final Runnable runnable;

	@SuppressWarnings("CanBeFinal")
	private volatile boolean wasRun;

	StartWaitingRunnable(Runnable runnable) { this.runnable = runnable; }

	@Override
	public void run() {
		synchronized (this) {
			notifyAll();
			wasRun = true;
		}

		runnable.run();
	}

	void waitForStart() {
		try {
			synchronized (this) {
				while (!wasRun)
					wait();
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
