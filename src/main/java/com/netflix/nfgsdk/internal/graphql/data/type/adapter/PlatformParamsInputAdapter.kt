/*
 * Writes NGPSdkConfigParams (imported as PlatformParamsInput) as input. Its one handled field,
 * androidParams, is an Optional: an absent value writes nothing at all, and a present one goes
 * through a wrapper chain around DeviceInfoAdapter. Decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Optional
import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.types.NGPSdkConfigParams as PlatformParamsInput
import w0.a_2
import w0.b_2
import w0.k0_2
import w0.u_2

object PlatformParamsInputAdapter : a_2<PlatformParamsInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): PlatformParamsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: PlatformParamsInput) {

        // When androidParams is not Optional.Present, neither the key nor a value is written. The
        // Present wrapper itself is what gets passed to the composed adapter.
        if (value.androidParams is Optional.Present<*>) {
            writer.J("androidParams")
            DeviceInfoAdapter.let { adapter ->
                b_2.e(b_2.b(b_2.d(adapter, false, 1, null))).toJson(writer, customScalarAdapters, (value.androidParams as Optional.Present<*>))
            }
        }

    }
}
