package com.netflix.cl.model.event.session

import com.netflix.cl.model.JsonModel

/**
 * Closes [session] with an outcome other than plain success (Logger.endSession(event)).
 */
abstract class SessionEnded : JsonModel() {
    abstract val session: Session
}
