/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

/** The message input a reply is read from. */
public class init {
}
