package com.netflix.mediaclient.service.subscriber

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The subscriber agent ("subscriber"); started once the user agent is ready, it has no work of its own here. */
class NetflixSubscriberManagerPlatformInjectable(clientContext: PlatformClientContext, dependencies: List<String>) :
    BaseAgent(clientContext, dependencies) {
    override fun getName() = "subscriber"

    override fun doInit() = initCompleted(CommonStatus.OK)
}
