/*
 * Keeps an estimate of server time and checks an authentication scheme against a stored ESN,
 * beside Gson classes for {"data":{"renewSSOToken":{reason, ssoToken}}}. recordServerTimeMs saves
 * a server timestamp with the device time it was seen, both in static fields and in Prefs.
 * getCurrentServerTime adds the device time elapsed since then to that server time, reloading from
 * Prefs when nothing was recorded in this process. ParseError compares a caller's identity with
 * the ESN given to the one-argument constructor.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Request;
import com.netflix.mediaclient.util.Prefs;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.c.valueOf;
import com.netflix.msl.c.values;
import com.netflix.msl.i.JSONException;

public final class RenewSSOTokenResponse
    implements JSONException
{
    public static class Data
    {

        @SerializedName("renewSSOToken")
        public RenewSSOToken renewSSOToken;

        public Data()
        {
        }
    }

    public static class RenewSSOToken
    {

        @SerializedName("reason")
        public String reason;
        @SerializedName("ssoToken")
        public String ssoToken;

        public RenewSSOToken()
        {
        }
    }

    public static class RootResponse
    {

        @SerializedName("data")
        public Data data;

        public RootResponse()
        {
        }
    }


    /**
     * Shared by all instances; zero means no server time has been recorded in this process.
     */
    private static long lastDeviceTimeMs = 0L;
    private static long lastServerTimeMs = 0L;
    private String esn;

    public RenewSSOTokenResponse(String s)
    {
        super();
        boolean flag;
        // Null, empty or all-whitespace ESNs are rejected, so this constructor only builds
        // instances with a non-blank esn.
        if (s != null && !"".equals(s.trim()))
            flag = false;
        else
            flag = true;
        if (flag)
        {
            throw new IllegalArgumentException("ESN missing!");
        } else
        {
            esn = s;
            return;
        }
    }

    public RenewSSOTokenResponse()
    {
    }

    public static void recordServerTimeMs(Context context, long l)
    {
        lastServerTimeMs = l;
        // Pairing the server time with the device clock at the moment it arrives is what lets
        // getCurrentServerTime advance it later.
        lastDeviceTimeMs = System.currentTimeMillis();
        Prefs.putLong(context, "netflix_server_time_ms", lastServerTimeMs);
        Prefs.putLong(context, "netflix_device_time_ms", lastDeviceTimeMs);
        if (Log.isLoggable())
            Log.d("Time", "Time.recordServerTimeMs: currentMs: %d, serverTime: %d", new Object[] {
                Long.valueOf(lastDeviceTimeMs), Long.valueOf(lastServerTimeMs)
            });
    }

    @Override
    public final void ParseError(String s, values scheme)
        throws MslEntityAuthException
    {
        // Two schemes must match this ESN; two more are accepted without an identity check.
        boolean flag;
        if (scheme == values.ParseError || scheme == valueOf.Request$ResourceLocationType)
            flag = !esn.equals(s);
        else
        if (scheme == valueOf.NetworkError || scheme == valueOf.valueOf)
            flag = false;
        else
            flag = true;
        // Any other scheme, or a matched scheme whose identity differs from esn, throws; the
        // message includes the identity and scheme.ParseError().
        if (flag)
            throw new MslEntityAuthException(com.netflix.msl.ParseError.reInit, (new StringBuilder()).append("Authentication Scheme for Device Type Not Supported ").append(s).append(":").append(scheme.ParseError()).toString());
        else
            return;
    }

    public static long getCurrentServerTime()
    {
        long elapsed;
        // If nothing is stored, Prefs returns now for both values, so the result is roughly the
        // device clock. Without an Android context both fields stay zero, and the result is the
        // raw device time.
        if (lastServerTimeMs == 0L)
        {
            long now;
            if (Log.isLoggable())
                Log.i("Time", "server time was never recorded.");
            now = System.currentTimeMillis();
            Context context = Request.getClientContext() != null ? Request.getClientContext().getAndroidContext() : null;
            if (context != null)
            {
                lastServerTimeMs = Prefs.getLong(context, "netflix_server_time_ms", now);
                lastDeviceTimeMs = Prefs.getLong(context, "netflix_device_time_ms", now);
            }
        }
        elapsed = System.currentTimeMillis() - lastDeviceTimeMs;
        // Device clock went backwards; measure elapsed time from the client context instead.
        if (elapsed < 0L)
            elapsed = System.currentTimeMillis() - Request.getClientContext().getLastUpdateTime();
        // Example: a server time of 1,000,000 is recorded at device time 900,000. At device time
        // 900,500 the elapsed time is 500, so this returns 1,000,500.
        return elapsed + lastServerTimeMs;
    }
}
