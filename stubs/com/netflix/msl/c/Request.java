/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

/** The entity-authentication data of an ESN migration: the old master token and the new entity's data. */
public class Request {
    public Request(com.netflix.msl.i.AuthFailureError ctx, com.netflix.msl.g.NetworkError masterToken, NoConnectionError authData, Object extra) {
    }
}
