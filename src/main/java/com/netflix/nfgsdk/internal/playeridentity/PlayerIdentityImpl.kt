/*
 * Plain holder of a player ID and an optional handle.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

internal class PlayerIdentityImpl(
    override val playerId: String,
    override val handle: String?) : PlayerIdentity
