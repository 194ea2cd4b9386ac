/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

/** An entity-authentication factory over a provider and the app's authentication utilities. */
public class EventSender {
    public EventSender(ParseError provider, Object authenticationUtils) {
    }
}
