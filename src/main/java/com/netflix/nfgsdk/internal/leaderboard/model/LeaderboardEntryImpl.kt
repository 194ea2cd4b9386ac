/*
 * Holds one leaderboard row and exposes its player as a PlayerIdentity built from the private id
 * and handle. Equality, hashing and the text form all use the same five constructor values, so
 * playerIdentity itself is never compared.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

/**
 * This class represents a leaderboard entry in the final response object. It contains the [position]
 * in this leaderboard and the [score] that was achieved by the [playerIdentity].
 */
public class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {
    /**
     * Built once at construction, so every read returns the same identity object.
     */
    override val playerIdentity: PlayerIdentity = PlayerIdentityImpl(playerId, handle)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntryImpl) return false
        if (position != other.position) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (playerId != other.playerId) return false
        // Two null handles compare equal; a null and a non-null handle do not.
        return handle == other.handle
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + playerId.hashCode()
        // A null handle adds 0, which keeps the hash consistent with equals for entries whose
        // handles are both null.
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardEntryImpl(position=$position, rank=$rank, score=$score, playerId=$playerId, handle=$handle)"
    }
}
