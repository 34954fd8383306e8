/*
 * Runs a task's doInBackground on a shared thread pool and delivers results and progress back
 * through one static InternalHandler. execute moves a PENDING task to RUNNING, calls onPreExecute
 * on the caller's thread and queues the task's TaskRunnable; that runnable passes the result to
 * postResult, whose message makes the handler call finishTask, which runs onPostExecute before the
 * status turns FINISHED. Each instance can be executed only once.
 */
package com.velvarex.lib.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncBackgroundTask<Params, Progress, Result> {
	
	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {

	}

	protected void onPostExecute(Result result) {

	}

	protected void onProgressUpdate(Progress... values) {

	}

	private static final int CORE_POOL_SIZE = 3; // 核心线程池容量
	private static final int MAXIMUM_POOL_SIZE = 128; // 最大线程池容量
	private static final int KEEP_ALIVE_SECONDS = 1; // 保持时间超过1秒
	private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>();

	private static final ThreadFactory THREAD_FACTORY = new DefaultThreadFactory();

	/**
	 * With an unbounded queue the executor never grows past its three core threads, so at most
	 * three tasks run at once and the rest wait in submission order.
	 */
	private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, POOL_WORK_QUEUE);
	
	static final int MESSAGE_POST_RESULT = 1;
	static final int MESSAGE_POST_PROGRESS = 2;

	/**
	 * Built with no Looper argument, so it handles messages on the thread that first initializes
	 * this class.
	 */
	private static final InternalHandler INTERNAL_HANDLER = new InternalHandler();

	private volatile Status status = Status.PENDING;
	
	private Runnable worker = new TaskRunnable(this);

	TaskParams<Params, Result> params = new TaskParamsHolder(this);

	Result postResult(Result result) {
		INTERNAL_HANDLER.obtainMessage(MESSAGE_POST_RESULT, new AsyncTaskResult(this, result)).sendToTarget();
		return result;
	}

	void finishTask(Result result) {
		onPostExecute(result);
		status = Status.FINISHED;
	}
	
	public final Status getStatus() {
		return status;
	}

	public void execute(Params... params) {
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task: the task has already been executed a task can be executed only once)");
			}
		}

		status = Status.RUNNING;
		onPreExecute();
		
		// Must be stored before queuing, because the worker reads params.params when it runs.
		this.params.params = params;
		THREAD_POOL_EXECUTOR.execute(worker);
	}
	
	protected final void publishProgress(Progress... values) {
		INTERNAL_HANDLER.obtainMessage(MESSAGE_POST_PROGRESS,
				new AsyncTaskResult(this, values)).sendToTarget();
	}

	public enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that {@link AsyncBackgroundTask#onPostExecute(Object)} has finished.
		 */
		FINISHED,
	}

}
