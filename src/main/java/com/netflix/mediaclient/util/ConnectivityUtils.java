// Network state from the ConnectivityManager.
package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityUtils {
    private ConnectivityUtils() {
    }

    public enum NetworkType {
        wifi
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        // With no connectivity service the result is null, the same as when there is no active
        // network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // False with no service, no active network, or an active network that is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
