/*
 * Describes the fields requested to revoke push consent for one device token, reading back only
 * whether each returned info succeeded.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.PushConsentInfo
import com.netflix.nfgsdk.internal.graphql.data.type.RevokePushConsentResult
import w0.k_2
import w0.l_2
import w0.n_2
import w0.r_2
import w0.t_2

/**
 * GraphQL selection for `revokePushConsent`:
 *
 * ```
 * revokePushConsent(revoke: { token: $pushDeviceToken, osType: ANDROID }) {
 *   infos {
 *     success
 *   }
 * }
 * ```
 */
object RevokePushConsentSelection {

    /**
     * The revoke argument is an input object built from a map. Its token comes from the
     * $pushDeviceToken variable and its osType is the fixed literal ANDROID, so pushDeviceToken is
     * the only variable callers supply.
     */
    @JvmStatic
    val selections: List<r_2> = listOf(
        CompiledField.Builder("revokePushConsent", n_2.b(RevokePushConsentResult.type))
            .a(listOf(
                k_2("revoke", mapOf(
                    "token" to t_2("pushDeviceToken"),
                    "osType" to "ANDROID",
                )),
            ))
            .c(listOf(
                CompiledField.Builder("infos", n_2.a(PushConsentInfo.type))
                    .c(listOf(
                        CompiledField.Builder("success", GraphQLBoolean.booleanType).b(),
                    ))
                    .b(),
            ))
            .b(),
    )
}
