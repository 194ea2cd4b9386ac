/*
 * Builds the handle operations' selections bottom-up: the localized-string and label lists feed
 * alertFields, alertFields feeds the shared alert list, and alert feeds the error branches of both
 * roots. Each val is initialized in declaration order inside the object, so a list must be
 * declared before any list that uses it, or it would be read as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.netflix.nfgsdk.internal.graphql.data.b.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleAvailabilityOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AlertDialogType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleOutcome
import com.netflix.nfgsdk.internal.graphql.data.types.AlertDialogAction
import com.netflix.nfgsdk.internal.graphql.data.types.UPIHandle
import w0.*

/**
 * Compiled selection sets of the handle operations (upiSetHandle and upiHandleAvailability) and of the alertFields
 * fragment their error branches spread.
 */
object UpiSetHandleMutationSelections {
  // The value fields from ValueSelections.root() apply only when __typename is NGPLocalizedString,
  // the type this fragment lists, even though the fragment is labelled LocalizedString.
  private val localized: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledFragment.Builder("LocalizedString", listOf("NGPLocalizedString")).b(ValueSelections.root()).a(),
  )

  // Shared by dismissAction and secondaryAction, which each read only a localized label.
  private val label: List<r_2> = listOf(CompiledField.Builder("label", LocalizedStringType.get()).c(localized).b())

  private val alertFields: List<r_2> = listOf(
    CompiledField.Builder("title", LocalizedStringType.get()).c(localized).b(),
    CompiledField.Builder("message", LocalizedStringType.get()).c(localized).b(),
    CompiledField.Builder("errorCode", GraphQLString.type).b(),
    CompiledField.Builder("dismissAction", AlertDialogAction.alias).c(label).b(),
    CompiledField.Builder("secondaryAction", AlertDialogAction.alias).c(label).b(),
  )

  // Internal so other selection objects can spread it; the alert fields apply only when the
  // alert's __typename is AlertDialog.
  internal val alert: List<r_2> = listOf(
    CompiledField.Builder("alert", AlertDialogType.type).c(listOf(
      CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
      CompiledFragment.Builder("AlertDialog", listOf("AlertDialog")).b(alertFields).a(),
    )).b(),
  )

  // One list, __typename then alert, shared by all three upiSetHandle error branches.
  private val typenameAndAlert: List<r_2> = listOf(CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b()) + alert

  // On UPISetHandleSuccess only handle.fullHandle is read; every error branch reads the same
  // alert.
  private val upiSetHandle: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledFragment.Builder("UPISetHandleSuccess", listOf("UPISetHandleSuccess")).b(listOf(
      CompiledField.Builder("handle", UPIHandle.alias).c(listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledField.Builder("fullHandle", GraphQLString.type).b(),
      )).b(),
    )).a(),
    CompiledFragment.Builder("UPIHandleValidationError", listOf("UPIHandleValidationError")).b(typenameAndAlert).a(),
    CompiledFragment.Builder("UPIHandleModerationError", listOf("UPIHandleModerationError")).b(typenameAndAlert).a(),
    CompiledFragment.Builder("UPIHandleUnavailableError", listOf("UPIHandleUnavailableError")).b(typenameAndAlert).a(),
  )

  // Takes the handle argument from the variable of the same name, as availabilityRoot does.
  val root: List<r_2> = listOf(
    CompiledField.Builder("upiSetHandle", UPISetHandleOutcome.scheduledType)
      .a(listOf(k_2("handle", t_2("handle")))).c(upiSetHandle).b(),
  )

  // Unlike upiSetHandle, the UPIHandleUnavailableError branch here spreads alert without a
  // branch-level __typename; on UPIHandleAvailable only the localized description is read.
  private val availability: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledFragment.Builder("UPIHandleAvailable", listOf("UPIHandleAvailable")).b(listOf(
      CompiledField.Builder("localizedDescription", LocalizedStringType.get()).c(localized).b(),
    )).a(),
    CompiledFragment.Builder("UPIHandleUnavailableError", listOf("UPIHandleUnavailableError")).b(alert).a(),
  )

  /** upiHandleAvailability(handle: $handle). */
  val availabilityRoot: List<r_2> = listOf(
    CompiledField.Builder("upiHandleAvailability", UPIHandleAvailabilityOutcome.type)
      .a(listOf(k_2("handle", t_2("handle")))).c(availability).b(),
  )
}
