/*
 * Checks that the logging manager's start installs a crash handler. That handler saves a crash
 * report and passes the crash on to the handler it replaced. The next start leaves no saved report
 * behind.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.util.PreferenceUtils
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The logging agent's start catches crashes: one is saved and handed on, and the next start's session reads it. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @Test
    fun crashIsSavedHandedOnAndReadAtTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = AtomicReference<Throwable>()
        // A recording handler is installed before start, so the handler start puts in place has it
        // to pass the crash on to.
        Thread.setDefaultUncaughtExceptionHandler { _, cause -> handedOn.set(cause) }
        try {
            fun start() = NetflixLoggingManagerPlatformInjectable({ context }, LoggingManagerFactory.create(context), emptyList()).initialize(null)
            start()
            val crash = IllegalStateException("crash")
            // The installed handler is called directly in place of a thread dying, so nothing is
            // thrown on the test thread.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertSame(crash, handedOn.get())
            assertNotNull(PreferenceUtils.getString(context, "NF_CrashReport", null))

            start()
            assertNull(PreferenceUtils.getString(context, "NF_CrashReport", null))
        } finally {
            // The original default handler is restored even if an assertion fails, so later tests
            // in this JVM keep normal crash handling.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
