/*
 * Wraps a Backtrace client as the app's external crash reporter, held as a process-wide singleton.
 * initialize must run before addBreadcrumb, reportError or getConfig. Those read lateinit fields
 * that only initialize sets, through prepareConfig, so an earlier call throws
 * UninitializedPropertyAccessException. initialize stores the token, builds the config, and
 * creates the client with an on-disk breadcrumb database and a symbolication attribute. It then
 * enables the uncaught-exception handler, ANR capture, native integration and manual breadcrumbs.
 * The object also carries the same pair decoder as CryptoFailure and locks the shared CipherState
 * the same way.
 */
package com.netflix.mediaclient.service.externalcrashreporter

import com.netflix.mediaclient.service.webclient.LocalEndpoint
import android.annotation.SuppressLint
import android.content.Context
import backtraceio.library.BacktraceClient
import backtraceio.library.BacktraceCredentials
import backtraceio.library.enums.BacktraceBreadcrumbType
import backtraceio.library.models.BacktraceExceptionHandler
import backtraceio.library.models.database.BacktraceDatabaseSettings
import com.cipher.runtime.CipherState
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.Logger
import com.netflix.mediaclient.util.AppUtils
import java.util.EnumSet
import java.util.UUID

object BacktraceCrashReporter : ExternalCrashReporter {
    /**
     * The decoder's lookup grid; it is also assigned in init.
     */
    private var table: CharArray
    private var modulus = '\u0003'
    /**
     * Set only by storeConfig, through prepareConfig.
     */
    private lateinit var config: CrashReporterConfig
    @SuppressLint("StaticFieldLeak")
    private lateinit var backtraceClient: BacktraceClient
    /**
     * The crash reporter ID passed to initialize, which prepareConfig reads.
     */
    private lateinit var backtraceToken: String

