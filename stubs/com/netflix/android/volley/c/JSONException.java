/*
 * Stand-in for an obfuscated library class, with the members ClLogger calls: a saved crash report. ParseError()
 * gives its CLv2 JSON (null when the saved text is not JSON); toString() gives the saved text.
 */
package com.netflix.android.volley.c;

import org.json.JSONObject;

public class JSONException {
    private final String report;

    public JSONException(String report) {
        this.report = report;
    }

    public JSONObject ParseError() {
        try {
            return new JSONObject(report);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return report;
    }
}
