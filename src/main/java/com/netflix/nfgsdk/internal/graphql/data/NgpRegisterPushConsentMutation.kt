/*
 * Registers a device push token with a GraphQL mutation whose text is fixed in document().
 * serializeVariables writes pushDeviceToken and appVersion through DeviceInputAdapter, and
 * adapter() parses the reply into Data, which holds a list of success flags.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeviceInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PushConsentFields
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import w0.a_2
import w0.b_2
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

data class NgpRegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String,
) : e0_2<NgpRegisterPushConsentMutation.Data> {
  override fun id(): String = "0c7f529f40e281cb59b138ae6767e5f1c621470a2f6ede086fa39a7a74f824e9"

  override fun name(): String = "NgpRegisterPushConsent"

  override fun document(): String =
      """mutation NgpRegisterPushConsent(${'$'}pushDeviceToken: String!, ${'$'}appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: ${'$'}pushDeviceToken osType: ANDROID appVersion: ${'$'}appVersion uiVersion: ${'$'}appVersion }  } ) { infos { success } } }"""

  override fun adapter(): a_2<Data> = b_2.d(RegisterPushConsentMutation_ResponseAdapter.Data)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: u_2) {
    DeviceInputAdapter.toJson(writer, customScalarAdapters, this)

  }

  override fun rootField(): l_2 = CompiledField.Builder("data", MutationType.get()).
      c(PushConsentFields.getFields()).b()

  data class Data(
    val registerPushConsent: RegisterPushConsent,
  ) : Mutation.Data

  data class RegisterPushConsent(
    val infos: List<Info?>?,
  )

  data class Info(
    val success: Boolean?,
  )

  companion object

}
