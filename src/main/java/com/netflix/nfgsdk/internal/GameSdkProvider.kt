/*
 * Hands a game the SDK's components. It builds one NetflixSdkImpl when it is constructed and
 * creates each other component from it only when first asked for. The constructor rejects a null
 * context, wraps it in GameAppContext and creates the sdk, which getNetflixSdk returns directly.
 * Each component getter stores its first result in a volatile field, so later calls on any thread
 * get the same object. Event handlers are passed on to the sdk.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.mediaclient.Log

class GameSdkProvider(context: Context?) : NetflixSdkComponents {
    private val sdk: NetflixSdkImpl
    @Volatile private var messagingField: NetflixMessaging? = null
    @Volatile private var leaderboardsField: Leaderboards? = null
    @Volatile private var cloudSaveField: CloudSave? = null
    @Volatile private var statsField: Stats? = null
    @Volatile private var playerIdentityField: NetflixPlayerIdentity? = null

    override fun getNetflixSdk(): NetflixSdk = sdk

    override fun getNetflixMessaging(): NetflixMessaging =
        messagingField
            ?: synchronized(this) {
                messagingField
                    ?: sdk.createMessaging().also { messagingField = it }
            }

    override fun getLeaderboards(): Leaderboards =
        leaderboardsField
            ?: synchronized(this) {
                leaderboardsField
                    ?: sdk.createLeaderboards().also { leaderboardsField = it }
            }

    override fun getCloudSave(): CloudSave =
        cloudSaveField
            ?: synchronized(this) {
                cloudSaveField
                    ?: sdk.createCloudSave().also { cloudSaveField = it }
            }

    override fun getStats(): Stats =
        statsField
            ?: synchronized(this) {
                statsField
                    ?: sdk.createStats().also { statsField = it }
            }

    override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity =
        playerIdentityField
            ?: synchronized(this) {
                playerIdentityField
                    ?: sdk.createPlayerIdentity().also { playerIdentityField = it }
            }

    /**
     * Runs at construction and is the only place sdk is assigned. A null context throws here,
     * before any sdk exists.
     */
    init {
        if (context == null) {
            throw RuntimeException("applicationContext can't be null")
        }
        Log.info("nf_GameSdkProvider", "NetflixSdkComponents creating the sdk.")
        sdk = NetflixSdkImpl(GameAppContext.getInstance(context))
        Log.info("nf_GameSdkProvider", "NetflixSdkComponents sdk created.")
    }

    override fun registerEventReceiver(handler: NetflixSdkEventHandler) {
        Log.info("nf_GameSdkProvider", "registerEventReceiver")
        sdk.attachEventHandler(handler)
    }
}
