/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.f;

/** User-authentication data. */
public class ParseError {
}
