/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.d;

/** Key request data (the key-exchange request a client sends). */
public abstract class NoConnectionError {
}
