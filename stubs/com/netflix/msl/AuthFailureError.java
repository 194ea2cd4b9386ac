/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

/** More MSL error codes. */
public final class AuthFailureError {
    public static final ParseError OsVersion = new ParseError(1000, "crypto error");

    private AuthFailureError() {
    }
}
