/*
 * Supplies the hooks that the JSONException migration base leaves abstract. It returns the
 * constant valueOf.Request$ResourceLocationType as the key for its own factory entry. It builds
 * the auth data and that factory from the identity string in ParseError.VolleyError(). The
 * per-attempt step wraps the shared client in a Request$ResourceLocationType and runs it with the
 * built context and id.
 */
package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.c.send;
import com.netflix.msl.c.values;
import com.netflix.msl.client.d.Request$ResourceLocationType;
import com.netflix.msl.g.valueOf;

final class AuthFailureError extends JSONException {

    AuthFailureError(com.netflix.msl.client.JSONException clients) {
        super(clients);
    }

    @Override
    protected final values NoConnectionError() {
        return com.netflix.msl.c.valueOf.Request$ResourceLocationType;
    }

    @Override
    protected final com.netflix.msl.c.NoConnectionError ParseError() throws MslCryptoException {
        // A MslCryptoException from building the auth data is declared here and passes straight
        // out of JSONException.JSONException().
        return com.netflix.msl.client.j.AuthFailureError.NoConnectionError(ParseError.VolleyError());
    }

    @Override
    protected final com.netflix.msl.c.JSONException NetworkError() {
        return new send(new RenewSSOTokenResponse(ParseError.VolleyError().AuthFailureError()));
    }

    @Override
    protected final void AuthFailureError(valueOf idToken, com.netflix.msl.client.NoConnectionError context, String id) {
        // The base class may call this step twice, because it retries once after an IOException.
        // Each call builds a new request object and a new f.AuthFailureError from the client's
        // current state.
        new Request$ResourceLocationType(this.ParseError).AuthFailureError(context, id, new com.netflix.msl.f.AuthFailureError(this.ParseError.eventAdded(), this.ParseError.TimeoutError().JSONException(), idToken, this.ParseError.VolleyError().AuthFailureError(), null));
    }
}
