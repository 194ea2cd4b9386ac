// Base64 text of bytes (no line breaks).
package com.netflix.mediaclient.util;

import android.util.Base64;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
