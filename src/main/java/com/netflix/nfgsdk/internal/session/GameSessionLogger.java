/*
 * Decides when gameplay counts as running and reports each start and stop to sessionReporter. It
 * combines three inputs: whether the SDK UI or the game UI is in front, whether the current
 * profile is activated, and whether the app is in the foreground. gameInProgress guards every
 * start and stop call, so they alternate and never repeat. While the app is in the foreground, a
 * heartbeat runs on the service agent's handler thread and reschedules itself once per interval.
 * App-state changes are also logged with the current session id.
 */
package com.netflix.nfgsdk.internal.session;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppStateProvider;
import com.netflix.mediaclient.android.app.UiChangeListener;
import com.netflix.mediaclient.service.NfgServiceAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.visibility.SdkUiStateProvider;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameSessionLogger {
    /**
     * Static, so it is shared by all instances: 60 seconds gives 60000 ms between heartbeats.
     */
    private static long heartbeatIntervalMs = TimeUnit.SECONDS.toMillis(60);
    // Reports gameplay start and stop, heartbeats and the session id
    private final com.netflix.msl.client.error.NoConnectionError sessionReporter;
    private final Handler handler;
    /**
     * One runnable instance is reused, so removeCallbacks in sendHeartbeat can find and cancel any
     * pending post.
     */
    private final Runnable heartbeat = new Runnable() {
        @Override
        public final void run() {
            GameSessionLogger.this.sendHeartbeat();
        }
    };
    private AppStateProvider activityTracker;
    private SdkUiStateProvider netflixUiTracker;
    private UserAgent userAgent;
    /**
     * Records that the game's own UI was last in front. It stays set across backgrounding, so
     * onForeground can resume gameplay.
     */
    private AtomicBoolean gameUiOnTop = new AtomicBoolean(false);
    private AtomicBoolean gameInProgress = new AtomicBoolean(false);
    private boolean netflixUiOnTop;
    private boolean profileActivated;
    private boolean appInForeground;
    private UiChangeListener netflixUiListener = new UiChangeListener() {
        @Override
        public final void onSdkUiHidden() {
            // Profile state is re-read because it may have changed while the SDK UI was showing.
            GameSessionLogger.this.profileActivated = GameSessionLogger.this.userAgent.isCurrentProfileActivated();
            Log.debugFormat("nf_gameSession_logging", "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b", Boolean.valueOf(GameSessionLogger.this.netflixUiOnTop), Boolean.valueOf(GameSessionLogger.this.gameUiOnTop.get()), Boolean.valueOf(GameSessionLogger.this.profileActivated), Boolean.valueOf(GameSessionLogger.this.gameInProgress.get()));
            if (GameSessionLogger.this.netflixUiOnTop) {
                // getAndSet always marks the game UI as on top and reports whether it already was.
                // Gameplay starts only if it was not, the profile is active and nothing is
                // running. Example: onSdkUiShown stopped a running game and cleared gameUiOnTop,
                // so getAndSet returns false here and gameplay restarts.
                if (!GameSessionLogger.this.gameUiOnTop.getAndSet(true) && GameSessionLogger.this.profileActivated && !GameSessionLogger.this.gameInProgress.get()) {
                    Log.debugFormat("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onNetflixUiHidden");
                    GameSessionLogger.this.sessionReporter.start();
                    GameSessionLogger.this.gameInProgress.set(true);
                } else {
                    Log.debugFormat("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b", Boolean.valueOf(GameSessionLogger.this.userAgent.isUserLoggedIn()), Boolean.valueOf(GameSessionLogger.this.userAgent.isCurrentProfileActivated()));
                }
            } else {
                Log.info("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI is already hidden");
            }
            GameSessionLogger.this.netflixUiOnTop = false;
        }

        @Override
        public final void onSdkUiShown() {
            GameSessionLogger.this.profileActivated = GameSessionLogger.this.userAgent.isCurrentProfileActivated();
            // gameUiOnTop is cleared only on this branch, together with the stop, so the next hide
            // is able to start gameplay again.
            if (GameSessionLogger.this.gameInProgress.get() && GameSessionLogger.this.profileActivated) {
                GameSessionLogger.this.gameUiOnTop.set(false);
                Log.debugFormat("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onNetflixUiVisible");
                GameSessionLogger.this.sessionReporter.stop();
                GameSessionLogger.this.gameInProgress.set(false);
            } else {
                Log.debugFormat("nf_gameSession_logging", "onNetflixUiVisible:: Netflix UI is already visible: %b", Boolean.valueOf(GameSessionLogger.this.netflixUiOnTop));
            }
            GameSessionLogger.this.netflixUiOnTop = true;
        }
    };

    public GameSessionLogger(NfgServiceAgent nfgServiceAgent, com.netflix.msl.client.error.NoConnectionError sessionReporter) {
        this.sessionReporter = sessionReporter;
        this.handler = new Handler(nfgServiceAgent.getHandlerThread().getLooper());
        this.activityTracker = nfgServiceAgent.getActivityTracker();
        this.netflixUiTracker = nfgServiceAgent.getNetflixUiTracker();
        this.netflixUiTracker.addSdkListener(this.netflixUiListener);
        this.userAgent = nfgServiceAgent.getAgent(UserAgent.class);
        this.profileActivated = this.userAgent.isCurrentProfileActivated();
        this.appInForeground = this.activityTracker.isInForeground();
        boolean z = true;
        // True when at least one activity exists.
        boolean z2 = this.activityTracker.getActivityCount() > 0;
        Log.debugFormat("nf_gameSession_logging", "User signed in: %b, app in foreground: %b, any activity: %b", Boolean.valueOf(this.profileActivated), Boolean.valueOf(this.appInForeground), Boolean.valueOf(z2));
        // Gameplay counts as started at construction only when the profile is active, the app is
        // in the foreground and an activity exists.
        if (!this.profileActivated || !this.appInForeground || !z2) {
            z = false;
        }
        if (z) {
            Log.info("nf_gameSession_logging", "SDK started:: Game started for logging purpose");
            this.gameUiOnTop.set(true);
            Log.debugFormat("nf_gameSession_logging", "%s:: Game started for logging purpose...", "reportInitState");
            this.sessionReporter.start();
            this.gameInProgress.set(true);
        }
        // The first heartbeat is posted immediately. After that, sendHeartbeat reposts itself.
        this.handler.post(this.heartbeat);
        // The initial state change is logged with none as the previous state.
        Logger.INSTANCE.logEvent(new AppStateChanged(this.sessionReporter.currentSessionId(), this.activityTracker.isInForeground() ? AppStateType.foregrounded : AppStateType.backgrounded, AppStateType.none));
    }

    private void sendHeartbeat() {
        // Pending posts are removed first, so posts from here and from onForeground never stack
        // into parallel chains. When the app is in the background nothing is reposted, and the
        // chain stops until onForeground posts again.
        this.handler.removeCallbacks(this.heartbeat);
        if (this.activityTracker.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            this.sessionReporter.heartbeat();
            this.handler.postDelayed(this.heartbeat, heartbeatIntervalMs);
        }
    }

    public final void onSignInStateChanged() {
        boolean z = this.profileActivated;
        this.profileActivated = this.userAgent.isCurrentProfileActivated();
        Log.debugFormat("nf_gameSession_logging", "User was signed in %b, user is now signed in %b", Boolean.valueOf(z), Boolean.valueOf(this.profileActivated));
        // Only transitions act. Signed-in to signed-out stops gameplay, and signed-out to
        // signed-in starts it without checking gameUiOnTop or foreground. No change does nothing.
        if (z && !this.profileActivated) {
            Log.info("nf_gameSession_logging", "SignedOut use case, report GameplayStop if it is not");
            if (this.gameInProgress.get()) {
                Log.debugFormat("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "updateGameState:: SignedOut use case");
                this.sessionReporter.stop();
                this.gameInProgress.set(false);
            }
        } else if (!z && this.profileActivated) {
            Log.info("nf_gameSession_logging", "SignedIn use case, report GameplayStart if it is not");
            if (!this.gameInProgress.get()) {
                Log.debugFormat("nf_gameSession_logging", "%s:: Game started for logging purpose...", "updateGameState:: SignedIn use case");
                this.sessionReporter.start();
                this.gameInProgress.set(true);
            }
        }
    }

    public final String getSessionId() {
        return this.sessionReporter.currentSessionId();
    }

    public final void onBackground() {
        this.profileActivated = this.userAgent.isCurrentProfileActivated();
        Log.info("nf_gameSession_logging", "AppStateChanged:: Changing app state from foreground to background");
        this.appInForeground = false;
        // gameUiOnTop is left as it is, so onForeground can resume gameplay if the game UI was in
        // front.
        if (this.profileActivated && this.gameInProgress.get()) {
            Log.debugFormat("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onBackground");
            this.sessionReporter.stop();
            this.gameInProgress.set(false);
        }
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(new AppStateChanged(this.sessionReporter.currentSessionId(), AppStateType.backgrounded, AppStateType.foregrounded));
    }

    public final void onForeground() {
        this.profileActivated = this.userAgent.isCurrentProfileActivated();
        Log.info("nf_gameSession_logging", "AppStateChanged:: Changing app state from background to foreground");
        this.appInForeground = true;
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(new AppStateChanged(this.sessionReporter.currentSessionId(), AppStateType.foregrounded, AppStateType.backgrounded));
        // The heartbeat chain restarts after one interval. If a post is already pending, the first
        // one to run removes the other.
        this.handler.postDelayed(this.heartbeat, heartbeatIntervalMs);
        // Gameplay resumes only if the game UI was on top when the app went to the background.
        if (this.gameUiOnTop.get() && this.profileActivated && !this.gameInProgress.get()) {
            Log.debugFormat("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onForeground");
            this.sessionReporter.start();
            this.gameInProgress.set(true);
        }
    }
}
