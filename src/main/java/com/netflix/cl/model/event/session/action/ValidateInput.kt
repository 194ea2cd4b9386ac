package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.TrackingInfo

/**
 * An input is checked.
 */
class ValidateInput(
    val view: AppView?,
    val inputKind: InputKind?,
    val inputValue: String?,
    val trackingInfo: TrackingInfo?,
    val command: String?,
) : Action()
