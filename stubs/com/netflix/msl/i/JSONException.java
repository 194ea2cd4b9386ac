/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.i;

import com.netflix.msl.MslEntityAuthException;

/** Checks an entity identity against a scheme; throws when the identity may not use it. */
public interface JSONException {
    void ParseError(String identity, com.netflix.msl.c.values scheme) throws MslEntityAuthException;
}
