/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client;

import java.util.Map;

/** An MSL context, made by the builder ParseError() gives. */
public class NoConnectionError {
    public static Builder ParseError() {
        return new Builder();
    }

    public static class Builder {
        public Builder NetworkError(com.netflix.msl.c.Request entityAuthData) {
            return this;
        }

        public Builder NoConnectionError(com.netflix.msl.client.a.AuthFailureError store) {
            return this;
        }

        public Builder AuthFailureError(Map entityAuthFactories) {
            return this;
        }

        public Builder NetworkError(Map keyExchangeFactories) {
            return this;
        }

        public Builder NoConnectionError(com.netflix.msl.client.b.ParseError device) {
            return this;
        }

        public Builder ParseError(Object callbacks) {
            return this;
        }

        public NoConnectionError AuthFailureError() {
            return new NoConnectionError();
        }
    }
}