    // Decodes an encoded string by substituting character pairs through the table.
    private fun decrypt(key: Byte, input: String, length: Int): String {
        var i: Int
        val lock = CipherState.lock
        val msg = input.toCharArray()
        val mod: Int = modulus.code
        // Held for the whole decode, because the loop state lives in shared CipherState fields.
        synchronized(lock) {
            val chars: CharArray
            var table = table
            chars = CharArray(length)
            // An odd trailing character has no partner and is only shifted down by key.
            if (length % 2 != 0) {
                i = length - 1
                chars[i] = (msg[i].code - key).toChar()
            } else {
                i = length
            }
            if (i > 1) {
                CipherState.index = 0
                while (CipherState.index < i) {
                    CipherState.first = msg[CipherState.index].code
                    CipherState.second = msg[CipherState.index + 1].code
                    // Identical codes bypass the grid and are shifted down by key.
                    if (CipherState.first == CipherState.second) {
                        chars[CipherState.index] = (CipherState.first - key).toChar()
                        chars[CipherState.index + 1] = (CipherState.second - key).toChar()
                    } else {
                        CipherState.firstRow = CipherState.first / mod
                        CipherState.firstColumn = CipherState.first % mod
                        CipherState.secondRow = CipherState.second / mod
                        CipherState.secondColumn = CipherState.second % mod
                        // Same column: both rows step back one with wraparound before the lookup.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + mod - 1) % mod
                            CipherState.secondRow = (CipherState.secondRow + mod - 1) % mod
                            val firstIndex: Int = CipherState.firstRow * mod + CipherState.firstColumn
                            val secondIndex: Int = CipherState.secondRow * mod + CipherState.secondColumn
                            chars[CipherState.index] = table.get(firstIndex)
                            chars[CipherState.index + 1] = table.get(secondIndex)
                        } else {
                            // Same row: both columns step back one with wraparound.
                            if (CipherState.firstRow == CipherState.secondRow) {
                                CipherState.firstColumn = (CipherState.firstColumn + mod - 1) % mod
                                CipherState.secondColumn = (CipherState.secondColumn + mod - 1) % mod
                                val firstIndex: Int = CipherState.firstRow * mod + CipherState.firstColumn
                                val secondIndex: Int = CipherState.secondRow * mod + CipherState.secondColumn
                                chars[CipherState.index] = table.get(firstIndex)
                                chars[CipherState.index + 1] = table.get(secondIndex)
                            } else {
                                // Different row and column: the rows are kept and the columns
                                // swapped.
                                chars[CipherState.index] = table.get(CipherState.firstRow * mod + CipherState.secondColumn)
                                chars[CipherState.index + 1] = table.get(CipherState.secondRow * mod + CipherState.firstColumn)
                            }
                        }
                    }
                    CipherState.index += 2
                }
            }
            var j = 0
            // A final XOR over every character, including the odd trailing one.
            while (j < length) {
                chars[j] = (chars.get(j).code xor 0x359a).toChar()
                j++
            }
            return String(chars)
        }
    }

    private fun storeConfig(crashReporterConfig: CrashReporterConfig) {
        this.config = crashReporterConfig
    }

    override fun initialize(context: Context, crashReporterId: String) {
        val applicationContext: Context = context.applicationContext
        // Must be assigned before prepareConfig, which reads it; reversing these two lines would
        // throw.
        this.backtraceToken = crashReporterId
        prepareConfig(applicationContext)
        val backtraceDatabaseSettings =
            BacktraceDatabaseSettings(context.cacheDir.absolutePath + "/backtrace_breadcrumbs.db")
        Logger.ensureInitialized()
        val symbolicationSeed = "".toByteArray(Charsets.UTF_8)
        // A name-based UUID is derived only from the seed bytes, so the same seed gives the same
        // symbolication_id on every start.
        val symbolicationId: UUID = UUID.nameUUIDFromBytes(symbolicationSeed)
        val singletonMap = mapOf("symbolication_id" to symbolicationId)
        // Built with the application context, so the singleton does not hold a shorter-lived
        // context.
        val client = BacktraceClient(
            applicationContext,
            BacktraceCredentials(
                LocalEndpoint.apply("https://crash-submit.example"),
                crashReporterId
            ), backtraceDatabaseSettings, singletonMap
        )
        client.enableProguard()
        // Stored before the enable calls below, which go through the field.
        backtraceClient = client
        // Installs the client as the handler for uncaught exceptions from this point on.
        BacktraceExceptionHandler.enable(client)
        backtraceClient.enableAnr()
        backtraceClient.enableNativeIntegration()
        // Only the MANUAL type is enabled, so breadcrumbs come from addBreadcrumb calls.
        backtraceClient.enableBreadcrumbs(
            context.applicationContext,
            EnumSet.of(BacktraceBreadcrumbType.MANUAL)
        )
        Log.logInfo("BacktraceCrashReporter", "Finished Initializing Backtrace Client")
    }

    override fun addBreadcrumb(breadcrumb: String) {
        backtraceClient.addBreadcrumb(breadcrumb)
    }

    /**
     * The context is not used; this returns the config built during initialize.
     */
    override fun getConfig(context: Context) : CrashReporterConfig {
        return config
    }

    /**
     * Pairs the stored token with the app version read from the context.
     */
    override fun prepareConfig(context: Context) {
        val crashToken = backtraceToken
        val netflixAppVersion = AppUtils.getAppVersion(context)
        val crashReporterConfig = CrashReporterConfig(crashToken, netflixAppVersion)
        storeConfig(crashReporterConfig)
    }

    override fun reportError(throwable: Throwable) {
        // Throwables that are not Exceptions, such as Errors, are wrapped as the cause of a new
        // Exception because send takes an Exception.
        val e = throwable as? Exception ?: Exception(throwable)
        backtraceClient.send(e)
    }


    /**
     * Runs when the object is first accessed, before any method body uses the decoder fields.
     */
    init {
        table = charArrayOf()
        modulus = '\u0003'
    }
}
