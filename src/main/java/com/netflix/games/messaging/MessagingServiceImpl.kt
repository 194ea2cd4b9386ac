/*
 * Connects the SDK messaging calls to the network agent and the event logger. To register or
 * revoke a token, the code first suspends until the AgentRepository reports the NetworkAgent
 * ready. It then takes that agent's GraphQL repository and runs a registrar or revoker, whose
 * callback resumes the coroutine with an Outcome. Both public token calls are capped by timeoutMs
 * and turn an expiry into a Timeout failure. Messaging events are handled synchronously: each
 * becomes a logging event, stamped with server time, and is handed to the cl Logger.
 */
package com.netflix.games.messaging

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.games.Outcome
import com.netflix.games.SdkDefaults
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger as SdkLogger
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.PushTokenRegistrar
import com.netflix.mediaclient.service.msg.PushTokenRevoker
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.mediaclient.util.LocalNotificationPayload
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.messaging.PushTrackingInfo as JsonTrackingInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class MessagingServiceImpl private constructor(
    private val context: Context,
    private val agentRepository: AgentRepository,
    private val clLogger: Logger,
    override val logger: SdkLogger,
    override val tag: String,
    private val timeoutMs: Long
) : Loggable,
    MessagingService {
    /**
     * Public constructor; it fixes the log tag and takes the SDK default timeout, which bounds
     * each registerToken and revokeToken call separately.
     */
    constructor(
        context: Context,
        agentRepository: AgentRepository,
        clLogger: Logger,
        logger: SdkLogger
    ) : this(
        context,
        agentRepository,
        clLogger,
        logger,
        "MessagingServiceImpl",
        SdkDefaults.defaultTimeoutMillis()
    )

    /**
     * Falls back to a timeout failure when the registration does not finish within [timeoutMs].
     */
    override suspend fun registerToken(messagingToken: String): Outcome<Unit, MessagingService.RegisterError> =
        withTimeoutOrNull(timeoutMs) { registerMessagingToken(messagingToken) }
            ?: Outcome.Failure(MessagingService.RegisterError.Failed.Timeout)

    /**
     * Suspends until the listener resumes it with the NetworkAgent's GraphQL repository, or with
     * an exception if the agent fails to initialize.
     */
    private suspend fun fetchAgent(): GraphQLRepository =
        suspendCancellableCoroutine { continuation ->
            agentRepository.addListener(
                NetworkAgent::class.java,
                AgentListener(continuation)
            )
        }

    /**
     * Adapts the repository's callbacks to one continuation; onReady and onFailed each resume it,
     * and a continuation may be resumed only once.
     */
    private class AgentListener(private val continuation: Continuation<GraphQLRepository>) :
        AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            // The cast relies on the repository handing back the NetworkAgent class requested in
            // fetchAgent.
            onAgentReady(agent as NetworkAgent)
        }

        override fun onFailed() {
            // An exception here propagates out of fetchAgent and through withTimeoutOrNull, so the
            // token calls throw it instead of returning a Failure.
            continuation.resumeWithException(RuntimeException("NetworkAgent failed to initialize."))
        }

        fun onAgentReady(agent: NetworkAgent) {
            // requireNotNull throws IllegalArgumentException before resume is reached when the
            // agent returns no repository.
            continuation.resume(requireNotNull(agent.getGraphQlRepository()))
        }
    }

    private suspend fun revokeMessagingToken(messagingToken: String): Outcome<Unit, MessagingService.RevokeError> {
        // The token is passed through toLogString rather than logged raw.
        log("revokeMessagingToken(messagingToken=${messagingToken.toLogString()})")
        // The agent wait happens before the revoker starts, and it counts against the caller's
        // timeout.
        val repository = fetchAgent()
        return suspendCancellableCoroutine { continuation ->
            PushTokenRevoker(messagingToken, repository, object : PushTokenRevoker.RevokeCallback {
                override fun onSuccess() = continuation.resume(Outcome.Success(Unit))
                // A failure status is wrapped as a Response error, logged, and returned rather
                // than thrown.
                override fun onFailure(status: Status) = continuation.resume(
                    Outcome.Failure(MessagingService.RevokeError.Failed.Response(status)).logFailure { error -> error.toString() })
            }).revoke()
        }
    }

    /**
     * Registers the messaging token through the client provided by the MSL agent.
     */
    private suspend fun registerMessagingToken(messagingToken: String): Outcome<Unit, MessagingService.RegisterError> {
        // The token is logged through toLogString, as in revocation.
        log("registerMessagingToken(messagingToken=${messagingToken.toLogString()})")
        val repository = fetchAgent()
        // Same flow as revokeMessagingToken, except that the registrar also receives the Android
        // context.
        return suspendCancellableCoroutine { continuation ->
            PushTokenRegistrar(messagingToken, context, repository, object : PushTokenRegistrar.RegisterCallback {
                override fun onSuccess() = continuation.resume(Outcome.Success(Unit))
                override fun onFailure(status: Status) = continuation.resume(
                    Outcome.Failure(MessagingService.RegisterError.Failed.Response(status)).logFailure { error -> error.toString() })
            }).register()
        }
    }

    /**
     * Falls back to a timeout failure when the revocation does not finish within [timeoutMs].
     */
    override suspend fun revokeToken(messagingToken: String): Outcome<Unit, MessagingService.RevokeError> =
        withTimeoutOrNull(timeoutMs) { revokeMessagingToken(messagingToken) }
            ?: Outcome.Failure(MessagingService.RevokeError.Failed.Timeout)

    /**
     * Runs without suspending and without a timeout; every branch builds one logging event from
     * the same server time and tracking info.
     */
    override fun notifyMessagingEvent(
        messagingEvent: MessagingEvent,
        jsonData: String
    ): Outcome<Unit, MessagingService.NotifyError> {
        log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        return try {
            // The current server time becomes the timestamp argument of whichever event is built
            // below.
            val metadata: Long = RenewSSOTokenResponse.getCurrentServerTime()
            // Tracking info is built from jsonData before the branch, so if this throws, any event
            // type ends in the Unexpected failure below.
            val recordEvent = JsonTrackingInfo(jsonData)
            when (messagingEvent) {
                // Only the received event takes an extra leading argument, passed as 0L.
                MessagingEvent.RECEIVED -> PushNotificationReceived(
                    0L, metadata, recordEvent
                )
                MessagingEvent.PRESENTED -> PushNotificationPresented(
                    metadata, recordEvent
                )
                MessagingEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(
                    metadata,
                    recordEvent
                )
                MessagingEvent.DISMISSED -> PushNotificationDismissed(
                    metadata, recordEvent
                )
                // IGNORED maps to the same dismissed event as DISMISSED, so the logged type does
                // not distinguish them.
                MessagingEvent.IGNORED -> PushNotificationDismissed(
                    metadata,
                    recordEvent
                )
                // For SCHEDULED, jsonData is also read as a local notification payload to supply
                // the id and data fields.
                MessagingEvent.SCHEDULED -> LocalNotificationPayload(jsonData).let {
                    LocalNotificationScheduled(
                        it.getId(),
                        it.getData(),
                        metadata,
                        recordEvent
                    )
                }
            }.let {
                // Logging happens only after the event has been built, so a construction error
                // never logs a partial event.
                clLogger.logEvent(it)
                Outcome.Success(Unit)
            }
        } catch (throwable: Throwable) {
            // Catching Throwable means this method reports every error, parsing or logging alike,
            // as a Failure and never throws to its caller.
            Outcome.Failure(MessagingService.NotifyError.Unexpected(throwable))
        }
    }

    companion object
}
