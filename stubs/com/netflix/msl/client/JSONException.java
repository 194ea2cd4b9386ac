/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client;

/** The MSL client's context as the ESN migration uses it. */
public abstract class JSONException {
    /** The store. */
    public abstract com.netflix.msl.client.a.AuthFailureError TimeoutError();

    public abstract com.netflix.msl.client.b.Request$ResourceLocationType send();

    public abstract com.netflix.msl.i.AuthFailureError eventAdded();

    public abstract com.netflix.msl.client.b.NoConnectionError NoConnectionError();

    public abstract com.netflix.msl.client.b.ParseError valueOf();

    public abstract com.netflix.msl.client.b.ParseError VolleyError();

    public abstract com.netflix.msl.c.ParseError EventSender();

    /** The migration could not run. */
    public abstract void ParseError();

    /** Takes the store of a finished migration. */
    public abstract void JSONException(com.netflix.msl.client.a.AuthFailureError store);

    /** The MSL channel and URL. */
    public abstract static class JSONException_2 {
        /** The MSL server of the channel, or null when its URL is not known. */
        public abstract Server NoConnectionError();

        public interface Server {
            /** Resets the server. */
            void NoConnectionError();
        }
    }
}
