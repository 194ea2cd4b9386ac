/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

/** An encoder format. */
public class EventSender {
}
