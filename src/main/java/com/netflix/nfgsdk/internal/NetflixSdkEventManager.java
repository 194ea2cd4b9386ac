/*
 * Fans SDK events out to a set of handlers and reports them to Logger. The constructor waits for
 * the NetflixSdkSession agent. Once it is ready, the session becomes a handler, and app
 * background/foreground and Netflix UI visibility listeners are registered, so no routed events
 * arrive before then. A visible event starts a CL session and a hidden event ends it, each then
 * forwarding to every handler. A user-state change logs a PlayerStateEvent carrying the gamer
 * profile ids and the agent's session id before forwarding.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppStateProvider;
import com.netflix.mediaclient.android.app.Listener;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.nfgsdk.internal.session.NetflixSdkSession;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NetflixSdkEventManager implements NetflixSdkEventHandler {

    /**
     * Handlers that the SDK events are forwarded to.
     *
     * Thread-safe collection.
     */
    private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();


    /**
     * Session agent, set once it is ready.
     */
    private NetflixSdkSession session;

    /**
     * ID of the CL session opened while the Netflix UI is visible.
     */
    private Long sessionId = null;

    /**
     * Kept in a field so one listener object is registered with UiVisibilityManager.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = this::handleUiVisibility;

    private final Listener backgroundListener = new Listener() {

        @Override
        public void onAppBackground(AppStateProvider timeSpentInSession) {

            Log.d("nf_eventMgr", "onBackground:: received");
            // session is null after onFailed, in which case the background event is only logged.
            if (null != session) {
                Log.d("nf_eventMgr", "onBackground:: received and passed to session!");
                session.onBackground();
            } else {
                Log.i("nf_eventMgr", "onBackground:: received, session missing!");
            }
        }

        @Override
        public void onAppForeground(AppStateProvider timeSpentInSession) {
            if (null != session) {
                session.onForeground();
            }
        }
    };

    public NetflixSdkEventManager(final NetflixPlatform platform, final AppStateProvider appStateMonitor) {
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(
                NetflixSdkSession.class,
                new AgentReadyListener<Agent>() {
                    @Override
                    public void onFailed() {
                        // On failure no listeners are registered, so only direct calls to the
                        // event methods reach the handlers.
                        session = null;
                    }

                    @Override
                    public void onReady(Agent agent) {
                        session = (NetflixSdkSession) agent;
                        // The session agent is itself a handler and receives every forwarded event
                        // alongside any others added.
                        addHandler(session);

                        appStateMonitor.addListener(backgroundListener);
                        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
                    }
                }
        );
    }

    // UI LISTENER
    private void handleUiVisibility(boolean isShown) {
        Log.i("nf_eventMgr", "onNetflixUiVisibilityChange %b", isShown);
        if (isShown) {
            onNetflixUiVisible();
        } else {
            onNetflixUiHidden();
        }
    }

    /**
     * Add NetflixSdkEventHandlers to this tracker.
     */
    public final void addHandler(NetflixSdkEventHandler handler) {
        // The set drops duplicates, and a ConcurrentHashMap key set rejects a null handler with
        // NullPointerException. Its weakly consistent iteration lets handlers be added while
        // events are being forwarded.
        handlers.add(handler);
    }

    // INTERFACE OVERRIDES

    @Override
    public final void onNetflixUiHidden() {
        // The sessionId field is unsynchronized and is touched only in the two visibility methods,
        // which both assert the main thread.
        ThreadUtils.assertOnMainThread();
        Log.d("nf_eventMgr", "sending onNetflixUiHidden.");

        // report session ended
        if (sessionId != null) {
            // Only ends a session that was started, and clearing the id makes a repeated hidden
            // event end nothing.
            Logger.INSTANCE.endSession(sessionId);
            sessionId = null; // clear it out
        }

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiHidden();
        }
    }

    @Override
    public final void onNetflixUiVisible() {
        ThreadUtils.assertOnMainThread();
        // Each visible event starts a new CL session and replaces the stored id, so hidden ends
        // only the latest one.
        Log.d("nf_eventMgr", "sending onNetflixUiVisible.");

        // report session
        sessionId =
                Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiVisible();
        }
    }

    @Override
    public final void onUserStateChange(NetflixSdkState newState) {
        ThreadUtils.assertOnMainThread();
        Log.d("nf_eventMgr", "sending onUserStateChange.");


        // This local shadows the Long field and holds the agent's session id string, or null if no
        // agent is ready.
        String sessionId = (session != null) ? session.getSessionId() : null;


        // A missing current or previous profile yields a null id for that side of the event.
        String newPlayerId = (newState.currentProfile != null) ? newState.currentProfile.gamerProfileId : null;
        String oldPlayerId = (newState.previousProfile != null) ? newState.previousProfile.gamerProfileId : null;

        // The event is logged before any handler is notified.
        Logger.INSTANCE.logEvent(new PlayerStateEvent(newPlayerId,
                oldPlayerId, sessionId));

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onUserStateChange(newState);
        }

    }
}
