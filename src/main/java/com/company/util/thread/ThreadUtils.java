package com.company.util.thread;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ThreadUtils {

	public static final String READER_THREAD_NAME = "reader";
	public static final String WRITER_THREAD_NAME = "writer";
	public static final String REPORT_THREAD_NAME = "reporter";
	public static final String TRANSPORTER_THREAD_NAME = "transporter";

	/**
	 * Static helpers only; no instances.
	 */
	private ThreadUtils() { }

	/**
	 * A null executor means a new unpooled thread per call; otherwise the executor decides when
	 * the task runs.
	 */
	private static void tryToExecuteByExecutorService(ExecutorService executorService, Runnable runnable) {
		if (Objects.nonNull(executorService))
			executorService.execute(runnable);
		else {
			Thread thread = new Thread(runnable);
			thread.start();
		}
	}

	/**
	 * Executes the specified runnable by the specified thread executor or by a new thread and waits for the start from inside the runnable
	 *
	 * @param executorService a thread executor; if it is null, then a new thread will be created and started
	 * @param runnable        a runnable to be executed
	 */
	public static void tryToExecuteByExecutorServiceWaitingForStart(ExecutorService executorService, Runnable runnable) {
		// Wrapped so the start can be awaited; the given runnable runs only after the start
		// signal.
		tryToExecuteByExecutorServiceWaitingForStart(executorService, new StartWaitingRunnable(runnable));
	}

	/**
	 * Executes the specified start waiting runnable by the specified thread executor or by a new thread and waits for the start
	 *
	 * @param executorService      a thread executor; if it is null, then a new thread will be created and started
	 * @param startWaitingRunnable a start waiting runnable to be executed
	 */
	private static void tryToExecuteByExecutorServiceWaitingForStart(ExecutorService executorService, StartWaitingRunnable startWaitingRunnable) {
		// Submit first, then block: the caller waits until run() begins, which with a busy
		// executor may be after other queued tasks.
		tryToExecuteByExecutorService(executorService, startWaitingRunnable);
		// Returns only after any thread set or map entry is in place, since the retaining
		// runnables register before signalling.
		startWaitingRunnable.waitForStart();
	}

	/**
	 * Executes the specified runnable by the specified thread executor or by a new thread, waits for the start from inside the runnable and starts retaining the runnable's thread in the specified thread set
	 *
	 * @param executorService a thread executor; if it is null, then a new thread will be created and started
	 * @param runnable        a runnable to be executed
	 * @param threadSet       a thread set for retaining the runnable's thread
	 */
	public static void tryToExecuteByExecutorServiceWaitingForStart(ExecutorService executorService, Runnable runnable, Set<Thread> threadSet) {
		tryToExecuteByExecutorServiceWaitingForStart(executorService, new ThreadSetRetainingRunnable(runnable, threadSet));
	}

	/**
	 * Executes the specified runnable by the specified thread executor or by a new thread, waits for the start from inside the runnable and starts retaining the runnable's thread in the specified thread map
	 *
	 * @param executorService a thread executor; if it is null, then a new thread will be created and started
	 * @param runnable        a runnable to be executed
	 * @param threadMap       a thread map for retaining the runnable's thread
	 * @param mapValue        a value to be retained as a thread map's value
	 * @param <V>             a type for the map's value
	 */
	public static <V> void tryToExecuteByExecutorServiceWaitingForStart(ExecutorService executorService, Runnable runnable, Map<Thread, V> threadMap, V mapValue) {
		tryToExecuteByExecutorServiceWaitingForStart(executorService, new ThreadMapRetainingRunnable<>(runnable, threadMap, mapValue));
	}

	public static void renameThread(String name, String suffix) {
		// Renames the calling thread, so call it from inside the runnable; ("reader", "2") gives
		// "reader-2".
		Thread.currentThread().setName(String.join("-", name, suffix));
	}
}
