/*
 * Runs the MSL agent. doInit loads the profile ids saved by MslStorage into an in-memory set, then
 * builds the MslClient and its RequestSender for the API URL after LocalEndpoint.apply. Volley
 * requests reach MSL through prepareRequest, which gives each one send as its sender, so every
 * payload goes to that one endpoint and waits for the reply. Profile switches and reset change the
 * set and write it back at once.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.deviceauth.store.DeviceAuthStore;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.webclient.LocalEndpoint;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.http.HttpClientFactory;
import com.netflix.msl.client.transport.RequestSender;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The MSL agent ("msl"): holds the MSL client of the API endpoint and carries the MSL requests of
 * the network agent's queue through it. Ready once its client is built.
 */
public class MslAgentImpl extends BaseAgent implements MslAgent {
    private static final String TAG = "nf_msl_agent";
    /** The MSL path of the API host (see MslEndpoints). */
    static final String MSL_API_URL = "https://android.prod.cloud.vendor.example/msl/android/7.64/api";

    /**
     * Holds the ids loaded in doInit and changed by prepareProfileSwitch and reset; each single
     * add, lookup and clear goes through the synchronized wrapper.
     */
    private final Set<String> knownProfiles = Collections.synchronizedSet(new HashSet<>());
    /** Keeps the profiles known to the MSL store across starts. */
    private MslStorage storage;
    /**
     * Set together in doInit and left null if the URL is rejected; volatile so a thread calling
     * send sees them once written.
     */
    private volatile MslClient client;
    private volatile RequestSender sender;
    private DeviceAuthStore deviceAuthStore;

    public MslAgentImpl(PlatformClientContext clientContext, List<String> dependencies) {
        super(clientContext, dependencies);
    }

    /** As the platform factory builds it: with the device-auth store it shares with the device-auth side. */
    public MslAgentImpl(PlatformClientContext clientContext, DeviceAuthStore deviceAuthStore, List<String> dependencies) {
        this(clientContext, dependencies);
        this.deviceAuthStore = deviceAuthStore;
    }

    @Override
    public String getName() {
        return "msl";
    }

    @Override
    protected void doInit() {
        storage = new MslStorage(getAppContext());
        // A null result is treated as an empty store, and the set starts empty.
        String stored = storage.NoConnectionError();
        if (stored != null) {
            try {
                JSONArray profiles = new JSONArray(stored);
                // For saved text ["p1","p2"] the set gets p1 and p2; unreadable text is logged and
                // init goes on with whatever ids were read.
                for (int i = 0; i < profiles.length(); i++) {
                    knownProfiles.add(profiles.getString(i));
                }
            } catch (JSONException e) {
                Log.e(TAG, "Unreadable MSL store", e);
            }
        }
        try {
            // A malformed URL ends init with MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT and no client.
            URL url = new URL(LocalEndpoint.apply(MSL_API_URL));
            client = new MslClient(new MslClient.Config(new MslClient.Endpoint(url)), new HttpClientFactory());
            sender = new RequestSender(client);
        } catch (MalformedURLException e) {
            Log.e(TAG, "Bad MSL endpoint", e);
            initCompleted(CommonStatus.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
            return;
        }
        // Reached only when both the client and the sender were built.
        initCompleted(CommonStatus.OK);
    }

    public MslClient mslClient() {
        return client;
    }

    /** Sends a payload to the MSL endpoint and waits for its reply. */
    CreateSSOTokenResponse send(String payload, Map<String, String> headers) {
        // Reads the volatile sender once so the send and the wait use the same instance; the
        // payload goes as UTF-8 bytes to the client's configured URL.
        RequestSender s = sender;
        MslClient.PendingRequest pending = s.sendRequest(client.getConfig().getEndpoint().getUrl(),
                payload.getBytes(StandardCharsets.UTF_8), headers, TAG, Collections.emptyList());
        return s.awaitResponse(pending);
    }

    @Override
    public void prepareRequest(MSLVolleyRequest<?> request) {
        // A prepared request reaches MSL only through this agent's send; executeMslRequest throws
        // if this step was skipped.
        request.setMslSender(this::send);
    }

    @Override
    public boolean isReady() {
        return isInitComplete();
    }

    /** Profiles known to the MSL store (a profile switch or login adds one). */
    @Override
    public boolean hasProfile(String profileGuid) {
        return knownProfiles.contains(profileGuid);
    }

    /**
     * credUserId is not read; the profile id is added (a repeat leaves the set unchanged) and the
     * store is rewritten at once.
     */
    public void prepareProfileSwitch(String credUserId, String profileId) {
        knownProfiles.add(profileId);
        saveStore();
    }

    /**
     * Writes the ids as a JSON array, e.g. {a} as ["a"], the text doInit parses on the next start;
     * before doInit has made storage, nothing is written.
     */
    private void saveStore() {
        if (storage != null) {
            storage.ParseError(new JSONArray(new HashSet<>(knownProfiles)).toString());
        }
    }

    @Override
    public void addAgentReadyListener(AgentReadyListener<Agent> listener) {
        addReadyListener(listener);
    }

    /** The MSL stand-in stores no re-authorization data. */
    @Override
    public MslRestoreData restoreData() {
        return null;
    }

    @Override
    public void sendRequest(MSLRequest request) {
        throw new UnsupportedOperationException("MSLRequest is not carried by the MSL stand-in");
    }

    @Override
    public void sendRequest(String path, String payload) {
        // The path is not read: every payload goes to the client's one endpoint with no extra
        // headers, and the reply is dropped.
        send(payload, Collections.emptyMap());
    }

    @Override
    public Status handleError(MslErrorException exception) {
        Log.e(TAG, "MSL error: " + exception.getMessage());
        // Every MSL error maps to INTERNAL_ERROR; only its message is logged.
        return CommonStatus.INTERNAL_ERROR;
    }

    @Override
    public void reset() {
        // Writes an empty array, so the next start also begins with no known profiles.
        knownProfiles.clear();
        saveStore();
    }

    @Override
    public boolean hasKey(String name) {
        // Both overloads answer false for any name and type.
        return false;
    }

    @Override
    public boolean hasKey(String name, String type) {
        return false;
    }
}
