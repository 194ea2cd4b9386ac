package com.netflix.android.api.player

/**
 * API to get the current player's identity and to look up other players' identities by id.
 */
interface NetflixPlayerIdentity {
    /**
     * The current player, or null when there is none.
     */
    val currentPlayer: PlayerIdentity?

    fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback)

    /**
     * Result of [getPlayerIdentities]: one [PlayerIdentityResult] per player id when [status] is
     * OK, else null identities and a [description] of the error.
     */
    class GetPlayerIdentitiesResult(
        @JvmField val identities: Map<String, PlayerIdentityResult>?,
        @JvmField val status: RequestStatus,
        @JvmField val description: String?,
    )

    class PlayerIdentityResult(
        @JvmField val status: PlayerIdentityStatus,
        @JvmField val playerIdentity: PlayerIdentity?,
    )

    fun interface GetPlayerIdentitiesCallback {
        fun onGetPlayerIdentities(result: GetPlayerIdentitiesResult)
    }
}
