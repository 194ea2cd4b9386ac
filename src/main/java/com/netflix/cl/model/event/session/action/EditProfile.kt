package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.TrackingInfo

/**
 * The user edits a profile.
 */
class EditProfile(
    val view: AppView?,
    val profileGuid: String?,
    val trackingInfo: TrackingInfo?,
    val newSettings: ProfileSettings?,
    val oldSettings: ProfileSettings?,
    val command: String?,
) : Action()
