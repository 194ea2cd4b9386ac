package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.Agent

/**
 * The SDK configuration as the user agent asks it: whether the shared (cross-app) logout and the SSO sign-in are
 * turned off by the server's config.
 */
interface ConfigurationAgent : Agent {
    fun isSharedLogoutDisabled(): Boolean

    fun isSsoFlowDisabled(): Boolean
}
