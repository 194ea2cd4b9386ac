package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The feedback agent ("feedback"); started once the user agent is ready, it has no work of its own here. */
class NetflixFeedbackManagerPlatformInjectable(clientContext: PlatformClientContext, dependencies: List<String>) :
    BaseAgent(clientContext, dependencies) {
    override fun getName() = "feedback"

    override fun doInit() = initCompleted(CommonStatus.OK)
}
