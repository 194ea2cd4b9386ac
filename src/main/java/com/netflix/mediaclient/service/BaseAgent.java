/*
 * Implements the agent lifecycle around one lock, the agent itself. initCalled blocks a second
 * start, and initStatus keeps the first reported result. Listeners added before that result wait
 * in a list that the report copies and clears. Notices always go through a main-looper Handler, so
 * they run on the main thread after the reporting call returns, whatever thread reported.
 * Dependencies are marked by name until every listed name is ready.
 */
package com.netflix.mediaclient.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the platform's agents. The platform attaches the registry, then calls
 * initialize(AgentCallback) once; that runs initialize(), whose default runs doInit(). The agent
 * reports its result through initCompleted(status) (also spelled reportStatus); the callback and
 * the ready listeners are then told on the main thread.
 *
 * Its name: getName(), which by default is getAgentName(), which by default is getTag(), the
 * class's simple name; an agent overrides one of them.
 */
public abstract class BaseAgent implements AgentImpl {
    private static final String TAG = "nf_agent";

    private final PlatformClientContext clientContext;
    private final List<String> dependencies;
    private final Map<String, Boolean> readyDependencies = new HashMap<>();
    /**
     * Listeners waiting for the first init result; once it is reported, new ones are posted at
     * once instead of being queued.
     */
    private final List<AgentReadyListener<? super Agent>> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so notices land on the main thread whichever thread builds the
     * agent or reports.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until attach; getRequestHandler reads it, so that method needs the registry attached
     * first.
     */
    private AgentRepository agentRepository;
    private AgentCallback callback;
    private boolean initCalled;
    /**
     * Null until the first initCompleted; a failed status is stored too, so later reports are
     * still dropped.
     */
    private Status initStatus;

    public BaseAgent(PlatformClientContext clientContext, List<String> dependencies) {
        this.clientContext = clientContext;
        this.dependencies = dependencies;
    }

    @Override
    public PlatformClientContext getClientContext() {
        return clientContext;
    }

    public PlatformClientContext getPlatformContext() {
        return clientContext;
    }

    public Context getAppContext() {
        return clientContext.getApplicationContext();
    }

    public String getPackageName() {
        return getAppContext().getPackageName();
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public List<String> getDependencies() {
        return dependencies;
    }

    @Override
    public String getName() {
        return getAgentName();
    }

    @Override
    public String getAgentName() {
        return getTag();
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public String agentName() {
        return getName();
    }

    @Override
    public boolean dependsOn(String name) {
        return dependencies.contains(name);
    }

    public AgentRepository getAgentRepository() {
        return agentRepository;
    }

    @Override
    public void attach(AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }

    /** Where an agent sends its own GraphQL requests: the network agent's repository (set once that agent is ready). */
    public GraphQLRepository getRequestHandler() {
        return agentRepository.getAgent(NetworkAgent.class).getGraphQlRepository();
    }

    public InitMode getInitMode() {
        return InitMode.IMMEDIATE;
    }

    /** Starts the agent once; a second call is ignored. */
    @Override
    public final void initialize(AgentCallback callback) {
        // Only the check and set hold the lock, so concurrent callers start the agent once while
        // the init work itself runs unlocked.
        synchronized (this) {
            if (initCalled) {
                Log.w(TAG, "%s init already called!", getName());
                return;
            }
            initCalled = true;
            this.callback = callback;
        }
        // A RuntimeException from the agent's init becomes an INTERNAL_ERROR report, so the
        // callback and listeners still hear a result; if the agent had already reported, this one
        // is dropped.
        try {
            initialize();
        } catch (RuntimeException e) {
            Log.w(TAG, e, "Failed to initialize agent " + getName());
            initCompleted(CommonStatus.INTERNAL_ERROR);
        }
    }

    /** The agent's init work; by default doInit(). */
    public void initialize() {
        doInit();
    }

    protected void doInit() {
    }

    /** Reports the init result; only the first report counts. */
    public void initCompleted(Status status) {
        final AgentCallback cb;
        final List<AgentReadyListener<? super Agent>> toTell;
        synchronized (this) {
            if (initStatus != null) {
                Log.w(TAG, "%s already reported its init", getName());
                return;
            }
            initStatus = status;
            cb = callback;
            // Copying and then clearing tells each waiting listener exactly once; a listener added
            // later sees initStatus set and is posted by addReadyListener.
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        Log.d(TAG, "%s InitComplete status=%s", getName(), status.getStatusCode());
        final boolean ok = status.isSucceeded();
        // One posted task runs the callback first, then every listener; with a status whose
        // isSucceeded() is false, each gets onFailed. The lock is no longer held, so a listener
        // can call back into this agent.
        handler.post(() -> {
            if (cb != null) {
                cb.onAgentInitialized(BaseAgent.this, status);
            }
            for (AgentReadyListener<? super Agent> listener : toTell) {
                if (ok) {
                    listener.onReady(BaseAgent.this);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    public void reportStatus(Status status) {
        initCompleted(status);
    }

    @Override
    public synchronized boolean isInitCalled() {
        return initCalled;
    }

    @Override
    public synchronized boolean isInitComplete() {
        // A failed report counts as reported but not complete, so isInitComplete, isInitialized
        // and isReady all stay false.
        return initStatus != null && initStatus.isSucceeded();
    }

    @Override
    public boolean isInitialized() {
        return isInitComplete();
    }

    public boolean isReady() {
        return isInitComplete();
    }

    @Override
    public void addReadyListener(AgentReadyListener<? super Agent> listener) {
        final Status status;
        synchronized (this) {
            // Reading the status under the same lock means a listener is either queued before
            // initCompleted copies the list or sees the stored status, never missed.
            status = initStatus;
            if (status == null) {
                listeners.add(listener);
                return;
            }
        }
        handler.post(() -> {
            if (status.isSucceeded()) {
                listener.onReady(BaseAgent.this);
            } else {
                listener.onFailed();
            }
        });
    }

    @Override
    public synchronized boolean onDependencyReady(String serviceAgentName) {
        // A name outside the dependency list throws instead of being recorded, so the map only
        // ever holds listed names.
        if (!dependencies.contains(serviceAgentName)) {
            throw new IllegalArgumentException(serviceAgentName + " is not dependency of service agent: " + getName());
        }
        readyDependencies.put(serviceAgentName, Boolean.TRUE);
        // Repeated marks just overwrite the entry. With dependencies A and B, marking A returns
        // false, A again false, then B true.
        return readyDependencies.keySet().containsAll(dependencies);
    }
}
