/*
 * Stand-in for the native game engine (not part of this project): the launcher Activity the engine's build
 * provides. It does the engine's part in the engine's order: creates the bridge (a NetflixSDK whose native
 * callbacks are recorded), calls onInit, then the Thunk_ methods. */
package engine;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.NGP.NetflixSDK;
import com.netflix.android.api.netflixsdk.NetflixProfile;
import com.netflix.android.api.player.PlayerIdentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EngineActivity extends Activity {
    /** The native object's handle the engine passes to the SDK. */
    public static final long NATIVE_HANDLE = 42L;

    /** What each step gave back, and each native callback with its arguments, in order. */
    public static final List<String> log = Collections.synchronizedList(new ArrayList<>());

    /** The bridge with the engine's side of the three native callbacks: each records what it receives. */
    public static class RecordingNetflixSDK extends NetflixSDK {
        @Override
        public void nativeOnNetflixUserStateChanged(long nativeNetflixInterface, NetflixProfile previousProfile,
                NetflixProfile currentProfile, PlayerIdentity player) {
            log.add("native: onNetflixUserStateChanged(" + nativeNetflixInterface + ", previous="
                    + (previousProfile == null ? null : previousProfile.gamerProfileId) + ", current="
                    + (currentProfile == null ? null : currentProfile.gamerProfileId) + ", player="
                    + (player == null ? null : player.getPlayerId()) + ")");
        }

        @Override
        public void nativeOnNetflixUIVisible(long nativeNetflixInterface) {
            log.add("native: onNetflixUIVisible(" + nativeNetflixInterface + ")");
        }

        @Override
        public void nativeOnNetflixUIHidden(long nativeNetflixInterface) {
            log.add("native: onNetflixUIHidden(" + nativeNetflixInterface + ")");
        }
    }

    private interface Step {
        Object run() throws Throwable;
    }

    private final RecordingNetflixSDK sdk = new RecordingNetflixSDK();
    private boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        step("onInit", () -> { sdk.onInit(this); return null; });
        step("Thunk_checkNetflixUserAuth(" + NATIVE_HANDLE + ")", () -> { sdk.Thunk_checkNetflixUserAuth(NATIVE_HANDLE); return null; });
        step("Thunk_getNetflixSDKVersion", sdk::Thunk_getNetflixSDKVersion);
        step("Thunk_showNetflixAccessButton", () -> { sdk.Thunk_showNetflixAccessButton(); return null; });
        step("Thunk_hideNetflixAccessButton", () -> { sdk.Thunk_hideNetflixAccessButton(); return null; });
        step("Thunk_leaveNetflixBreadcrumb", () -> { sdk.Thunk_leaveNetflixBreadcrumb("engine started"); return null; });
        step("Thunk_setNetflixLocale(en, US, null)", () -> { sdk.Thunk_setNetflixLocale("en", "US", null); return null; });
    }

    /** Runs one step unless an earlier one failed (the engine can't go on without the SDK); logs what came back. */
    private void step(String name, Step step) {
        if (stopped) {
            log.add("step: " + name + " -> not run (stopped above)");
            return;
        }
        try {
            Object result = step.run();
            log.add("step: " + name + " -> " + (result == null ? "done" : result));
        } catch (Throwable t) {
            stopped = true;
            log.add("step: " + name + " -> threw " + t);
        }
    }
}
