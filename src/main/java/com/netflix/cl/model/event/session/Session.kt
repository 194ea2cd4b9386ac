package com.netflix.cl.model.event.session

import com.netflix.cl.model.JsonModel

/**
 * Something that lasts: Logger.startSession gives it an id, and Logger.endSession or cancelSession
 * closes it.
 */
abstract class Session : JsonModel()
