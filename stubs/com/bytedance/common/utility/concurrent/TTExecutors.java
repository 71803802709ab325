/*
 * Stand-in for the maker's shared executors: the CPU pool, sized to the machine's processors.
 */
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TTExecutors {
    private static final ExecutorService CPU = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "tt-cpu");
                thread.setDaemon(true);
                return thread;
            });

    private TTExecutors() {
    }

    public static ExecutorService getCPUThreadPool() {
        return CPU;
    }
}
