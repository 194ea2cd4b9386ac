package com.netflix.cl.model.context

import com.netflix.cl.model.JsonModel

/**
 * A piece of state that goes with the events logged after it (Logger.addContext); a newer one of
 * the same class replaces the older.
 */
abstract class ClContext : JsonModel()
