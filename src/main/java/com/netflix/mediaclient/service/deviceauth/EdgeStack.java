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
}
