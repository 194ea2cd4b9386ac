/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.d;

/** A key-exchange scheme. */
public class ParseError {
    private final String name;

    public ParseError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
