package com.netflix.mediaclient.service.deviceauth;

/**
 * The server environment the endpoints point at. A debug setting stores it by ordinal.
 */
public enum EdgeStack {
    PROD,
    STAGING,
    INT,
    TEST;

    // An ordinal out of range gives PROD.
    public static EdgeStack fromOrdinal(int ordinal) {
        EdgeStack[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : PROD;
    }

    // The ordinal of the stack with this name, -1 for a name that is no stack.
    public static int fromName(String name) {
        for (EdgeStack stack : values()) {
            if (stack.name().equals(name)) {
                return stack.ordinal();
            }
        }
        return -1;
    }

    public static boolean isValid(int ordinal) {
        return ordinal >= 0 && ordinal < values().length;
    }
}
