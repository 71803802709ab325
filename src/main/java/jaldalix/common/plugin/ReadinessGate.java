/*
 * Work queued before onReady runs in the order it was added, on the thread that calls onReady;
 * after that, runWhenReady runs work at once on the caller's thread.
 */
package jaldalix.common.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds work until the engine is ready; after that, work runs at once.
 */
public final class ReadinessGate {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean ready;

    public void runWhenReady(Runnable work) {
        synchronized (this) {
            if (!ready) {
                waiting.add(work);
                return;
            }
        }
        work.run();
    }

    public synchronized boolean isPending() {
        return !ready;
    }

    public void onReady() {
        List<Runnable> work;
        synchronized (this) {
            ready = true;
            work = new ArrayList<>(waiting);
            waiting.clear();
        }
        // The work runs outside the lock, so queued work can call runWhenReady or isPending
        // without waiting on the lock.
        for (Runnable runnable : work) {
            runnable.run();
        }
    }
}
