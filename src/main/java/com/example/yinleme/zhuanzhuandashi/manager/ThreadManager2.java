package com.example.yinleme.zhuanzhuandashi.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another in the order given. The callers count
 * their ended tasks, so they rest on no order.
 */
public class ThreadManager2 {
    private static final ThreadManager2 instance = new ThreadManager2();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadManager2 getInstance() {
        return instance;
    }

    public void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
