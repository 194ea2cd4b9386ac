/*
 * Converts the response of the revoke-push-consent mutation between JSON and its model types, one
 * nesting level per adapter. RevokePushConsent reads the required revokePushConsent object through
 * Infos. Infos reads an optional list of nullable entries through Success, and Success reads one
 * nullable boolean. Each fromJson stores fields in locals and builds its model when the field loop
 * ends, and each toJson writes the same keys through the same adapter chain as the matching read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data as RevokePushConsentData
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info as RevokePushConsentInfo
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent as RevokePushConsentResult
import w0.a_2
import w0.b_2
import w0.u_2

object PendingContextAdapters {
    object RevokePushConsent : a_2<RevokePushConsentData> {
        private val RESPONSE_NAMES = listOf("revokePushConsent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RevokePushConsentData {
            var revokePushConsent: RevokePushConsentResult? = null

            while (true) {
                // A result of 0 reads the required result object. Any other result ends the loop,
                // and revokePushConsent!! throws NullPointerException if the object was never
                // read.
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> revokePushConsent = b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.PendingContextAdapters.Infos, false).fromJson(reader, customScalarAdapters)
                    else -> return RevokePushConsentData(revokePushConsent!!)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: RevokePushConsentData,
        ) {
            writer.J("revokePushConsent")
            b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.PendingContextAdapters.Infos, false).toJson(writer, customScalarAdapters, value.revokePushConsent)
        }
    }

    object Infos : a_2<RevokePushConsentResult> {
        private val RESPONSE_NAMES = listOf("infos")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RevokePushConsentResult {
            var infos: List<RevokePushConsentInfo?>? = null

            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    // The wrapper calls around Success produce the List<RevokePushConsentInfo?>?
                    // type that infos is declared with. toJson uses the identical chain, so
                    // reading and writing agree on the shape.
                    0 -> infos = b_2.b(b_2.a(b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.PendingContextAdapters.Success, false)))).fromJson(reader, customScalarAdapters)
                    else -> return RevokePushConsentResult(infos)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: RevokePushConsentResult,
        ) {
            // The infos key is written even when the list is null.
            writer.J("infos")
            b_2.b(b_2.a(b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.PendingContextAdapters.Success, false)))).toJson(writer, customScalarAdapters, value.infos)
        }
    }

    object Success : a_2<RevokePushConsentInfo> {
        private val RESPONSE_NAMES = listOf("success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RevokePushConsentInfo {
            var success: Boolean? = null

            while (true) {
                // A missing success field is not an error; the entry is built with success set to
                // null.
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> success = b_2.l.fromJson(reader, customScalarAdapters)
                    else -> return RevokePushConsentInfo(success)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: RevokePushConsentInfo,
        ) {
            writer.J("success")
            b_2.l.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
