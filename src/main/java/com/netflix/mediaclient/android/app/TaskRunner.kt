package com.netflix.mediaclient.android.app

import java.util.concurrent.Executors

/** Runs a task on a background thread. */
class TaskRunner {
    fun execute(task: () -> Unit) {
        EXECUTOR.execute(task)
    }

    private companion object {
        val EXECUTOR = Executors.newCachedThreadPool { r -> Thread(r, "nf_task").apply { isDaemon = true } }
    }
}
