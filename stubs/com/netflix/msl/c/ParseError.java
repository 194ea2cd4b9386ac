/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

/** The provider of an entity-authentication factory. */
public interface ParseError {
}
