/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.d;

/** Key-exchange scheme constants. */
public final class AuthFailureError {
    public static final ParseError AuthFailureError = new ParseError("ASYMMETRIC_WRAPPED");

    private AuthFailureError() {
    }
}
