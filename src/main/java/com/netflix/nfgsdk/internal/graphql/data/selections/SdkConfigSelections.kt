/*
 * Lists the Apollo compiled selections for the ngpSdkConfig field. That field takes one params
 * variable and asks for isRemoteDebugLoggerEnabled plus an androidSdkConfig object holding three
 * boolean flags and the ssoRevokedAppPackages field.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.AndroidSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SdkConfig

import w0.k_2
import w0.l_2
import w0.n_2
import w0.r_2
import w0.t_2

object SdkConfigSelections {

    /**
     * ssoRevokedAppPackages is the only field here built with n_2.a instead of a bare type, while
     * the three flags use GraphQLBoolean.booleanType as it is.
     */
    private val __androidSdkConfigFields: List<r_2> = listOf(
        CompiledField.Builder("isDeviceIdTokenDisabled", GraphQLBoolean.booleanType).b(),
        CompiledField.Builder("isSharedLogoutDisabled", GraphQLBoolean.booleanType).b(),
        CompiledField.Builder("isSsoDisabled", GraphQLBoolean.booleanType).b(),
        CompiledField.Builder("ssoRevokedAppPackages", n_2.a(GraphQLString.type)).b()
    )

    /**
     * This list is declared after __androidSdkConfigFields, which it passes to androidSdkConfig;
     * swapping the two would leave androidSdkConfig with null selections at initialization.
     */
    private val __ngpSdkConfigFields: List<r_2> = listOf(
        CompiledField.Builder("androidSdkConfig", AndroidSdkConfig.type())
            .c(__androidSdkConfigFields).b(),
        CompiledField.Builder("isRemoteDebugLoggerEnabled", GraphQLBoolean.booleanType).b(),
    )

    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpSdkConfig", n_2.b(SdkConfig.type))
            .a(listOf(k_2("params", t_2("params"))))
            .c(__ngpSdkConfigFields)
            .b()
    )
}
