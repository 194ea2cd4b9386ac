/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

/** An entity-authentication scheme; ParseError() gives its name. */
public class values {
    public static final values ParseError = new values("NONE");
    public static final values NoConnectionError = new values("RSA");
    public static final values JSONException = new values("X509");

    private final String name;

    protected values(String name) {
        this.name = name;
    }

    public String ParseError() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
