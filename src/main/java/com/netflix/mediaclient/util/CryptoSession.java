/*
 * Carries one crypto session's data, with a string form that prints its byte fields in Base64,
 * plus static helpers that read this app's own package record, convert between bytes and hex text,
 * and pad data to 16-byte blocks. The helpers share no state, so they can be called in any order.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;

public final class CryptoSession {
    public byte[] keyRequestData;
    public RegisterPushConsentResponse keySetId;
    public byte[] sessionId;

    /**
     * Reads this app's own install time in milliseconds since the epoch, and returns -1 when the
     * package can't be found.
     */
    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Returns null when the package can't be found or has no launcher activity, so callers must
     * check the result before starting it.
     */
    public static Intent getLaunchIntent(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return null;
            }
            return context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getLibraryVersion() {
        return "0.11.5";
    }

    public static long getLastUpdateTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CryptoSession{keySetId=");
        stringBuilder.append(this.keySetId);
        stringBuilder.append(", sessionId=");
        // Flag 2 is Base64.NO_WRAP, so no line breaks appear; a null sessionId prints as empty
        // text, while a null keyRequestData prints as null.
        stringBuilder.append(this.sessionId == null ? "" : Base64.encodeToString(this.sessionId, 2));
        stringBuilder.append(", keyRequestData=");
        stringBuilder.append(this.keyRequestData == null ? null : Base64.encodeToString(this.keyRequestData, 2));
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null!");
        }
        // Unlike the other package lookups here, this one maps any Throwable to a null result, not
        // only NameNotFoundException.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.versionName;
        } catch (Throwable th) {
            return null;
        }
    }

    public static byte[] hexToBytes(String str) {
        byte[] bArr = new byte[(str.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            // Each byte comes from two digits: "0AFF" gives {10, -1}, because "FF" parses to 255
            // and byteValue wraps it to -1. A single leftover digit at the end of odd-length text
            // is dropped, and non-hex text throws NumberFormatException.
            bArr[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bArr;
    }

    public static String bytesToHex(byte[] bArr) {
        String str = "0123456789ABCDEF";
        if (bArr == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(bArr.length << 1);
        for (byte b : bArr) {
            // Masking after the shift removes sign extension: byte -1 gives 15 for both digits and
            // prints "FF".
            stringBuilder.append(str.charAt((b >> 4) & 15)).append(str.charAt(b & 15));
        }
        return stringBuilder.toString();
    }

    public static byte[] addPadding(byte[] bArr) {
        if (bArr == null) {
            throw new IllegalArgumentException("Input array is null!");
        }
        Log.d("nf_crypto", "Array size: " + bArr.length);
        Log.d("nf_crypto", "Block size: 16");
        // Always adds 1 to 16 bytes, each holding the pad count: 20 bytes get 12 (total 32), 16
        // bytes get a whole extra block of 16, and an empty array becomes 16 bytes.
        int length = (byte) (16 - (bArr.length % 16));
        Log.d("nf_crypto", "Padding: " + String.valueOf(length));
        byte[] bArr2 = new byte[(bArr.length + length)];
        for (int i = 0; i < bArr.length; i++) {
            bArr2[i] = bArr[i];
        }
        for (int i2 = 0; i2 < length; i2++) {
            bArr2[bArr.length + i2] = (byte) length;
        }
        return bArr2;
    }
}
