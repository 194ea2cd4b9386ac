/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that takes no variables and fetches
 * login settings and the list of countries in one request. The runtime takes the query text from
 * document() and the selection tree from rootField(), which is built from LoginConfigFields. It
 * parses the response with adapter() into Data, which holds the configuration and the country list
 * side by side. Callers must handle absent values for every field except flowKey, siteKey,
 * timeoutMs and country code, which are the only non-null ones.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginConfigFields
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField as ResponseField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * With no constructor parameters and no equals override, instances carry no state and compare by
 * identity.
 */
class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  override fun id(): String = "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"

  override fun document(): String =
      "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } customerSupport { phoneNumber } } countries { phoneCodePrefix code name { value } } }"

  override fun name(): String = "NgpLoginConfiguration"

  override fun rootField(): ResponseField = ResponseField.Builder("data", QueryType.type)
    .selections(LoginConfigFields.getFields())
    .build()

  override fun adapter(): Adapter<Data> = NgpLoginConfigurationQueryAdapters.DataAdapter.obj()

  // This query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object

  /**
   * Each country pairs its code with an optional dialing prefix and a display name wrapped in
   * Name, whose value may itself be null.
   */
  data class Country(
    val phoneCodePrefix: String?,
    val code: String,
    val name: Name?,
  )

  data class Name(
    val value: String?,
  )

  data class CustomerSupport(
    val phoneNumber: String?,
  )

  data class Data(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?,
  ) : Query.Data

  /**
   * Password and UserLoginId have the same shape: optional minimum and maximum lengths and an
   * optional validation pattern string.
   */
  data class Password(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  )

  data class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int,
  )

  data class UserLoginId(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  )

  data class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: UserLoginId?,
    val password: Password?,
    val customerSupport: CustomerSupport?,
  )
}
