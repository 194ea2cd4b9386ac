// Stand-in for the app's own logging facade: the members its callers call, written through android.util.Log.
// disable() turns all logging off for the rest of the process (isEnabled()/isLoggable() then answer false).
package com.netflix.mediaclient;

public final class Log {
    /**
     * Volatile, so a disable() made on one thread is seen by every other thread at its next
     * logging call.
     */
    private static volatile boolean enabled = true;

    private Log() {
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Ignores tag and level: it answers the same flag as isEnabled(), so a caller's guard passes
     * for every level until disable().
     */
    public static boolean isLoggable() {
        return enabled;
    }

    /**
     * Not gated by the flag, so the stack trace text is still built after disable() for callers
     * that put it somewhere other than the log.
     */
    public static String getStackTraceString(Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    /**
     * Returns fmt untouched when there are no args, so a plain message such as "50% done" never
     * reaches String.format, which would throw on it; with args, "%d left" and 3 give "3 left",
     * and a pattern that does not match its args throws IllegalFormatException.
     */
    private static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }

    // verbose
    public static void v(String tag, String msg) {
        if (enabled) android.util.Log.v(tag, msg);
    }

    /**
     * A call with only a message binds to the two-argument v(tag, msg), so such messages are never
     * formatted; format runs only inside the enabled check, so after disable() it costs nothing
     * and cannot throw.
     */
    public static void v(String tag, String fmt, Object... args) {
        if (enabled) android.util.Log.v(tag, format(fmt, args));
    }

    /**
     * This and the debug, info, warn and error aliases below only forward to the single-letter
     * methods, so a change in behavior belongs in those.
     */
    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void verboseFormat(String tag, String fmt, Object... args) {
        v(tag, fmt, args);
    }

    // debug
    public static void d(String tag, String msg) {
        if (enabled) android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String fmt, Object... args) {
        if (enabled) android.util.Log.d(tag, format(fmt, args));
    }

    /**
     * Takes the throwable before the message while android.util.Log.d wants it last, so the order
     * is swapped here; the i overload below keeps Android's order instead.
     */
    public static void d(String tag, Throwable t, String msg) {
        if (enabled) android.util.Log.d(tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String fmt, Object... args) {
        d(tag, fmt, args);
    }

    public static void Debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debugFormat(String tag, String fmt, Object... args) {
        d(tag, fmt, args);
    }

    public static void debugf(String tag, String fmt, Object... args) {
        d(tag, fmt, args);
    }

    public static void debugWithThrowable(String tag, Throwable t, String msg) {
        d(tag, t, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logf(String tag, String fmt, Object... args) {
        d(tag, fmt, args);
    }

    public static void logFormat(String tag, String fmt, Object... args) {
        d(tag, fmt, args);
    }

    // info
    public static void i(String tag, String msg) {
        if (enabled) android.util.Log.i(tag, msg);
    }

    public static void i(String tag, String fmt, Object... args) {
        if (enabled) android.util.Log.i(tag, format(fmt, args));
    }

    public static void i(String tag, String msg, Throwable t) {
        if (enabled) android.util.Log.i(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String tag, String fmt, Object... args) {
        i(tag, fmt, args);
    }

    public static void infoFormat(String tag, String fmt, Object... args) {
        i(tag, fmt, args);
    }

    public static void infof(String tag, String fmt, Object... args) {
        i(tag, fmt, args);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void write(String tag, String msg) {
        i(tag, msg);
    }

    // warn
    public static void w(String tag, String msg) {
        if (enabled) android.util.Log.w(tag, msg);
    }

    public static void w(String tag, String fmt, Object... args) {
        if (enabled) android.util.Log.w(tag, format(fmt, args));
    }

    /**
     * Throwable first like d(tag, t, msg), reordered for android.util.Log.w.
     */
    public static void w(String tag, Throwable t, String msg) {
        if (enabled) android.util.Log.w(tag, msg, t);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void warnFormat(String tag, String fmt, Object... args) {
        w(tag, fmt, args);
    }

    public static void warnf(String tag, String fmt, Object... args) {
        w(tag, fmt, args);
    }

    public static void logWarning(String tag, String msg) {
        w(tag, msg);
    }

    // error
    public static void e(String tag, String msg) {
        if (enabled) android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String fmt, Object... args) {
        if (enabled) android.util.Log.e(tag, format(fmt, args));
    }

    /**
     * A call such as e(tag, "msg", throwable) binds here, not to the varargs e(tag, fmt, args),
     * because Java tries fixed-arity overloads first; the throwable is thus logged with its stack
     * trace rather than taken as a format argument.
     */
    public static void e(String tag, String msg, Throwable t) {
        if (enabled) android.util.Log.e(tag, msg, t);
    }

    public static void e(String tag, Throwable t, String msg) {
        e(tag, msg, t);
    }

    /**
     * Formats before reaching the enabled check in e(tag, msg, t), so with this overload, and
     * errorf, which calls it, the pattern is still formatted, and can still throw, after
     * disable().
     */
    public static void e(String tag, Throwable t, String fmt, Object... args) {
        e(tag, format(fmt, args), t);
    }

    /**
     * Every error alias from here on funnels into one of the e overloads above, so the flag is
     * checked only in e(tag, msg), e(tag, fmt, args) and e(tag, msg, t).
     */
    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String fmt, Object... args) {
        e(tag, fmt, args);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void error(String tag, Throwable t, String msg) {
        e(tag, msg, t);
    }

    public static void Error(String tag, String msg) {
        e(tag, msg);
    }

    public static void ErrorWithCause(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void NoConnectionError(String tag, String msg) {
        e(tag, msg);
    }

    public static void errorf(String tag, Throwable t, String fmt, Object... args) {
        e(tag, t, fmt, args);
    }

    public static void exception(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logThrowable(String tag, Throwable t, String msg) {
        e(tag, msg, t);
    }

    public static void wtf(String tag, String msg) {
        if (enabled) android.util.Log.wtf(tag, msg);
    }
}
