/*
 * Describes a GraphQL mutation that asks the server to set a handle and reads back which of four
 * outcomes occurred. The handle string is the single variable, written by
 * UpiSetHandleMutationVariablesAdapter. The response adapter parses the reply into Data, whose
 * UpiSetHandle carries the returned __typename and one nullable field per inline fragment in
 * OPERATION_DOCUMENT. A success carries the new full handle, while each of the three error
 * outcomes has its own alert class wrapping the shared AlertFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.json.JsonWriter

import com.netflix.nfgsdk.internal.graphql.data.adapters.UpiSetHandleMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapters.UpiSetHandleMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSetHandleMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

import w0.Adapter
import com.apollographql.apollo3.api.CompiledField
import w0.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import w0.obj

/**
 * handle is the only input and maps to the document's non-null $handle variable. Because of this,
 * equals and hashCode compare just this string.
 */
class UpiSetHandleMutation(
    public val handle: String
) : Mutation<UpiSetHandleMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    UpiSetHandleMutationVariablesAdapter.serialize(writer, customScalarAdapters, this)
  }

  /**
   * The parsed type must line up with the nested classes below: each inline fragment in the
   * document has a matching nullable on* field in UpiSetHandle.
   */
  public override fun adapter(): Adapter<Data> = UpiSetHandleMutationResponseAdapter.Data.obj()

  /**
   * The root is typed with MutationType rather than a query type. Its selections come from
   * UpiSetHandleMutationSelections.root, which has to describe the same fields as
   * OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.get()).selections(UpiSetHandleMutationSelections.root).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is UpiSetHandleMutation) return false
    if (handle != other.handle) return false
    return true
  }

  public override fun hashCode(): Int = handle.hashCode()

  public override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"

  /**
   * upiSetHandle is nullable, so callers must handle null before reading the outcome.
   */
  public data class Data(
    public val upiSetHandle: UpiSetHandle?
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Data) return false
      if (upiSetHandle != other.upiSetHandle) return false
      return true
    }

    public override fun hashCode(): Int = upiSetHandle.hashCode()

    public override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
  }

  /**
   * Read __typename to tell which outcome the server returned. Each on* field pairs with the
   * inline fragment of the same type name; for example, UPIHandleModerationError pairs with
   * onUPIHandleModerationError.
   */
  public data class UpiSetHandle(
    public val __typename: String,
    public val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    public val onUPIHandleValidationError: OnUPIHandleValidationError?,
    public val onUPIHandleModerationError: OnUPIHandleModerationError?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is UpiSetHandle) return false
      if (__typename != other.__typename) return false
      if (onUPISetHandleSuccess != other.onUPISetHandleSuccess) return false
      if (onUPIHandleValidationError != other.onUPIHandleValidationError) return false
      if (onUPIHandleModerationError != other.onUPIHandleModerationError) return false
      if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false
      return true
    }

    /**
     * All five fields feed the hash, and null variants contribute 0 through Kotlin's nullable
     * hashCode. As a result, results that differ only in which branch is filled usually hash
     * differently.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onUPISetHandleSuccess.hashCode()
      result = 31 * result + onUPIHandleValidationError.hashCode()
      result = 31 * result + onUPIHandleModerationError.hashCode()
      result = 31 * result + onUPIHandleUnavailableError.hashCode()
      return result
    }

    public override fun toString(): String = "UpiSetHandle(__typename=$__typename, onUPISetHandleSuccess=$onUPISetHandleSuccess, onUPIHandleValidationError=$onUPIHandleValidationError, onUPIHandleModerationError=$onUPIHandleModerationError, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
  }

  /**
   * Unlike the three error branches, this one has no __typename, because the document's
   * UPISetHandleSuccess branch selects only handle.
   */
  public data class OnUPISetHandleSuccess(
    public val handle: Handle?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is OnUPISetHandleSuccess) return false
      if (handle != other.handle) return false
      return true
    }

    public override fun hashCode(): Int = handle.hashCode()

    public override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
  }

  /**
   * fullHandle is nullable, so a success result does not guarantee the handle text is present.
   */
  public data class Handle(
    public val __typename: String,
    public val fullHandle: String?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Handle) return false
      if (__typename != other.__typename) return false
      if (fullHandle != other.fullHandle) return false
      return true
    }

    /**
     * For example, with fullHandle null the result is 31 * __typename.hashCode() + 0.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fullHandle.hashCode()
      return result
    }

    public override fun toString(): String = "Handle(__typename=$__typename, fullHandle=$fullHandle)"
  }

  /**
   * This layout is shared by all three error branches: the branch's own __typename plus an
   * optional alert. The alert is built from the alertFields fragment, which selects title,
   * message, errorCode, dismissAction and secondaryAction.
   */
  public data class OnUPIHandleValidationError(
    public val __typename: String,
    public val alert: Alert?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is OnUPIHandleValidationError) return false
      if (__typename != other.__typename) return false
      if (alert != other.alert) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alert.hashCode()
      return result
    }

    public override fun toString(): String = "OnUPIHandleValidationError(__typename=$__typename, alert=$alert)"
  }

  /**
   * Alert, Alert1 and Alert2 hold identical fields, but each belongs to one error branch. Since
   * equals checks the exact class, an Alert and an Alert1 with the same content are not equal.
   */
  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Alert) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * This has the same layout as the validation error, but its alert is Alert1, which keeps
   * moderation alerts a distinct type.
   */
  public data class OnUPIHandleModerationError(
    public val __typename: String,
    public val alert: Alert1?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is OnUPIHandleModerationError) return false
      if (__typename != other.__typename) return false
      if (alert != other.alert) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alert.hashCode()
      return result
    }

    public override fun toString(): String = "OnUPIHandleModerationError(__typename=$__typename, alert=$alert)"
  }

  public data class Alert1(
    public val __typename: String,
    public val alertFields: AlertFields
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Alert1) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String = "Alert1(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * Its alert is Alert2. No common supertype joins the three error classes here, so a caller
   * handling every error must check all three on* fields.
   */
  public data class OnUPIHandleUnavailableError(
    public val __typename: String,
    public val alert: Alert2?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is OnUPIHandleUnavailableError) return false
      if (__typename != other.__typename) return false
      if (alert != other.alert) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alert.hashCode()
      return result
    }

    public override fun toString(): String = "OnUPIHandleUnavailableError(__typename=$__typename, alert=$alert)"
  }

  public data class Alert2(
    public val __typename: String,
    public val alertFields: AlertFields
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Alert2) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String = "Alert2(__typename=$__typename, alertFields=$alertFields)"
  }

  public companion object {
    /**
     * Returned by id() as the identifier paired with OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"

    /**
     * The mutation text returned by document(). It appends the alertFields and
     * localizedStringFields fragments that each error branch spreads; localized strings are read
     * as __typename plus value.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    /**
     * Returned by name(). It keeps the lowercase first letter used by the operation name in
     * OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "upiSetHandle"
  }
}
