package com.netflix.nfgsdk.internal.offline

import com.netflix.mediaclient.service.Agent

/** The agent that holds the offline token (the game session); the user agent clears it at logout. */
interface OfflineTokenAgent : Agent {
    fun clearOfflineToken()
}
