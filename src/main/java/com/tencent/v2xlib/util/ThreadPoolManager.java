/*
 * Process-wide singleton holding two lazily created executors: a growing pool for one-off tasks
 * and a single-thread scheduler for repeating ones. All three methods synchronize on the instance.
 * release shuts both executors down and nulls them, so the next call creates fresh ones.
 */
package com.tencent.v2xlib.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * The holder class loads on the first getInstance call, which gives lazy, thread-safe creation
     * through class initialization.
     */
    public static class InstanceHolder {
        public static ThreadPoolManager instance = new ThreadPoolManager();
    }

    public static ThreadPoolManager getInstance() {
        return InstanceHolder.instance;
    }

    private ThreadPoolExecutor threadPoolExecutor;
    /**
     * The pool is created on first use.
     */
    public synchronized void executor(Runnable runnable) {
        if (threadPoolExecutor == null) {
            // With zero core threads and a SynchronousQueue, each task gets an idle or a new
            // thread, up to 10, and idle threads exit after 60 s; an eleventh concurrent task is
            // rejected by the default policy.
            threadPoolExecutor = new ThreadPoolExecutor(0, 10, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }
        threadPoolExecutor.execute(runnable);
    }

    private ScheduledExecutorService threadPool;

    public synchronized void release() {
        if (threadPool != null && !threadPool.isShutdown()) {
            // shutdown accepts no new work but does not interrupt tasks that are already running.
            threadPool.shutdown();
            threadPool = null;
        }

        if (threadPoolExecutor != null && !threadPoolExecutor.isShutdown()) {
            threadPoolExecutor.shutdown();
            threadPoolExecutor = null;
        }
    }

    public synchronized void scheduleAtFixedRate(long period, Runnable runnable) {
        if (threadPool == null) {
            threadPool = Executors.newSingleThreadScheduledExecutor();
        }
        // The first run starts at once, with zero delay, and then repeats every period
        // milliseconds; all scheduled tasks share one thread, so a slow task delays the others.
        threadPool.scheduleAtFixedRate(runnable, 0, period, TimeUnit.MILLISECONDS);
    }
}
