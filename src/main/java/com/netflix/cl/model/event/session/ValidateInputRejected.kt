package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.session.action.ValidateInput

/**
 * Ends [action] with the input rejected, for [errorCode].
 */
class ValidateInputRejected(val action: ValidateInput, val errorCode: String?) : SessionEnded() {
    override val session get() = action
}
