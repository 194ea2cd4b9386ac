/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that asks whether a UPI handle string is
 * available. Each instance carries the single handle variable, and serializeVariables hands it to
 * a variables adapter. adapter() supplies the parser that turns the reply into the nested Data
 * classes. The reply is a union whose __typename tells which branch came back: an available handle
 * carries a localized description, and an unavailable one carries an alert dialog. Equality and
 * hashing depend only on handle, so two instances for the same handle are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields as eventAdded
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSetHandleMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class shouldSample(
    val handle: String
) : Query<shouldSample.Data> {
    override fun name(): String = "upiHandleAvailability"

    /**
     * This text must stay in step with the response adapter and the rootField selections. Each
     * inline fragment here maps to one On... class below, and both named fragments are appended so
     * that the server can resolve the spreads.
     */
    override fun document(): String =
        "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    override fun id(): String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpiHandleAvailabilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpiHandleAvailabilityQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed by the query root type, and its selection set comes
     * from a shared selections object instead of being built here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
            .selections(UpiSetHandleMutationSelections.availabilityRoot)
            .build()

    data class Data(
        val upiHandleAvailability: UpiHandleAvailability?
    ) : Query.Data

    /**
     * The two On... properties follow the two inline fragments in document(), so a caller checks
     * them for null rather than assuming which branch the server returned.
     */
    data class UpiHandleAvailability(
        val __typename: String,
        val onUPIHandleAvailable: OnUPIHandleAvailable?,
        val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
    )

    data class OnUPIHandleAvailable(
        val localizedDescription: LocalizedDescription?
    )

    data class LocalizedDescription(
        val __typename: String,
        val localizedStringFields: eventAdded
    )

    data class OnUPIHandleUnavailableError(
        val alert: Alert?
    )

    data class Alert(
        val __typename: String,
        val alertFields: AlertFields
    )

    /**
     * This explicit equals replaces the data-class default but still compares only handle, which
     * keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is shouldSample) {
            return false
        }
        if (handle != other.handle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

    companion object
}
