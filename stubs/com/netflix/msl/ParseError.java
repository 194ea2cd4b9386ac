/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

/** An MSL error code (the codes the app's code names). */
public final class ParseError {
    public static final ParseError JSONException = new ParseError(5000, "encoding error");
    public static final ParseError reInit = new ParseError(3000, "entity authentication scheme not supported");

    private final int code;
    private final String message;

    ParseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
