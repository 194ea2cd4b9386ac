/*
 * Wraps a raw SSO-token response as body bytes plus multi-valued headers, with nested classes that
 * Gson maps from {"data":{"createSSOToken":...}}. Its static helpers fill a caller's map with
 * request headers. addHeaders adds the ESN prefix and client type, then delegates to
 * addDeviceHeaders for app, platform, form-factor and memory details.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.service.Request;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.Logger;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.Map;

public final class CreateSSOTokenResponse
{
    public static class Data
    {

        @SerializedName("createSSOToken")
        public String createSSOToken;

        public Data()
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


    public byte data[];
    public Map<String, List<String>> headers;

    public CreateSSOTokenResponse(byte bytes[], Map<String, List<String>> map)
    {
        super();
        data = bytes;
        headers = map;
    }

    public CreateSSOTokenResponse()
    {
    }

    /**
     * Writes into the given map and replaces any entries already under these keys; the form factor
     * is TABLET or PHONE, decided by Logger.isTablet.
     */
    public static void addDeviceHeaders(Context context, Map<String, String> map)
    {
        map.put("X-Netflix.appVer", "0.11.5");
        map.put("X-Netflix.androidApi", DeviceInfo.getAndroidApi());
        String s;
        if (Logger.isTablet(context))
            s = "TABLET";
        else
            s = "PHONE";
        map.put("X-Netflix.deviceFormFactor", s);
        map.put("X-Netflix.ngpSdkVer", "0.11.5+331.0954a4ba");
        map.put("X-Netflix.deviceMemoryLevel", DeviceInfo.getMemoryLevel());
    }

    /**
     * Mutates and returns the same map it was given. The client type comes from the shared client
     * context, and "gamingSdk" is sent when there is no context or its type is null.
     */
    public static Map<String, String> addHeaders(Context context, Map<String, String> map, String s)
    {
        String s1;
        PlatformClientContext platformclientcontext = Request.getClientContext();
        if (platformclientcontext != null)
            s1 = platformclientcontext.getClientType();
        else
            s1 = null;
        map.put("X-Netflix.esnPrefix", s);
        if (s1 == null)
            s1 = "gamingSdk";
        map.put("X-Netflix.clientType", s1);
        addDeviceHeaders(context, map);
        return map;
    }
}
