/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/** The context of one MSL message: its flags, user, auth data, key requests and payload writer. */
public interface NoConnectionError {
    boolean AuthFailureError();

    /** Non-replayable. */
    boolean EventSender();

    /** The remote entity identity. */
    String ParseError();

    /** Integrity protected. */
    boolean values();

    /** Send entity auth data with the master token. */
    boolean Request();

    /** Encrypted. */
    boolean Request$ResourceLocationType();

    /** The user id. */
    String TimeoutError();

    /** Restrict entity auth data with the master token to renewal. */
    boolean valueOf();

    /** The user-auth data. */
    com.netflix.msl.f.ParseError JSONException(ParseError serviceTokenName, boolean userIdTokenRevoked, boolean isDecrypted);

    /** The debug context. */
    ServerError VolleyError();

    com.netflix.msl.client.d.Request NetworkError();

    /** The key request data. */
    Set<com.netflix.msl.d.NoConnectionError> JSONException();

    /** Reads a reply's input. */
    void NoConnectionError(com.netflix.msl.io.init init, InputStream is);

    /** Writes the payload. */
    void AuthFailureError(Request$ResourceLocationType payloadStream) throws IOException;

    /** Receives the entity-auth data. */
    void NetworkError(eventAdded entityAuthenticationData, boolean isDecrypted);

    /** The service-token crypto contexts. */
    Map<String, com.netflix.msl.a.values> NoConnectionError();

    /** A service-token name. */
    interface ParseError {
    }
}
