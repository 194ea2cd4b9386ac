package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told once of the platform's init: the user agent on success, the status on failure. */
interface InitCallback {
    fun onInitComplete(userAgent: UserAgent?)

    fun onInitComplete(status: Status)
}
