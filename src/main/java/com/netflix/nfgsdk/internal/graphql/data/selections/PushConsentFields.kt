/*
 * Holds the Apollo selection for the registerPushConsent field. Its register argument carries a
 * pushDeviceInfo object, and its result selects infos and, under them, a success flag. getFields
 * returns that prebuilt list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.BoolTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ConsolidatedTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PushTypes

import w0.k_2
import w0.l_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Defines the GraphQL query fields for push consent registration. */
internal object PushConsentFields {
    private val successFields =
        listOf(
            CompiledField.Builder("success", BoolTypes.Bool.bool).b(),
        )
    private val infosFields =
        listOf(
            CompiledField.Builder("infos", n_2.a(ConsolidatedTypes.Envelope.envelope)).c(successFields).b(),
        )

    private val consentFields =
        listOf(
            CompiledField
                .Builder("registerPushConsent", n_2.b(PushTypes.Consent.consent))
                .a(listOf(k_2("register", mapOf("pushDeviceInfo" to mapOf("deviceToken" to t_2("pushDeviceToken"),
                    "osType" to "ANDROID",
                    "appVersion" to t_2("appVersion"),
                    "uiVersion" to t_2("appVersion"))))))
                .c(infosFields)
                .b(),
        )

    @JvmStatic
    fun getFields(): List<r_2> = consentFields
}
