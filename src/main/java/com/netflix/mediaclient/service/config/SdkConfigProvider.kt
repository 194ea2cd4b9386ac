package com.netflix.mediaclient.service.config

/**
 * The SDK config agent: the server's SDK config flags (A: device-id token disabled, B: shared logout disabled,
 * C: SSO disabled, in the order of the config's flags), the names listed with them (the SSO-revoked app packages),
 * and the refresh that fetches them. As the [ConfigurationAgent] the user agent asks, flag B and flag C answer.
 */
interface SdkConfigProvider : ConfigurationAgent {
    fun isFlagA(): Boolean

    fun isFlagB(): Boolean

    fun isFlagC(): Boolean

    fun flagNames(): Collection<String>

    fun refreshConfig()

    fun configName(): String

    override fun isSharedLogoutDisabled(): Boolean = isFlagB()

    override fun isSsoFlowDisabled(): Boolean = isFlagC()
}
