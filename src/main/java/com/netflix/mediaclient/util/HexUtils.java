// Lower-case hex text of bytes.
package com.netflix.mediaclient.util;

public final class HexUtils {
    private HexUtils() {
    }

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] data) {
        // Two characters per byte; an empty array gives an empty string.
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0xf drops the sign bits the shift carries, so byte -1 (0xff) gives 'f' then
            // 'f'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }
}
