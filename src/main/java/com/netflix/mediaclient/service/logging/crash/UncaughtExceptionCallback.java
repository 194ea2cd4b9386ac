package com.netflix.mediaclient.service.logging.crash;

/**
 * Told of an exception no thread caught, with the handler that was installed before, to hand the exception on to.
 */
public interface UncaughtExceptionCallback {
    void uncaughtException(Thread thread, Throwable cause, Thread.UncaughtExceptionHandler handler);
}
