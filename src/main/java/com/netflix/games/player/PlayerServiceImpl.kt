/*
 * Looks up players for a set of ids: it reads a session id from the game session agent, logs the
 * request, fetches identities through PublicUsersRequest, converts the platform result into a
 * PlayerLookup.Response and logs that response under the same session id. Only exceptions thrown
 * by the fetch become an Outcome.Failure. A request that completes with an error status is still
 * returned as Outcome.Success holding Response.Failure. Errors from the session id lookup and from
 * the conversion are thrown to the caller.
 */
package com.netflix.games.player

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.view.ViewConfiguration
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.Outcome
import com.netflix.games.a.PlayerId
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.players.PlayerImpl
import com.netflix.mediaclient.lookup.ClassLookup
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.EventLogger
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest

internal class PlayerServiceImpl private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: GameSessionAgent,
    clLogger: EventLogger,
    override val logger: Logger,
    override val tag: String,
) : PlayerService,
    Loggable {

    /**
     * Public constructor; it fixes the logging tag to the class name so callers cannot supply
     * their own.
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
        "PlayerServiceImpl"
    )

    private val playerIdentityLogger = PlayerIdentityLogger(clLogger)
    companion object

    /**
     * Maps each RequestStatus onto the Response case of the same name, and copies description into
     * every error case.
     */
    private fun getGetPlayerIdentitiesResult(inApp: NetflixPlayerIdentity.GetPlayerIdentitiesResult): PlayerLookup.Response =
        when (inApp.status) {
            RequestStatus.OK -> {
                // On OK the identities map must be present. A null throws
                // IllegalArgumentException, and since getPlayers calls this outside its try, that
                // exception reaches the caller instead of becoming a SystemError.
                val playerIdentities = requireNotNull(inApp.identities)
                    .mapValues {
                        // mapValues keeps every ucid key and replaces only its value, e.g. {a: OK,
                        // b: NOT_FOUND} becomes {a: Found(player), b: Missing(NOT_FOUND)}.
                        when (it.value.status) {
                            PlayerIdentityStatus.OK -> requireNotNull(it.value.playerIdentity)
                                .let { p ->

                                    PlayerImpl(
                                        p.playerId,
                                        p.handle
                                    ).let { player ->
                                        PlayerLookup.Identity.Found(player)
                                    }
                                }

                            PlayerIdentityStatus.NOT_FOUND ->
                                PlayerLookup.Identity.Missing(PlayerLookup.Identity.Reason.NOT_FOUND)
                            PlayerIdentityStatus.UNAVAILABLE ->
                                PlayerLookup.Identity.Missing(PlayerLookup.Identity.Reason.UNAVAILABLE)
                        }
                    }

                PlayerLookup.Response.Success(playerIdentities)
            }

            RequestStatus.ERROR_UNKNOWN -> PlayerLookup.Response.Failure(
                PlayerLookup.Response.Code.ERROR_UNKNOWN,
                inApp.description
            )

            RequestStatus.ERROR_LIMIT_EXCEEDED -> PlayerLookup.Response.Failure(
                PlayerLookup.Response.Code.ERROR_LIMIT_EXCEEDED,
                inApp.description
            )

            RequestStatus.ERROR_NETWORK -> PlayerLookup.Response.Failure(
                PlayerLookup.Response.Code.ERROR_NETWORK,
                inApp.description
            )

            RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED -> PlayerLookup.Response.Failure(
                PlayerLookup.Response.Code.ERROR_PLATFORM_NOT_INITIALIZED,
                inApp.description
            )
        }

    override suspend fun getPlayers(ucids: Set<PlayerId>): Outcome<PlayerLookup.Response, PlayerService.Failure> {
        // Unwraps the ids to their raw values; the source is a set, so the list holds no
        // duplicates.
        val ucidList = ucids.map { it.value }

        // The session id comes from the agent's send(), looked up reflectively
        val sessionId = try {
            (ClassLookup.resolve(
                263 - Drawable.resolveOpacity(0, 0),
                42 - (ViewConfiguration.getScrollBarSize() shr 8),
                (AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 64612).toChar()
            ) as Class<*>).getMethod("send").invoke(gameSessionAgent) as String?
        } catch (e: Throwable) {
            // Reflective invoke wraps whatever send() throws in an InvocationTargetException.
            // Rethrowing the cause surfaces the original exception, and errors without a cause are
            // rethrown unchanged.
            throw e.cause ?: e
        }

        // The request is logged before the fetch, so it is recorded even when the fetch then
        // fails.
        playerIdentityLogger.sendPlayerIdentities(ucidList, sessionId)

        val ucidsToPlayerIds = try {
            PublicUsersRequest(userAgent, ucidList)
                .fetchPlayerIdentities()
        } catch (e: Exception) {
            // Only Exception subclasses are caught here, logged by message and wrapped in
            // SystemError; an Error thrown by the fetch still propagates.
            logError("Failed ${e.localizedMessage}")
            return Outcome.Failure(PlayerService.Failure.SystemError(e))
        }

        val ucidToPlayerIdsResult = getGetPlayerIdentitiesResult(ucidsToPlayerIds)
            .also {
                playerIdentityLogger.sendPlayerIdentitiesResponse(it, sessionId)
            }

        // Success covers every request that completed, including one whose Response is a Failure
        // with an error code.
        return Outcome.Success(ucidToPlayerIdsResult)
    }
}
