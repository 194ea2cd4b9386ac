/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.b;

/** What the app provides the MSL client (MslClientServiceProvider): user, storage, endpoints, crypto, errors. */
public interface Request$ResourceLocationType {
    /** The current profile's guid. */
    String AuthFailureError();

    /** The stored current profile id. */
    String NetworkError();

    /** The user id an identity maps to. */
    String NoConnectionError(String value);

    /** MSL asks for a logout. */
    void ParseError();

    /** The user id of the credentials. */
    String JSONException();

    Request Request();

    /** Shows a message to the user. */
    void NetworkError(String message);

    NoConnectionError Request$ResourceLocationType();

    AuthFailureError ServerError();

    /** Logs an MSL failure. */
    void AuthFailureError(String message);

    com.netflix.msl.d.Request$ResourceLocationType valueOf();

    /** The crypto provider of a name, or null. */
    AuthFailureError JSONException(String name);

    /** MSL asks for an ESN migration. */
    void NoConnectionError();
}
