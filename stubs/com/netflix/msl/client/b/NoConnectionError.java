/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. The store
 * persistence interface the app implements (MslStorage): the MSL store JSON and the ECC and RSA stores' JSON. */
package com.netflix.msl.client.b;

public interface NoConnectionError {
    /** The MSL store JSON, or null. */
    String NoConnectionError();

    void ParseError(String json);

    /** The ECC store JSON, or null. */
    String AuthFailureError();

    void AuthFailureError(String json);

    /** The RSA store JSON, or null. */
    String JSONException();

    void JSONException(String json);
}
