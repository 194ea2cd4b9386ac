/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.d;

/** A message's peer context (none in the stand-in). */
public class Request {
}
