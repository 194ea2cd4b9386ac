// Argument checks: assertNotNull throws for a null value.
package com.netflix.mediaclient.util;

public final class AssertUtils {
    private AssertUtils() {
    }

    public static void assertNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException("Value must not be null");
        }
    }
}
