/*
 * Builds the platform from stub agents with declared dependencies, then records the order in which
 * agents start and every init report. Each stub records its name when started and reports OK
 * unless told not to. One test checks that a full chain starts in dependency order and reports
 * once, even after a second initialize. The other holds back the msl agent and expects a timeout
 * report after 90 seconds, with the agents that depend on msl never started.
 */
package com.netflix.mediaclient.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The platform starts its agents in dependency order (a dependent once all its dependencies are ready) and reports init once. */
@RunWith(RobolectricTestRunner.class)
public class NetflixPlatformImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> started = new ArrayList<>();
    private final List<Object> reports = new ArrayList<>();

    private class TestAgent extends BaseAgent {
        private final String name;
        private final boolean completes;

        TestAgent(String name, boolean completes, String... dependencies) {
            super(() -> context, Arrays.asList(dependencies));
            this.name = name;
            this.completes = completes;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        protected void doInit() {
            started.add(name);
            // An agent built with completes false never calls initCompleted, which leaves the
            // platform waiting on it and on everything that depends on it.
            if (completes) {
                initCompleted(CommonStatus.OK);
            }
        }
    }

    private NetflixPlatformImpl start(boolean mslCompletes) {
        // The chain runs network, deviceAuth, msl, user; reflected needs both msl and user, so it
        // must start last.
        NetflixPlatformImpl platform = new NetflixPlatformImpl(() -> context, Arrays.asList(
                new TestAgent("logging", true), new TestAgent("network", true),
                new TestAgent("deviceAuth", true, "network"), new TestAgent("msl", mslCompletes, "deviceAuth"),
                new TestAgent("user", true, "msl"), new TestAgent("reflected", true, "msl", "user")), Collections.emptyList());
        platform.addInitListener(new InitCallback() {
            public void onInitComplete(UserAgent userAgent) { reports.add("OK"); }
            public void onInitComplete(Status status) { reports.add(status.getStatusCode()); }
        });
        platform.initialize();
        // The main looper is idled so that work the platform posts there runs before the test
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return platform;
    }

    @Test
    public void startsAgentsInDependencyOrderAndReportsOnce() {
        NetflixPlatformImpl platform = start(true);
        // Neither the second initialize nor the wait past the 90-second limit may restart agents
        // or add a second report or a timeout.
        platform.initialize();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(Arrays.asList("logging", "network", "deviceAuth", "msl", "user", "reflected"), started);
        assertEquals(Collections.singletonList("OK"), reports);
    }

    @Test
    public void agentThatNeverReportsTimesOutAfter90s() {
        start(false);
        assertEquals(Collections.emptyList(), reports);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(Collections.singletonList(StatusCode.INIT_SERVICE_TIMEOUT), reports);
        assertEquals(Arrays.asList("logging", "network", "deviceAuth", "msl"), started);
    }
}
