/*
 * Declares access to the current player, which fails with NotSet when no player is available.
 */
package com.netflix.games.player

import com.netflix.games.Outcome
import com.netflix.games.players.Player

interface PlayerStore {
    fun getCurrentPlayer(): Outcome<Player, PlayerStore.Failure>

    sealed interface Failure {
        object NotSet : PlayerStore.Failure {
            override fun toString(): String {
                return "NotSet"
            }
        }
    }
}
