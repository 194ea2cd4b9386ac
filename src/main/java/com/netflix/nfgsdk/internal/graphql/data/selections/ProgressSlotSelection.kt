package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadItem as ProgressSnapshotFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotResult
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshot
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/**
 * GraphQL selection for `ngpProgress_slot`:
 *
 * ```
 * ngpProgress_slot(slotClientId: $slotName) {
 *   __typename
 *   ... on NGPProgress_Slot {
 *     slotClientId
 *     currentSnapshot {
 *       __typename
 *       ... on NGPProgress_Snapshot { ProgressSnapshotFragment fields }
 *     }
 *   }
 *   ... on NGPProgress_ValidationError {
 *     description
 *   }
 * }
 * ```
 */
object ProgressSlotSelection {

    /**
     * The slotClientId argument is bound to the $slotName variable, so callers supply slotName,
     * not slotClientId. Snapshot fields come from ProgressSnapshotFragment.fields, so editing
     * that fragment also changes this query. A validation error yields only description.
     */
    @JvmStatic
    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpProgress_slot", ProgressSlotResult.type)
            .a(listOf(k_2("slotClientId", t_2("slotName"))))
            .c(listOf(
                CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
                CompiledFragment.Builder("NGPProgress_Slot", listOf("NGPProgress_Slot"))
                    .b(listOf(
                        CompiledField.Builder("slotClientId", n_2.b(GraphQLID.type)).b(),
                        CompiledField.Builder("currentSnapshot", n_2.b(ProgressSnapshot.type))
                            .c(listOf(
                                CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
                                CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
                                    .b(ProgressSnapshotFragment.fields)
                                    .a(),
                            ))
                            .b(),
                    ))
                    .a(),
                CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError"))
                    .b(listOf(
                        CompiledField.Builder("description", GraphQLString.type).b(),
                    ))
                    .a(),
            ))
            .b(),
    )
}
