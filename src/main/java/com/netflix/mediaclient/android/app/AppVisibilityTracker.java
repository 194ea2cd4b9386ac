/*
 * Tracks which activities are started to decide whether the app is in the foreground, and
 * separately counts started activities of the SDK's own base type to decide whether SDK UI is
 * visible. Android lifecycle callbacks drive everything: start and stop update a set of activity
 * hash codes and the SDK counter, then fire listener events only when a count crosses between zero
 * and non-zero. Create and destroy adjust a separate activity counter, while create and resume
 * remember the latest activity through a weak reference so it can still be garbage collected.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.visibility.SdkUiStateProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppVisibilityTracker extends ActivityLifecycleAdapter implements AppStateProvider, SdkUiStateProvider {
    /**
     * Replaced on every create and resume, so it holds the most recent of those two events and may
     * be cleared by the garbage collector.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Starts at 1, not 0, so after two creates and one destroy it reads 2.
     */
    private final AtomicInteger activityCount = new AtomicInteger(1);
    /**
     * Keyed by the activity's hashCode, which lets a repeated start of the same activity be
     * detected and ignored.
     */
    private final Set<Integer> startedActivities = new HashSet();
    private final AtomicInteger sdkActivityCount = new AtomicInteger();
    private final List<Listener> listeners = Collections.synchronizedList(new ArrayList());
    private final List<UiChangeListener> sdkListeners = Collections.synchronizedList(new ArrayList());

    /**
     * Marks the native client as foreground once at construction, before any activity callback has
     * arrived.
     */
    public AppVisibilityTracker(PlatformClientContext nfgNativeClient) {
        Log.info("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
        nfgNativeClient.setAppForeground();
    }

    @Override
    public final int getActivityCount() {
        return this.activityCount.get();
    }

    @Override
    public final boolean isInForeground() {
        boolean z;
        if (this.startedActivities.size() > 0) {
            z = true;
        } else {
            z = false;
        }
        Log.verboseFormat("nf_appVisible", "isApplicationInForeground: %b", Boolean.valueOf(z));
        return z;
    }

    @Override
    public final boolean isInBackground() {
        return !isInForeground();
    }

    @Override
    public final void startActivity(Activity activity) {
        onActivityStarted(activity);
    }

    /**
     * Returns null when no activity has been created or resumed yet, or when the referenced one
     * has been collected.
     */
    @Override
    public final Activity getActivity() {
        if (this.activityRef != null) {
            return (Activity) this.activityRef.get();
        }
        return null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.activityCount.incrementAndGet();
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.activityCount.decrementAndGet();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.debug("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        this.activityRef = new WeakReference(activity);
        Log.debug("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    /**
     * Passing the same activity twice is a no-op the second time because its hash code is already
     * in the set.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
        boolean wasInForeground;
        if (this.startedActivities.contains(Integer.valueOf(activity.hashCode()))) {
            Log.debugFormat("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
        } else {
            if (activity instanceof SdkBaseActivity) {
                Log.info("nf_appVisible", "visible mSdkActivitiesVisibleCount = " + this.sdkActivityCount.get());
                // Only the step from 0 to 1 SDK activities notifies listeners; a second SDK
                // activity starting while one is visible fires nothing.
                wasInForeground = this.sdkActivityCount.get() > 0;
                this.sdkActivityCount.incrementAndGet();
                if (wasInForeground) {
                    Log.info("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
                } else {
                    Log.info("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                    for (UiChangeListener sdkListener : this.sdkListeners) {
                        sdkListener.onSdkUiShown();
                    }
                }
            }
            // Size is read before adding, so the foreground event fires only for the first started
            // activity: with an empty set, wasInForeground is false and notifyForeground(true) is
            // called.
            wasInForeground = this.startedActivities.size() > 0;
            this.startedActivities.add(Integer.valueOf(activity.hashCode()));
            notifyForeground(!wasInForeground);
            NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        boolean wasInForeground;
        // The SDK counter is decremented on every stop of an SDK activity, with no check that its
        // start was recorded.
        if (activity instanceof SdkBaseActivity) {
            Log.info("nf_appVisible", "hidden mSdkActivitiesVisibleCount = " + this.sdkActivityCount.get());
            this.sdkActivityCount.decrementAndGet();
            wasInForeground = this.sdkActivityCount.get() > 0;
            if (wasInForeground) {
                Log.debugFormat("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
            } else {
                Log.info("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                for (UiChangeListener sdkListener : this.sdkListeners) {
                    sdkListener.onSdkUiHidden();
                }
            }
        }
        // Size is read before removal; stopping one of two started activities leaves one, so
        // notifyBackground sees the app still in foreground and sends nothing.
        wasInForeground = this.startedActivities.size() > 0;
        this.startedActivities.remove(Integer.valueOf(activity.hashCode()));
        notifyBackground(wasInForeground);
    }

    @Override
    public final void addSdkListener(UiChangeListener activityStateListener) {
        // A listener already in the list is not added again, so it receives each event once.
        if (!this.sdkListeners.contains(activityStateListener)) {
            this.sdkListeners.add(activityStateListener);
        }
    }

    @Override
    public final boolean hasSdkActivities() {
        return this.sdkActivityCount.get() > 0;
    }

    @Override
    public final void addListener(Listener l) {
        if (!this.listeners.contains(l)) {
            this.listeners.add(l);
        }
    }

    /**
     * Both conditions must hold for an event: the app was in foreground before the stop and no
     * started activity remains after it.
     */
    private void notifyBackground(boolean wasInForeground) {
        if (wasInForeground) {
            Log.info("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            if (!isInForeground()) {
                for (Listener l : this.listeners) {
                    Log.verboseFormat("nf_appVisible", "sendAppInBackgroundEvent:: listener: %s ", l.getClass().getSimpleName());
                    l.onAppBackground(this);
                }
                return;
            }
            return;
        }
        Log.info("nf_appVisible", "Application was already in background, do NOT send event");
    }

    /**
     * Re-checks isInForeground after the add, so listeners are told only when the set is now
     * non-empty.
     */
    private void notifyForeground(boolean wasInBackground) {
        if (wasInBackground) {
            Log.info("nf_appVisible", "Application was in background, send AppInForegroundEvent");
            if (isInForeground()) {
                for (Listener l : this.listeners) {
                    l.onAppForeground(this);
                }
                return;
            }
            return;
        }
        Log.info("nf_appVisible", "Application was already in foreground, do NOT send event");
    }
}
