package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.SessionEnded

/**
 * Ends [action] as failed with [errorCode].
 */
class ActionFailed(val action: Action, val errorCode: String?) : SessionEnded() {
    override val session get() = action
}
