/*
 * Builds the Apollo GraphQL mutation that sends an optional play token and an optional gamer
 * access token to ngpCheckAccess, then turns the answer into nested result classes. The answer's
 * __typename picks the branch. OnNGPAccess holds an optional renewed token and a Limits object.
 * OnNGPAccessDeniedError holds an action and optional localized text. Limits branches again, into
 * OnNGPLimits with an ngpToken or OnNGPLimitsExceededError with a reason and localized text.
 * serializeVariables writes both tokens, adapter() parses the reply into Data, and rootField()
 * gives Apollo's cache the same tree. All classes compare by value, field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpCheckAccessOperationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapters.TimeoutErrorAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType as MutationRootType
import com.netflix.nfgsdk.internal.graphql.data.types.AccessDeniedErrorAction as NGPAccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.types.LimitsExceededErrorType as NGPLimitsExceededReason

/**
 * Both variables are nullable, matching the optional String arguments in the document, so the
 * mutation can be sent with either token, both or neither.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class NgpCheckAccessMutation(
  val ngpToken: String?,
  val gamerAccessToken: String?
) : Mutation<NgpCheckAccessMutation.Data> {
  /**
   * Fixed hash for this document, which Apollo can send for persisted queries instead of the text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes ngpToken and gamerAccessToken as the variables object; the adapter named here receives
   * this mutation as the value to serialize.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    TimeoutErrorAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the data adapter so it reads the whole reply as one JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NgpCheckAccessOperationAdapters.DataAdapter.obj()

  /**
   * Root field of the Mutation type with the check-access selections beneath it, which Apollo's
   * normalized cache uses to walk the reply.
   */
  override fun rootField(): CompiledField = 
      CompiledField.Builder("data", MutationRootType.get())
      .selections(
        CheckAccessSelections.selections
      ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpCheckAccessMutation) return false

    if (ngpToken != other.ngpToken) return false
    if (gamerAccessToken != other.gamerAccessToken) return false
    return true
  }

  /**
   * Nulls count as 0: with no ngpToken and a gamerAccessToken of "x", the result is 31 * 0 + 120 =
   * 120.
   */
  override fun hashCode(): Int {
    var result = ngpToken?.hashCode() ?: 0
    result = 31 * result + (gamerAccessToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken)"

  /**
   * Each branch is filled only when __typename matches its fragment; for a type that matches
   * neither NGPAccess nor NGPAccessDeniedError, both are null and only __typename is left.
   */
  class NgpCheckAccess(
    val __typename: String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCheckAccess) return false

      if (__typename != other.__typename) return false
      if (onNGPAccess != other.onNGPAccess) return false
      if (onNGPAccessDeniedError != other.onNGPAccessDeniedError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAccessDeniedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpCheckAccess(__typename=$__typename, onNGPAccess=$onNGPAccess, onNGPAccessDeniedError=$onNGPAccessDeniedError)"
  }

  /**
   * limits is non-null, so an NGPAccess reply always carries a Limits object, while
   * renewedAccessToken is null when the server returns no new token.
   */
  class OnNGPAccess(
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAccess) return false

      if (renewedAccessToken != other.renewedAccessToken) return false
      if (limits != other.limits) return false
      return true
    }

    override fun hashCode(): Int {
      var result = renewedAccessToken?.hashCode() ?: 0
      result = 31 * result + limits.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPAccess(renewedAccessToken=$renewedAccessToken, limits=$limits)"
  }

  class RenewedAccessToken(
    val token: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenewedAccessToken) return false

      return token == other.token
    }

    override fun hashCode(): Int = token.hashCode()

    override fun toString(): String = "RenewedAccessToken(token=$token)"
  }

  /**
   * Second level of branching: onNGPLimits is filled when the type is NGPLimits and
   * onNGPLimitsExceededError when it is NGPLimitsExceededError; each stays null otherwise.
   */
  class Limits(
    val __typename: String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Limits) return false

      if (__typename != other.__typename) return false
      if (onNGPLimits != other.onNGPLimits) return false
      if (onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
      result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Limits(__typename=$__typename, onNGPLimits=$onNGPLimits, onNGPLimitsExceededError=$onNGPLimitsExceededError)"
  }

  class OnNGPLimits(
    val ngpToken: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLimits) return false

      return ngpToken == other.ngpToken
    }

    override fun hashCode(): Int = ngpToken.hashCode()

    override fun toString(): String = "OnNGPLimits(ngpToken=$ngpToken)"
  }

  /**
   * Both reason and localizedString may be null, so a limits error can arrive with neither a
   * reason nor any text.
   */
  class OnNGPLimitsExceededError(
    val reason: NGPLimitsExceededReason?,
    val localizedString: LocalizedString?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLimitsExceededError) return false

      if (reason != other.reason) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = reason?.hashCode() ?: 0
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
  }

  /**
   * Same shape as LocalizedString1 but selected under the limits error; the two are separate
   * types, so a LocalizedString never equals a LocalizedString1, even when both hold the same
   * value.
   */
  class LocalizedString(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedString) return false

      return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString(value=$value)"
  }

  /**
   * action is non-null, unlike the limits error's reason, so a denial always names an action,
   * though its text may still be null.
   */
  class OnNGPAccessDeniedError(
    val action: NGPAccessDeniedAction,
    val localizedString: LocalizedString1?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAccessDeniedError) return false

      if (action != other.action) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = action.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
  }

  class LocalizedString1(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedString1) return false

      return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString1(value=$value)"
  }

  /**
   * Root of the parsed reply; ngpCheckAccess is null when the server returns null for that field.
   */
  class Data(
    val ngpCheckAccess: NgpCheckAccess?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpCheckAccess != other.ngpCheckAccess) return false
      return true
    }

    override fun hashCode(): Int = ngpCheckAccess?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpCheckAccess=$ngpCheckAccess)"
  }

  companion object {
    const val OPERATION_ID: String =
        "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"

    const val OPERATION_DOCUMENT: String =
        "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

    const val OPERATION_NAME: String = "NgpCheckAccess"
  }
}
