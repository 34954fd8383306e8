/*
 * Runs tasks on one shared cached thread pool, which starts threads on demand and reuses idle
 * ones.
 */
package com.velvarex.checkhouse.chat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 缓存线程池
 */
public class BackgroundExecutor {
	static ExecutorService executor = Executors.newCachedThreadPool();

	public static void execute(Runnable task) {
		executor.execute(task);
	}
}
