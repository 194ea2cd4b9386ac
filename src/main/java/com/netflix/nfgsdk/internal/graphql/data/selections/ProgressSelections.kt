/*
 * Describes what an ngpProgress_deleteSlot request selects. The top field takes one argument,
 * data, built as a map with slotClientId and currentSnapshotId. Its DeleteSlotResult is split by
 * three fragments: a slot-conflict error carrying the current snapshot, a success carrying the
 * slot id and the last snapshot id, and a validation error carrying a description. The lists are
 * declared from the innermost out, so each one exists before it is embedded.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadItem as ProgressSnapshotFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DeleteSlotResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshot
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the ngpProgress_deleteSlot operation. */
object ProgressSelections {
    private val snapshotFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot")).b(
            ProgressSnapshotFragmentSelections.fields
        ).a(),
    )

    /**
     * currentSnapshot's ProgressSnapshot has no n_2.b wrapper, and its fields arrive through the
     * NGPProgress_Snapshot fragment in snapshotFields.
     */
    private val currentSnapshot: List<r_2> = listOf(
        CompiledField.Builder("currentSnapshot", ProgressSnapshot.Companion.type).c(
            snapshotFields
        ).b(),
    )

    private val slotFields: List<r_2> = listOf(
        CompiledField.Builder("slotClientId", n_2.b(GraphQLID.Companion.type)).b(),
        CompiledField.Builder("lastSnapshotId", n_2.b(GraphQLID.Companion.type)).b(),
    )

    /**
     * description is a bare GraphQLString, while the success fields' GraphQLID types are wrapped
     * in n_2.b.
     */
    private val description: List<r_2> = listOf(
        CompiledField.Builder("description", GraphQLString.Companion.type).b(),
    )

    /**
     * Holds all three outcome fragments, the success one included; __typename decides which
     * fragment's fields apply to a given response.
     */
    private val serverErrorFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPProgress_SlotConflictError", listOf("NGPProgress_SlotConflictError")).b(
            currentSnapshot
        ).a(),
        CompiledFragment.Builder("NGPProgress_DeleteSlotSuccess", listOf("NGPProgress_DeleteSlotSuccess")).b(
            slotFields
        ).a(),
        CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError")).b(
            description
        ).a(),
    )

    /**
     * The map keys slotClientId and currentSnapshotId differ from the names passed to t_2,
     * slotName and snapShotId (with a capital S). Each key and its name must therefore be edited
     * separately.
     */
    private val deleteSlot: List<r_2> = listOf(
        CompiledField.Builder("ngpProgress_deleteSlot", DeleteSlotResult.Companion.type).a(
            listOf(
                k_2(
                    "data",
                    mapOf(
                        "slotClientId" to t_2("slotName"),
                        "currentSnapshotId" to t_2("snapShotId")
                    )
                )
            )
        ).c(
            serverErrorFields
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = deleteSlot
}
