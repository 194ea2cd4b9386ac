/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client;

/** An MSL client over a device and a service provider (made through a hidden class lookup). */
public abstract class valueOf {
}
