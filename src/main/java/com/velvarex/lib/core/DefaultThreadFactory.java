/*
 * Names each new thread "AsyncBackgroundTask #n", with n counting up from 1; the atomic counter
 * keeps the numbers unique under concurrent calls.
 */
package com.velvarex.lib.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class DefaultThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    
    @Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, "AsyncBackgroundTask #" + threadCounter.getAndIncrement());
	}
}
