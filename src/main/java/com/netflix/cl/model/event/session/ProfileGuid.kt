package com.netflix.cl.model.event.session

/**
 * A profile is in use.
 */
class ProfileGuid(
    val profileGuid: String?,
) : Session()
