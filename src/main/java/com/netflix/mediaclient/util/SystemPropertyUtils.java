// Reads an Android system property (android.os.SystemProperties.get), or the default when it can't be read.
package com.netflix.mediaclient.util;

public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    public static String get(String key, String defaultValue) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, key, defaultValue);
            return value != null ? (String) value : defaultValue;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }
}
