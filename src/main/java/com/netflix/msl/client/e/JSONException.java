/*
 * Runs a migration for the shared client. It reads a token, an id and an id token from the client
 * and stops quietly when any of them is missing. From these it builds a request, a store, two
 * factory maps and a context. It then passes them to the subclass hook AuthFailureError. An I/O
 * failure gets one retry, and MSL failures are turned into EsnMigrationFailedException. The store
 * is handed back to the client only after an attempt succeeds.
 */
package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.mediaclient.util.AuthenticationUtils;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.c.EventSender;
import com.netflix.msl.c.Request;
import com.netflix.msl.c.Request$ResourceLocationType;
import com.netflix.msl.c.values;
import com.netflix.msl.g.NetworkError;
import com.netflix.msl.g.valueOf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class JSONException implements ParseError {
    /**
     * The client is shared with subclasses, whose hooks read the same object again.
     */
    protected com.netflix.msl.client.JSONException ParseError;

    protected abstract void AuthFailureError(valueOf idToken, com.netflix.msl.client.NoConnectionError context, String id);

    protected abstract com.netflix.msl.c.JSONException NetworkError();

    protected abstract values NoConnectionError();

    protected abstract com.netflix.msl.c.NoConnectionError ParseError() throws MslCryptoException;

    public JSONException(com.netflix.msl.client.JSONException clients) {
        this.ParseError = clients;
    }

    @Override
    public final void JSONException() throws EsnMigrationFailedException, MslCryptoException {
        // Each of the three lookups ends the run by calling ParseError() on the client and
        // returning without an exception, so the store is never handed back.
        NetworkError token = this.ParseError.TimeoutError().JSONException();
        if (token == null) {
            this.ParseError.ParseError();
            return;
        }
        String id = this.ParseError.send().NetworkError();
        if (id == null) {
            this.ParseError.ParseError();
            return;
        }
        // The id token is found by the id read just above, so the id must be non-null first.
        valueOf idToken = this.ParseError.TimeoutError().NetworkError(id);
        if (idToken == null) {
            this.ParseError.ParseError();
            return;
        }
        // This is a subclass hook; a MslCryptoException from it ends the run before any factories
        // are built.
        com.netflix.msl.c.NoConnectionError authData = ParseError();
        Request request = new Request(this.ParseError.eventAdded(), token, authData, null);
        com.netflix.msl.client.a.AuthFailureError store = new com.netflix.msl.client.a.AuthFailureError(this.ParseError.NoConnectionError(), this.ParseError.send(), this.ParseError.valueOf());
        String identity = this.ParseError.VolleyError().AuthFailureError();
        com.netflix.msl.c.ParseError provider = this.ParseError.EventSender();
        Map factories = new HashMap();
        String mappedIdentity = this.ParseError.send().NoConnectionError(identity);
        new RenewSSOTokenResponse(mappedIdentity);
        factories.put(values.NoConnectionError, new EventSender(provider, new AuthenticationUtils()));
        factories.put(com.netflix.msl.c.valueOf.AuthFailureError, new Request$ResourceLocationType(token));
        // The subclass entry is added last, so if its key equals one of the two keys above, the
        // put replaces that earlier entry.
        factories.put(NoConnectionError(), NetworkError());
        Map exchangeFactories = new HashMap();
        exchangeFactories.put(com.netflix.msl.d.AuthFailureError.AuthFailureError, new com.netflix.msl.Request(this.ParseError.send()));
        // The builder chain sets the request, store, factories, exchange factories and an object
        // from the client, plus a JSONException$5 that holds this instance; the final
        // AuthFailureError() produces the context.
        com.netflix.msl.client.NoConnectionError context = com.netflix.msl.client.NoConnectionError.ParseError().NetworkError(request).NoConnectionError(store).AuthFailureError(factories).NetworkError(exchangeFactories).NoConnectionError(this.ParseError.valueOf()).ParseError(new JSONException$5(this)).AuthFailureError();
        try {
            // make the checked exceptions caught below reachable
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (MslException) null;
            }
            if (false) {
                throw (MslErrorException) null;
            }
            AuthFailureError(idToken, context, id);
        } catch (IOException e) {
            // retry once after an I/O failure
            try {
                // The second attempt is the last one: any Throwable from it, including unchecked
                // ones, is rethrown as a new EsnMigrationFailedException with no cause attached.
                AuthFailureError(idToken, context, id);
            } catch (Throwable retryError) {
                throw new EsnMigrationFailedException();
            }
        } catch (MslException e) {
            throw new EsnMigrationFailedException();
        } catch (MslErrorException e) {
            throw new EsnMigrationFailedException();
        }
        // This line is reached only when the first attempt succeeds or the retry after an
        // IOException succeeds.
        this.ParseError.JSONException(store);
    }
}
