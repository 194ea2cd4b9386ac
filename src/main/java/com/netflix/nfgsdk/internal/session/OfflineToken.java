/*
 * Holds an offline token and its expiry time in memory, and persists only the token string in
 * preferences under pref_ngp_offlinetoken. store saves the string and derives the expiry from it
 * through a reflective call. load restores both from preferences, but only while expiryTimeMs is
 * -1. isValid compares the expiry with the wall clock, and clear resets both fields and writes
 * null to the preference.
 */
package com.netflix.nfgsdk.internal.session;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.runtime.EncodedClasses;
import com.netflix.mediaclient.util.PreferenceUtils;

public class OfflineToken {
    /**
     * -1 means no token is held in memory. load treats it as the signal to read from preferences.
     */
    public long expiryTimeMs = -1;
    public String token = "";

    OfflineToken() {
    }

    public void store(Context context, String str) {
        try {
            OfflineToken offlineToken = this;
            // A null token changes nothing: neither the preferences nor the fields are touched.
            if (str != null) {
                // The token is written before its expiry is derived. If the derivation throws,
                // preferences hold the new token while the fields keep their old values.
                PreferenceUtils.putString(context, "pref_ngp_offlinetoken", str);
                long expiry;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The expiry time is read through a class resolved at runtime
                    expiry = (Long) ((Class) EncodedClasses.resolve(306 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)), View.MeasureSpec.getMode(0) + 46, (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("NoConnectionError", String.class).invoke(null, new Object[]{str});
                } catch (Throwable e) {
                    // Unwraps the exception thrown inside the reflectively called method so
                    // callers see the original.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                offlineToken.expiryTimeMs = expiry;
                offlineToken.token = str;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // An expiry of zero or less counts as valid, for example -1 after clear, even with an
        // empty token. Otherwise the token is expired only once now passes the expiry: with expiry
        // 1000, now 1000 is valid and now 1001 is not.
        if (0 >= this.expiryTimeMs || currentTimeMillis <= this.expiryTimeMs) {
            Log.debug("nf_gameSession", "isValid yes");
            return true;
        }
        Log.warnFormat("nf_gameSession", "isValid offline token expired offlineTokenExpiryTimeMs=%d, currentTime=%d", Long.valueOf(this.expiryTimeMs), Long.valueOf(currentTimeMillis));
        return false;
    }

    public void clear(Context context) {
        this.token = "";
        this.expiryTimeMs = -1;
        PreferenceUtils.putString(context, "pref_ngp_offlinetoken", null);
    }

    public void load(Context context) {
        try {
            OfflineToken offlineToken = this;
            // Once an expiry is set, load does nothing, so a token already stored or loaded is not
            // overwritten from preferences.
            if (offlineToken.expiryTimeMs == -1) {
                String stored = PreferenceUtils.getString(context, "pref_ngp_offlinetoken", null);
                if (stored != null) {
                    long expiry;
                    try {
                        // The expiry time is read through a class resolved at runtime
                        expiry = (Long) ((Class) EncodedClasses.resolve(305 - View.MeasureSpec.getSize(0), Process.getGidForName("") + 47, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getDeclaredMethod("NoConnectionError", String.class).invoke(null, new Object[]{stored});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    offlineToken.expiryTimeMs = expiry;
                    offlineToken.token = stored;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets the original throwable propagate unchanged through a
        // method that declares no exceptions.
        throw (T) thrown;
    }
}
