/*
 * Maps the renewSSOToken result of NgpRenewSSOTokenMutation between JSON and models, and writes
 * the mutation's ssoToken variable. Data passes renewSSOToken to RenewSSOToken, which reads
 * __typename, then rewinds before each of two type checks so OnSSOTokenRenewed or
 * OnSSOTokenNotRenewed can parse the same object from its first key. A renewed result must carry
 * ssoToken, while a not-renewed one maps an optional reason through
 * SSOTokenNotRenewedReasonAdapter. Writing follows the same path and adds a branch's fields only
 * when that branch is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SSOTokenNotRenewedReasonAdapter
import w0.*

/**
 * Response adapters of NgpRenewSSOTokenMutation: renewSSOToken { __typename ... on SSOTokenRenewed { ssoToken }
 * ... on SSOTokenNotRenewed { reason } }.
 */
object RenewSSOTokenAdapters {
  object Data : Adapter<NgpRenewSSOTokenMutation.Data> {
    private val RESPONSE_NAMES = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.Data {
      var renewSSOToken: NgpRenewSSOTokenMutation.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> renewSSOToken = Adapters.b(Adapters.c(RenewSSOToken, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without renewSSOToken yields Data with a null field rather than an error.
      return NgpRenewSSOTokenMutation.Data(renewSSOToken = renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.Data) {
      writer.name("renewSSOToken")
      Adapters.b(Adapters.c(RenewSSOToken, true)).toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  // Reads the result object once for __typename and then, after rewinds, once per branch whose
  // type check passes.
  object RenewSSOToken : Adapter<NgpRenewSSOTokenMutation.RenewSSOToken> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, since both type checks depend on it.
      checkNotNull(__typename) { "__typename was not found" }
      // Rewinding returns to the first key, so OnSSOTokenRenewed can find ssoToken even though the
      // loop may have read past it.
      reader.rewind()
      val onSSOTokenRenewed = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("SSOTokenRenewed"), customScalarAdapters.variables(), __typename)) {
        OnSSOTokenRenewed.fromJson(reader, customScalarAdapters)
      } else null
      // Rewound again because the first branch, when parsed, may have consumed the object's keys.
      reader.rewind()
      val onSSOTokenNotRenewed = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("SSOTokenNotRenewed"), customScalarAdapters.variables(), __typename)) {
        OnSSOTokenNotRenewed.fromJson(reader, customScalarAdapters)
      } else null
      // Example: a typename accepted only as SSOTokenRenewed gives a filled first branch and a
      // null second; one matching neither leaves both null.
      return NgpRenewSSOTokenMutation.RenewSSOToken(__typename, onSSOTokenRenewed, onSSOTokenNotRenewed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.RenewSSOToken) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null branch writes its fields into the same object after __typename, in the order
      // fromJson reads them.
      if (value.onSSOTokenRenewed != null) {
        OnSSOTokenRenewed.toJson(writer, customScalarAdapters, value.onSSOTokenRenewed)
      }
      if (value.onSSOTokenNotRenewed != null) {
        OnSSOTokenNotRenewed.toJson(writer, customScalarAdapters, value.onSSOTokenNotRenewed)
      }
    }
  }

  object OnSSOTokenRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenRenewed> {
    private val RESPONSE_NAMES = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ssoToken = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken!! throws NullPointerException when the key is absent, so a built
      // OnSSOTokenRenewed always holds a token.
      return NgpRenewSSOTokenMutation.OnSSOTokenRenewed(ssoToken = ssoToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed> {
    private val RESPONSE_NAMES = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed {
      var reason: com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenNotRenewedReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is read through Adapters.b around SSOTokenNotRenewedReasonAdapter; a missing
          // key leaves reason null without an error.
          0 -> reason = Adapters.b(SSOTokenNotRenewedReasonAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed(reason = reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed) {
      writer.name("reason")
      Adapters.b(SSOTokenNotRenewedReasonAdapter).toJson(writer, customScalarAdapters, value.reason)
    }
  }
}

/**
 * Writes the variables of NgpRenewSSOTokenMutation: $ssoToken.
 */
fun serializeNgpRenewSSOTokenVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation) {
  // Writes the ssoToken pair into an object the caller has opened; being a plain function, it has
  // no reading side.
  writer.name("ssoToken")
  Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
}
