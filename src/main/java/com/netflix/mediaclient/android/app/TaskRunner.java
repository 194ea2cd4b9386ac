// Runs a task on a background thread (a shared pool of daemon threads).
package com.netflix.mediaclient.android.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nf_taskRunner");
        t.setDaemon(true);
        return t;
    });

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
