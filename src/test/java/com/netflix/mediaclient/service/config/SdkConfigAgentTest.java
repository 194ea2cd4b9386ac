/*
 * Starts a platform of real network, MSL and SDK config agents against a local backend seeded from
 * the default seed file, with one flag changed. It then waits for the config agent to pick up that
 * flag. It checks three things: the platform reports OK once, the config agent is registered as
 * the ConfigurationAgent, and the changed flag reads true while another flag reads false.
 */
package com.netflix.mediaclient.service.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.NetworkManager;
import com.netflix.mediaclient.net.NfAppState;
import com.netflix.mediaclient.service.InitCallback;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.msl.MslAgentImpl;
import com.netflix.mediaclient.service.network.NetworkAgentImpl;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.LocalEndpoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.StandInBackend;

/** The SDK config agent, started by the platform after MSL, reports ready and serves the flags the server's config sets. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigAgentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInBackend backend;

    @After
    public void tearDown() {
        // LocalEndpoint is process-wide, so it is cleared after each test; the backend is stopped
        // only if the test got far enough to create it.
        LocalEndpoint.set(null);
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void initReportsReadyAndFetchedConfigIsRead() throws Exception {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(Paths.get(StandInBackend.DEFAULT_SEED))) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Turning this one flag on in the seed gives a value the agent can only have read from the
        // server, which shows the fetch happened.
        seed.getAsJsonObject("sdkConfig").getAsJsonObject("androidSdkConfig").addProperty("isSharedLogoutDisabled", true);
        // The backend is created on port 0 and its actual port is read back to build the endpoint
        // origin.
        backend = new StandInBackend(0, seed);
        LocalEndpoint.set("http://127.0.0.1:" + backend.port());

        // The config agent lists msl as its dependency, so the platform starts it only once the
        // MSL agent is ready.
        SdkConfigAgent config = new SdkConfigAgent(() -> context, Collections.singletonList("msl"));
        NetflixPlatformImpl platform = new NetflixPlatformImpl(() -> context, Arrays.asList(
                new NetworkAgentImpl(() -> context, Collections.emptyList(), new NetworkManager(new NfAppState(context))),
                new MslAgentImpl(() -> context, Collections.emptyList()), config), Collections.emptyList());
        List<Object> reports = new ArrayList<>();
        platform.addInitListener(new InitCallback() {
            public void onInitComplete(UserAgent userAgent) { reports.add("OK"); }
            public void onInitComplete(Status status) { reports.add(status.getStatusCode()); }
        });
        platform.initialize();
        // Each round idles the main looper and sleeps 25 ms until the flag reads true, giving up
        // after 400 rounds, about 10 seconds; the assertions below then show what did not happen.
        for (int i = 0; i < 400 && !config.isSharedLogoutDisabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(Collections.singletonList("OK"), reports);
        assertTrue(config.isInitComplete());
        assertSame(config, platform.agentRegistry().getAgent(ConfigurationAgent.class));
        assertTrue(config.isSharedLogoutDisabled());
        assertFalse(config.isSsoFlowDisabled());
    }
}
