/*
 * Sends GraphQL operations through the real MSL agent and a Volley queue whose network uses an MSL
 * HTTP stack over plain HttpURLConnection, to a local backend on loopback. Replies and failures
 * land in two shared references that the tests poll while idling the main looper. One test sends a
 * hand-built request, and another runs an Apollo query through the MSL engine on its own thread. A
 * third points at a closed port and expects a network error, and the last checks that known
 * profiles survive across agent instances.
 */
package com.netflix.mediaclient.service.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MslAgentImpl;
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest;
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack;
import com.netflix.mediaclient.service.webclient.LocalEndpoint;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import backend.StandInBackend;
import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.api.ApolloResponse;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.request.DataRequestSender;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** A GraphQL operation (through the Apollo engine, or as a request) over the "msl" Volley queue, the MSL agent and HTTP to the stand-in backend on loopback. */
@RunWith(RobolectricTestRunner.class)
public class MslNetworkPathTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the raw reply body from handleResponse, while failure holds the status from onFailure;
     * the polling loop stops as soon as either is set.
     */
    private final AtomicReference<String> reply = new AtomicReference<>();
    private final AtomicReference<Status> failure = new AtomicReference<>();
    private RequestQueue queue;

    @After
    public void tearDown() {
        LocalEndpoint.set(null);
        if (queue != null) {
            queue.stop();
        }
    }

    /**
     * Points the endpoint at the given origin, initializes an MSL agent and starts a cache-less
     * queue; the queue is kept in the field so tearDown can stop it.
     */
    private MslAgentImpl startQueue(String origin) {
        LocalEndpoint.set(origin);
        MslAgentImpl msl = new MslAgentImpl(() -> context, Collections.emptyList());
        msl.initialize(null);
        queue = new RequestQueue(new NoCache(), new DispatchingNetwork(context,
                new MSLHttpStack(context, url -> (HttpURLConnection) url.openConnection(), 10000)));
        queue.start();
        return msl;
    }

    private void send(String origin) throws InterruptedException {
        MslAgentImpl msl = startQueue(origin);
        // The request carries a fixed NgpSdkConfig operation, claims no user tokens, and records
        // its reply or failure in the fields.
        GraphQLMSLVolleyRequest request = new GraphQLMSLVolleyRequest() {
            public Object requestType() { return "graphql"; }
            public Object handleResponse(String response) { reply.set(response); return response; }
            public boolean hasUserTokens() { return false; }
            public String getSession() { return logEvent(); }
            public String handleExclusiveSession() { return "test"; }
            public String logEvent() { return "{\"operationName\":\"NgpSdkConfig\",\"variables\":{},\"query\":\"query NgpSdkConfig\"}"; }
            public void shouldSample() { }
            public void onFailure(Status status) { failure.set(status); }
        };
        // A 2000 ms timeout with zero retries makes a dead endpoint fail once and quickly instead
        // of being retried.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2000, 0, 1f));
        msl.prepareRequest(request);
        queue.add(request);
        // Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper each round so
        // callbacks posted there can run.
        for (int i = 0; i < 200 && reply.get() == null && failure.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void operationReachesBackendAndReplyComesBackParsed() throws Exception {
        StandInBackend backend = StandInBackend.start(0);
        try {
            send("http://127.0.0.1:" + backend.port());
        } finally {
            backend.stop();
        }
        assertTrue("no reply, failure=" + failure.get(), reply.get() != null);
        assertTrue(new JSONObject(reply.get()).getJSONObject("data").has("ngpSdkConfig"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void apolloOperationGoesThroughEngineAndComesBackParsed() throws Exception {
        StandInBackend backend = StandInBackend.start(0);
        AtomicReference<Object> result = new AtomicReference<>();
        try {
            MslAgentImpl msl = startQueue("http://127.0.0.1:" + backend.port());
            // What the network agent does with an MSL request: the MSL agent prepares it, the "msl" queue takes it.
            DataRequestSender sender = new DataRequestSender() {
                public boolean addDataRequest(NetflixDataRequest request) {
                    msl.prepareRequest((MSLVolleyRequest<?>) request);
                    queue.add((com.android.volley.Request<?>) request);
                    return true;
                }
                public boolean addRequest(NetflixDataRequest request) { return addDataRequest(request); }
            };
            // The MSL engine replaces Apollo's HTTP transport, so the query goes through the
            // sender and the msl queue to the endpoint set by startQueue.
            ApolloClient apollo = new ApolloClient.Builder().serverUrl("https://android.ngp.prod.cloud.vendor.example/graphql")
                    .httpEngine(new MslVolleyHttpEngine(sender)).build();
            // The query runs in runBlocking on a separate thread, and join waits at most 10
            // seconds; any throwable is stored in result so the assertion message shows it.
            Thread call = new Thread(() -> {
                try {
                    // The lambda is cast to a raw Function2 so Java can hand the continuation to
                    // Apollo's suspending execute.
                    result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (Function2) (scope, cont) -> apollo.query(new NgpLoginConfigurationQuery()).execute((Continuation) cont)));
                } catch (Throwable t) {
                    result.set(t);
                }
            });
            call.start();
            call.join(10000);
        } finally {
            backend.stop();
        }
        assertTrue("reply: " + result.get(), result.get() instanceof ApolloResponse);
        NgpLoginConfigurationQuery.Data data = (NgpLoginConfigurationQuery.Data) ((ApolloResponse<?>) result.get()).data;
        assertTrue(data.getNgpLoginConfiguration() != null && data.getCountries() != null && !data.getCountries().isEmpty());
    }

    @Test
    public void unreachableEndpointReportsNetworkError() throws Exception {
        // Starting and then stopping a backend yields a port no longer listened on, so the request
        // fails as a general network error and no reply is recorded.
        StandInBackend backend = StandInBackend.start(0);
        int port = backend.port();
        backend.stop();
        send("http://127.0.0.1:" + port);
        assertEquals(StatusCode.NET_GENERAL_NETWORK_ERROR, failure.get().getStatusCode());
        assertEquals(null, reply.get());
    }

    /** The profiles the MSL store knows outlive the agent (a cold start keeps its signed-in user) until a reset. */
    @Test
    public void storeKeepsKnownProfilesAcrossStartsUntilReset() {
        // prepareProfileSwitch makes p1 known to the MSL store, and a second agent built
        // afterwards still finds it. After reset, a third agent does not.
        MslAgentImpl first = new MslAgentImpl(() -> context, Collections.emptyList());
        first.initialize(null);
        first.prepareProfileSwitch(null, "p1");
        MslAgentImpl second = new MslAgentImpl(() -> context, Collections.emptyList());
        second.initialize(null);
        assertTrue(second.hasProfile("p1"));
        second.reset();
        MslAgentImpl third = new MslAgentImpl(() -> context, Collections.emptyList());
        third.initialize(null);
        assertFalse(third.hasProfile("p1"));
    }
}
