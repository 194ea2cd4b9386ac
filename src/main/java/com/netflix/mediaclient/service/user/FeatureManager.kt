package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The feature agent ("features"); started once the user agent is ready, it has no work of its own here. */
class FeatureManager(clientContext: PlatformClientContext, dependencies: List<String>) :
    BaseAgent(clientContext, dependencies) {
    override fun getName() = "features"

    override fun doInit() = initCompleted(CommonStatus.OK)
}
