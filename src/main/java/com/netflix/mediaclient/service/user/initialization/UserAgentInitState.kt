package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StandardStatus
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow

/**
 * A step of the user agent's start with the user it found stored: it runs in execute() and tells the callback when
 * it is done.
 */
abstract class UserAgentInitState(protected val repository: AgentRepository) {
    lateinit var callback: Callback

    fun interface Callback {
        fun onStateComplete(status: Status)
    }

    abstract fun execute()

    /** Starts the step; the callback hears its end. */
    fun start(callback: Callback) {
        this.callback = callback
        execute()
    }

    protected fun mslAgent(): MslAgent = repository.getAgent(MslAgent::class.java)!!

    internal fun userAgent(): UserAgentImpl = repository.getAgent(UserAgent::class.java) as UserAgentImpl

    /** Fetches the account's profiles, then completes the step (OK whatever the fetch answered). */
    protected fun fetchAndNotifyAccountInfo() {
        RefreshAccountWorkflow(userAgent()).refreshProfileList({ _, _ -> callback.onStateComplete(StandardStatus.OK) }, false)
    }
}
