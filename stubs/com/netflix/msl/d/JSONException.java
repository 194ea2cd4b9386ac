/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.d;

/** Key response data. */
public abstract class JSONException {
}
