/*
 * Builds the current Player from the user agent's selected profile and reports the result through
 * the player identity logger, together with a session id read reflectively from the game session
 * agent. A missing profile is logged with a null player and returns NotSet. A profile without a
 * ucid returns NotSet and is not logged. Otherwise the player is logged and returned as Success.
 */
package com.netflix.games.player

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.games.Outcome
import com.netflix.games.players.Player
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.players.PlayerImpl
import com.netflix.mediaclient.lookup.ClassLookup
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.EventLogger
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger

internal class PlayerStoreImpl private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: GameSessionAgent,
    clLogger: EventLogger,
    override val logger: Logger,
    override val tag: String,
) : PlayerStore,
    Loggable {

    private val playerIdentityLogger = PlayerIdentityLogger(clLogger)

    /**
     * Public constructor; it fixes the tag to the class name.
     */
    constructor(
        userAgent: UserAgent,
        gameSessionAgent: GameSessionAgent,
        clLogger: EventLogger,
        logger: Logger,
    ) : this(
        userAgent,
        gameSessionAgent,
        clLogger,
        logger,
        "PlayerStoreImpl"
    )

    companion object {}

    override fun getCurrentPlayer(): Outcome<Player, PlayerStore.Failure> {
        val currentPlayer = userAgent.getCurrentProfile()
            .also {
                // synchronously call
                val result = try {
                    (ClassLookup.resolve(
                        Color.alpha(0) + 263,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 42,
                        (TextUtils.indexOf("", '0', 0) + 64614).toChar()
                    ) as Class<*>).getMethod("send").invoke(gameSessionAgent) as String?
                } catch (e: Throwable) {
                    // Surfaces the exception thrown inside send() instead of the reflective
                    // wrapper; exceptions with no cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // Because also is inline, the return inside it leaves getCurrentPlayer itself. The
                // session id has already been read at this point, so it is sent along with the
                // null player.
                if (it == null) {
                    logWarning(
                        "getCurrentPlayer() returned null. No profile was selected"
                    )

                    playerIdentityLogger.sendCurrentPlayerIdentity(
                        null,
                        result,
                        null
                    )
                    return Outcome.Failure(PlayerStore.Failure.NotSet)
                }
            }

        // A profile without a ucid has no player id: it is no player.
        val ucid = currentPlayer?.ucid ?: return Outcome.Failure(PlayerStore.Failure.NotSet)

        // The player is built from the ucid checked above and the profile's fullHandle.
        val result = PlayerImpl(
            ucid,
            currentPlayer?.fullHandle
        )
            .also {
                // The session id is read again here instead of being reused, so send() runs a
                // second time on the success path; its failures are rethrown in the same way.
                playerIdentityLogger.sendCurrentPlayerIdentity(
                    it,
                    try {
                        (ClassLookup.resolve(
                            263 - TextUtils.indexOf("", "", 0, 0),
                            42 - KeyEvent.keyCodeFromString(""),
                            (64613 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        ) as Class<*>).getMethod("send").invoke(gameSessionAgent) as String?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    },
                    null
                )
            }
            .let { Outcome.Success(it) }

        return result
    }
}
