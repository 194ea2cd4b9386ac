/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.c;

import com.netflix.msl.MslCryptoException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** An HMAC-SHA256 signer: JSONException(data) takes the data, ParseError() gives its signature. */
public class ParseError {
    private final byte[] key;
    private byte[] data = new byte[0];

    public ParseError(byte[] key) {
        this.key = key;
    }

    public ParseError JSONException(byte[] data) {
        this.data = data;
        return this;
    }

    public byte[] ParseError() throws MslCryptoException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new MslCryptoException(com.netflix.msl.AuthFailureError.OsVersion, e);
        }
    }
}
