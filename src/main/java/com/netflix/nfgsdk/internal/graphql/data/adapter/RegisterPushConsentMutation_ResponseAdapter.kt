/*
 * Converts the push consent registration mutation's response between JSON and data classes in
 * three levels. Data holds "registerPushConsent", which holds an optional "infos" list, and each
 * list element holds an optional "success" flag. Only the top field is required, so a response
 * without it fails in Data, while missing lists or flags come through as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation as RegisterPushConsentMutation
import w0.a_2
import w0.b_2
import w0.u_2

object RegisterPushConsentMutation_ResponseAdapter {
  object Data : a_2<RegisterPushConsentMutation.Data> {
    private val NAMES: List<String> = listOf(
      "registerPushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RegisterPushConsentMutation.Data {
      var registerPushConsent: RegisterPushConsentMutation.RegisterPushConsent? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> registerPushConsent = b_2.d(RegisterPushConsent).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If "registerPushConsent" never appeared, registerPushConsent is still null here and the !!
      // throws NullPointerException instead of building Data.
      return RegisterPushConsentMutation.Data(
        registerPushConsent = registerPushConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: RegisterPushConsentMutation.Data,
    ) {
      writer.J("registerPushConsent")
      b_2.d(RegisterPushConsent).toJson(writer,
          customScalarAdapters, value.registerPushConsent)
    }
  }

  object RegisterPushConsent : a_2<RegisterPushConsentMutation.RegisterPushConsent> {
    private val NAMES: List<String> = listOf(
      "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RegisterPushConsentMutation.RegisterPushConsent {
      var infos: List<RegisterPushConsentMutation.Info?>? = null

      while (true) {
        when (reader.C(NAMES)) {
          // This chain of wrappers around Info is repeated verbatim in toJson. The two chains must
          // stay identical so that a value read here is written back in the same shape.
          0 -> infos = b_2.b(b_2.a(b_2.b(b_2.d(Info)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return RegisterPushConsentMutation.RegisterPushConsent(
        infos = infos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: RegisterPushConsentMutation.RegisterPushConsent,
    ) {
      writer.J("infos")
      b_2.b(b_2.a(b_2.b(b_2.d(Info)))).toJson(writer,
          customScalarAdapters, value.infos)
    }
  }

  object Info : a_2<RegisterPushConsentMutation.Info> {
    private val NAMES: List<String> = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RegisterPushConsentMutation.Info {
      var success: Boolean? = null

      while (true) {
        when (reader.C(NAMES)) {
          // success stays null when the key is absent, and nothing in this adapter requires it to
          // be present.
          0 -> success = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegisterPushConsentMutation.Info(
        success = success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: RegisterPushConsentMutation.Info,
    ) {
      writer.J("success")
      b_2.l.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
