package com.netflix.cl

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.context.ClContext
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/**
 * Client logging. Contexts, events and sessions are handed on, in order, to the platform's
 * [Listener] that [start] sets (the logging agent's session); what comes before [start] waits in a
 * queue and is handed on by it.
 */
object Logger {
    /** The same object, for Kotlin callers that write the Java form `Logger.INSTANCE`. */
    val INSTANCE: Logger
        get() = this

    enum class Kind { context, event, sessionStarted, sessionEnded, sessionCancelled }

    /**
     * One thing handed on: a context, an event, or a session's start or end ([model] is then the
     * session, or the [SessionEnded] event that closed it) with the session's id.
     */
    class Entry(val kind: Kind, val model: TrackingInfo, val sessionId: Long?)

    /** The platform side: takes each entry; [flush] asks it to send what it holds now. */
    interface Listener {
        fun onEntry(entry: Entry)
        fun flush()
    }

    private var listener: Listener? = null
    private val queue = ArrayList<Entry>()
    private val openSessions = LinkedHashMap<Long, Session>()
    private var lastSessionId = 0L

    @Synchronized
    fun start(listener: Listener) {
        this.listener = listener
        queue.forEach(listener::onEntry)
        queue.clear()
    }

    @Synchronized
    fun addContext(context: ClContext) = handOn(Entry(Kind.context, context, null))

    @Synchronized
    fun logEvent(event: DiscreteEvent) = handOn(Entry(Kind.event, event, null))

    /** Returns the id that ends or cancels the session. */
    @Synchronized
    fun startSession(session: Session): Long {
        val id = ++lastSessionId
        openSessions[id] = session
        handOn(Entry(Kind.sessionStarted, session, id))
        return id
    }

    /** Ends the session as a success; an id that is not open does nothing. */
    @Synchronized
    fun endSession(sessionId: Long) {
        openSessions.remove(sessionId)?.let { handOn(Entry(Kind.sessionEnded, it, sessionId)) }
    }

    /** Ends the event's session with the event's outcome; a session that is not open does nothing. */
    @Synchronized
    fun endSession(event: SessionEnded) {
        val id = openSessions.entries.firstOrNull { it.value === event.session }?.key ?: return
        openSessions.remove(id)
        handOn(Entry(Kind.sessionEnded, event, id))
    }

    @Synchronized
    fun cancelSession(sessionId: Long) {
        openSessions.remove(sessionId)?.let { handOn(Entry(Kind.sessionCancelled, it, sessionId)) }
    }

    @Synchronized
    fun flush() {
        listener?.flush()
    }

    private fun handOn(entry: Entry) {
        val listener = listener
        if (listener != null) listener.onEntry(entry) else queue.add(entry)
    }
}
