/* Stand-in for the renamed JSON library (the org.json of the platform under another package): the classes the MSL files call, over org.json. */
package com.netflix.android.org.json;

/** org.json.JSONObject whose put throws no checked exception. */
public class JSONObject extends org.json.JSONObject {
    @Override
    public JSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
