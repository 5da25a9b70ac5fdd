package com.app.logging;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fixed-size pools over an unbounded queue whose threads end after keepAliveSeconds idle. With one
 * thread, tasks run one at a time in submission order.
 */
public class ThreadPools {

	public static ThreadPoolExecutor create(int threads, int keepAliveSeconds) {
		ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}
}
