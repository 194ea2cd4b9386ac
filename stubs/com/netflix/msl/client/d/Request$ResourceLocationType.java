/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.d;

/** Runs the ESN-migration exchange of a client; the stand-in has no key exchange, so it refuses. */
public class Request$ResourceLocationType {
    public Request$ResourceLocationType(com.netflix.msl.client.JSONException client) {
    }

    /** Throws MslException (undeclared, as the library does). */
    public void AuthFailureError(com.netflix.msl.client.NoConnectionError context, String userId, com.netflix.msl.f.AuthFailureError userAuth) {
        throw Request$ResourceLocationType.<RuntimeException>sneaky(new com.netflix.msl.MslException("ESN migration needs the MSL key exchange, which the stand-in lacks"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
