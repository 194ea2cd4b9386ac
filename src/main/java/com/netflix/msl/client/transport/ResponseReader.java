/*
 * Base class for readers that turn a pending MslClient request into a CreateSSOTokenResponse
 * holding the body bytes and response headers. readResponse waits for the pending channel future
 * and unwraps any failure it reports. If the request reports an error, the method passes it to a
 * handler from MslErrorHandlers and throws MslErrorException. Otherwise it reads the whole body,
 * then asks the pending request's connection for headers using the int from request.valueOf().
 * Every throwable leaves the method unwrapped via sneakyThrow.
 */
package com.netflix.msl.client.transport;

import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.mediaclient.util.MslStreamUtils;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.b.send;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.error.MslErrorHandler;
import com.netflix.msl.client.error.MslErrorHandlers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class ResponseReader {
    protected final MslClient client;

    ResponseReader(MslClient mslClient) {
        this.client = mslClient;
    }

    protected final CreateSSOTokenResponse readResponse(MslClient.PendingRequest pendingRequest) {
        try {
            Future<send.valueOf> futureChannel = pendingRequest.channel;
            com.netflix.msl.b.Request request;
            try {
                // Blocks until the channel future completes.
                send.valueOf channel = futureChannel.get();
                // A completed future with a null result is treated as a state error, not as an
                // empty response.
                if (channel == null) {
                    throw new IllegalStateException("No MslChannel");
                }
                request = channel.AuthFailureError;
            } catch (ExecutionException e) {
                // Rethrow the failure that ended the channel future.
                Throwable cause = e.getCause();
                // An MslException or RuntimeException is rethrown as is; any other cause,
                // including a checked one, is wrapped in RuntimeException.
                if (cause instanceof MslException) {
                    throw ((MslException) cause);
                }
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            com.netflix.msl.b.NetworkError error = request.ParseError();
            // Whether or not a handler is found, an error always ends in MslErrorException, so no
            // body is read.
            if (error != null) {
                MslClient mslClient = this.client;
                error.Request();
                MslErrorHandler handler = MslErrorHandlers.find(error, mslClient);
                if (handler == null) {
                    error.ParseError();
                } else {
                    handler.handle();
                }
                throw new MslErrorException(error);
            }
            // The body is fully read before the headers are looked up.
            byte[] body = MslStreamUtils.readBytes(request);
            MslUrlHttpURLConnectionImpl connection = pendingRequest.connection;
            request.valueOf();
            // The connection looks up the request under this int; if no stream was registered
            // under it, the headers come back as an empty map.
            Map<String, List<String>> responseHeaders = connection.getResponseHeaders(request.valueOf());
            return new CreateSSOTokenResponse(body, responseHeaders);
        } catch (Throwable throwable) {
            // This also catches the exceptions thrown above, such as MslErrorException, and
            // rethrows them unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with its own type; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
