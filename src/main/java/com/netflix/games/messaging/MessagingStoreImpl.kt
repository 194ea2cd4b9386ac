/*
 * Keeps one messaging token string in private shared preferences and reads it back, returning
 * Outcome values instead of throwing. A read checks the stored string through
 * MessagingToken.create, so a blank entry comes back as InvalidToken and a missing one as
 * NotFound. A write stores the wrapped value under the same key. Any throwable from preferences
 * access is caught and wrapped as Unexpected.
 */
package com.netflix.games.messaging

import android.content.Context
import com.netflix.games.Outcome
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger

public class MessagingStoreImpl private constructor(
    context: Context,
    override val logger: Logger,
    override val tag: String,
) : Loggable, MessagingError {
    private val prefs = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

    public constructor(context: Context, logger: Logger) :
            this(context, logger, "MessagingStoreImpl")

    override fun readMessagingToken(): Outcome<MessagingStoreImpl.MessagingToken, MessagingError.ReadError> {
        log("readMessagingToken()")
        return try {
            // A null default tells a missing entry apart from an empty one, which create then
            // rejects as Blank.
            val stored = prefs.getString(MESSAGING_KEY, null)
            if (stored != null) {
                when (val parsed = MessagingStoreImpl.MessagingToken.create(stored)) {
                    is Outcome.Success -> Outcome.Success(parsed.value)
                    is Outcome.Failure -> Outcome.Failure(MessagingError.ReadError.InvalidToken(parsed.error))
                }
            } else {
                // Nothing has been stored yet
                Outcome.Failure(MessagingError.ReadError.NotFound)
            }
        } catch (e: Throwable) {
            Outcome.Failure(MessagingError.ReadError.Unexpected(e))
        }
    }

    override fun writeMessagingToken(messagingToken: MessagingStoreImpl.MessagingToken): Outcome<Unit, MessagingError.WriteError> {
        log("writeMessagingToken()")
        return try {
            // apply() queues the disk write in the background, so Success means the in-memory edit
            // was made, not that it reached storage.
            prefs.edit().putString(MESSAGING_KEY, messagingToken.value).apply()
            Outcome.Success(Unit)
        } catch (e: Throwable) {
            Outcome.Failure(MessagingError.WriteError.Unexpected(e))
        }
    }

    @JvmInline
    public value class MessagingToken private constructor(public val value: String) {
        public companion object {
            // A blank value is rejected instead of being wrapped
            @JvmStatic
            public fun create(value: String): Outcome<MessagingStoreImpl.MessagingToken, MessagingStoreImpl.MessagingToken.ParseError> =
                if (value.isBlank())
                    /**
                     * Example: "   " is blank and yields Failure(Blank), while " a " is wrapped as
                     * is, without trimming.
                     */
                    Outcome.Failure(
                        ParseError.Blank
                    ) else
                    Outcome.Success(
                        MessagingToken(value)
                    )
        }

        public sealed interface ParseError {
            public object Blank : MessagingStoreImpl.MessagingToken.ParseError {
                override fun toString(): String = "Blank"
            }
        }
    }

    public companion object {
        /**
         * Both read and write use this key, so changing it leaves any token stored under the old
         * key unread.
         */
        private const val MESSAGING_KEY = "nf_push_token"
    }
}
