/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** An MSL object: put (NetworkError), getString (ServerError), opt (ParseError), getInt (JSONException), getBytes (AuthFailureError). */
public class eventAdded {
    private final Map<String, Object> values = new HashMap<>();

    public eventAdded NetworkError(String key, Object value) {
        values.put(key, value);
        return this;
    }

    private Object get(String key) throws MslEncoderException {
        Object value = values.get(key);
        if (value == null) {
            throw new MslEncoderException("no value for " + key);
        }
        return value;
    }

    public String ServerError(String key) throws MslEncoderException {
        // Any stored value comes back as text here, a number included, while the MSL library's
        // MslObject.getString throws MslEncoderException for a value that is not a string.
        return String.valueOf(get(key));
    }

    public String ParseError(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public byte[] ParseError(String key, byte[] defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : toBytes(value);
    }

    public int JSONException(String key) throws MslEncoderException {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    public byte[] AuthFailureError(String key) throws MslEncoderException {
        return toBytes(get(key));
    }

    private static byte[] toBytes(Object value) {
        return value instanceof byte[] ? (byte[]) value : Base64.getDecoder().decode(String.valueOf(value));
    }
}
