package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/*
 * The names SdkConfigAgent/SdkConfigRuntime read off the stored SDK config (the NgpSdkConfig query's
 * ngpSdkConfig: its androidSdkConfig is the flags), onto the query's own fields. A null flag reads as null.
 */

fun NgpSdkConfigQuery.NgpSdkConfig.flags(): NgpSdkConfigQuery.AndroidSdkConfig? = androidSdkConfig

val NgpSdkConfigQuery.AndroidSdkConfig.flagA: Boolean? get() = isDeviceIdTokenDisabled

val NgpSdkConfigQuery.AndroidSdkConfig.flagB: Boolean? get() = isSharedLogoutDisabled

val NgpSdkConfigQuery.AndroidSdkConfig.flagC: Boolean? get() = isSsoDisabled

fun NgpSdkConfigQuery.AndroidSdkConfig.names(): Collection<String>? = ssoRevokedAppPackages?.filterNotNull()

/** Nothing more to apply: the runtime already serves this config, and the agent reads its flags on each call. */
fun NgpSdkConfigQuery.NgpSdkConfig.applyChanges() {}
