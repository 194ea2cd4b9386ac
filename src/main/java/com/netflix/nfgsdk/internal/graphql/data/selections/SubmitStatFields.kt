/*
 * Holds the Apollo selection for ngpStat_submitStatValues, which receives statsArray as its data
 * argument. For each result it selects __typename plus the submit stat outcome fragment fields.
 * getFields hands back the prebuilt list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SubmitStatOutcomeSelections as StatFragmentFields
import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.StatInputTypes

import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

internal object SubmitStatFields {
    private val typeFields = listOf(
        CompiledField.Builder("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledFragment.Builder(
            "NGPStat_SubmitStatValueOutcome",
            listOf(
                "NGPStat_SubmitStatValueSuccess",
                "NGPStat_UnknownStatDefinitionError",
                "NGPStat_ArchivedStatDefinitionError"
            )
        ).b(StatFragmentFields.root()).a(),
    )

    private val mutationFields = listOf(
        CompiledField.Builder("ngpStat_submitStatValues", n_2.b(n_2.a(n_2.b(StatInputTypes.StatInput.input)))).a(
            listOf(
                k_2("data", t_2("statsArray")),
            ),
        ).c(
            typeFields,
        ).b(),
    )

    @JvmStatic
    fun getFields(): List<r_2> = mutationFields
}
