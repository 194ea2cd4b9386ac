/*
 * Gives the game each SDK part through its own getter and takes a handler for SDK events.
 * NetflixSdkProvider creates one implementation per process and returns it on every call, so
 * repeated lookups reach the same object.
 */
package com.netflix.android.api.common;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;

/**
 * The SDK's components as the game gets them, and where it registers for SDK events.
 */
public interface NetflixSdkComponents {
    NetflixSdk getNetflixSdk();

    NetflixMessaging getNetflixMessaging();

    Leaderboards getLeaderboards();

    CloudSave getCloudSave();

    Stats getStats();

    NetflixPlayerIdentity getNetflixPlayerIdentity();

    /**
     * The handler gets profile changes and the Netflix UI being shown or hidden, as
     * NetflixSdkEventHandler declares.
     */
    void registerEventReceiver(NetflixSdkEventHandler handler);
}
