package com.netflix.android.volley.toolbox;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * A streaming download speed limiter.
 * <p>The limit is shared by all wrapped streams.</p>
 */
public final class ThrottledInputStream extends java.io.InputStream {

    /**
     * Start of the current burst; 0 means no burst has started yet. All of these counters are
     * static, so every wrapped stream shares one budget.
     */
    private static long windowStart;

    private static long bytesSinceSleep;

    /**
     * -1 means no limit is set.
     */
    private static long bytesPerSecond = -1L;

    /** The window (in ms) over which the actual speed is measured. */
    private static final long MEASURE_WINDOW = TimeUnit.SECONDS.toMillis(1);

    /** Length of one burst in milliseconds. */
    private static final int BURST_SCALE = 25;

    /** Number of bytes allowed per burst: bytes per second scaled down to BURST_SCALE ms. */
    private static long BURST_RATE = BURST_SCALE / TimeUnit.SECONDS.toMillis(1);

    /** Synchronization lock for all fields, as we might have competing readers. */
    private static final Object lock = new Object();

    /**
     * Sets the cap for the download speed.
     *
     * @param bitsPerSecond Bandwidth in bits per second, or -1 to remove the limit.
     */
    public static void setLimit (final long bitsPerSecond) {
        if (bitsPerSecond == -1L) {
            bytesPerSecond = -1L;
            return;
        }
        // Multiplying before dividing keeps precision: 8,000,000 bits/s gives 1,000,000 bytes/s
        // and 1,000,000 * 25 / 1000 = 25,000 bytes per burst.
        bytesPerSecond = bitsPerSecond / 8;
        BURST_RATE = (bytesPerSecond * BURST_SCALE / TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Starts at 0, so the first throttled read opens a measuring window at once.
     */
    private static long windowStartMillis;

    private static long bytesInWindow;

    /**
     * The input stream to wrap.
     * @param in the inputstream to wrap.
     */
    private ThrottledInputStream (final InputStream in) {
        this.in = in;
    }

    /** The inputstream to wrap. */
    private final InputStream in;

    /**
     * Wraps the input stream up to create speed control to be applied.
     * @param inputStream The input stream to wrap.
     * @return The wrapped stream, or the source stream itself if no limit is set.
     */
    public static InputStream wrap (final InputStream inputStream) {

        /** If there is no limit in place, there is nothing to do. */
        if (bytesPerSecond == -1L) return inputStream;

        // The limit is checked only here, so streams wrapped while no limit is set stay
        // unthrottled after setLimit.
        return new ThrottledInputStream(inputStream);
    }

    @Override public int available () throws IOException {
        return in.available();
    }

    @Override public void close () throws IOException {
        in.close();
    }

    @Override public synchronized void mark (final int readlimit) {
        in.mark(readlimit);
    }

    @Override public boolean markSupported () {
        return in.markSupported();
    }

    @Override public int read () throws IOException {
        return in.read();
    }

    /**
     * Only this overload counts bytes toward the limit; the other read methods pass straight
     * through.
     */
    @Override public int read (final byte[] buffer) throws IOException {
        final int result = in.read(buffer);
        // End of stream returns before the shared counters are touched.
        if (result < 0) {
            return result;
        }

        /** If there is no limit in place, there is nothing to do. */
        if (bytesPerSecond == -1L) return result;

        // The lock is held during the sleep, so other throttled readers wait as well.
        synchronized (lock) {

            final long nowMillis = System.currentTimeMillis();

            bytesInWindow += result;
            bytesSinceSleep += result;

            if (windowStart == 0) windowStart = nowMillis;

            if (bytesSinceSleep > BURST_RATE) {

                final long nowDoNotChangeMeLower = System.currentTimeMillis();
                /** Time spent since the current burst started. */
                final long timeSpentSpeedThrottling = nowDoNotChangeMeLower - windowStart;

                /** This is how much time we should have spent on the bytes of this burst. */
                final long optimalSpent = bytesSinceSleep * BURST_SCALE / BURST_RATE;
                // At 25,000 bytes per burst, 30,000 bytes should take 30 ms; if 10 ms have passed,
                // sleep 20 ms.
                long sleepFor = optimalSpent - timeSpentSpeedThrottling;

                /** Actual speed within the current measuring window. */
                final long timeInWindow = nowDoNotChangeMeLower - windowStartMillis;
                // -1 when no time or no bytes were measured, in which case the computed sleep is
                // kept.
                final long actualBytesPerSecond = timeInWindow > 0L &&
                        bytesInWindow > 0L ?
                        bytesInWindow * 1000L / timeInWindow : -1L;

                /** Already at or below the limit, no need to sleep. */
                if (actualBytesPerSecond != -1L && actualBytesPerSecond <= bytesPerSecond) {
                    sleepFor = 0L;
                }

                if (sleepFor > 0L)
                    try {
                        Thread.sleep(sleepFor);
                    } catch (InterruptedException e) {
                        // An interrupted sleep ends early; the read still returns its bytes.
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }

                // The burst restarts whether or not a sleep happened.
                bytesSinceSleep = 0L;
                windowStart = 0L;
            }

            /** Start a new measuring window once the current one has passed. */
            final long millis = System.currentTimeMillis();

            // This runs after the throttle check, so that check sees the whole current window.
            if (millis - windowStartMillis >= MEASURE_WINDOW) {

                windowStartMillis = millis;
                bytesInWindow = 0L;
            }
        }
        return result;

    }

    @Override public int read (final byte[] buffer, final int byteOffset, final int byteCount)
            throws IOException {
        return in.read(buffer, byteOffset, byteCount);
    }

    @Override public synchronized void reset () throws IOException {
        in.reset();
    }

    @Override public long skip (final long byteCount) throws IOException {
        return in.skip(byteCount);
    }

    @Override public String toString () {
        return in.toString();
    }

}
