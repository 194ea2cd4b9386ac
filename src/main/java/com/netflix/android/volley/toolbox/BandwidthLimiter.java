package com.netflix.android.volley.toolbox;

/** Sets the download bandwidth the throttled streams share (what Volley lacks; see ThrottledInputStream). */
public final class BandwidthLimiter {
    private BandwidthLimiter() {
    }

    /** The cap in bits per second, or -1 for none. */
    public static void setBitsPerSecond(long bitsPerSecond) {
        ThrottledInputStream.setLimit(bitsPerSecond);
    }
}
