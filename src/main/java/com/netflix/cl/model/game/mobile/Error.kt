package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.JsonModel

/**
 * Details of an error shown to the user.
 */
class Error(
    val message: String?,
    val code: String?,
    val isFatal: Boolean?,
    val stackTrace: String?,
) : JsonModel()
