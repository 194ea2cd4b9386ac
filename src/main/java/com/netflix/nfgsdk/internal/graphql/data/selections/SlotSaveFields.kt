/*
 * Builds the Apollo selection for ngpProgress_saveSlot, called with a data argument. Its result is
 * matched by __typename against three fragments: a slot conflict error exposing the current
 * snapshot, a save success exposing the slot with its client ID and current snapshot, and a
 * validation error with a description. Both snapshot paths reuse the NGPProgress_Snapshot fragment
 * fields from the imported DirectDownloadItem selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadItem as SnapshotFragmentFields
import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSlotTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SlotIdTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SlotTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SnapshotTypes

import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

internal object SlotSaveFields {

    /**
     * Holds the same entries as progressSnapshotFields. This list feeds the conflict error's
     * currentSnapshot, and that one feeds the success slot's currentSnapshot.
     */
    private val snapshotFields = listOf(
        CompiledField.Builder("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
            .b(SnapshotFragmentFields.fields).a(),
    )
    private val currentSnapshotFields = listOf(
        CompiledField.Builder("currentSnapshot", SnapshotTypes.Snapshot.snapshot).c(snapshotFields).b(),
    )
    private val progressSnapshotFields = listOf(
        CompiledField.Builder("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
            .b(SnapshotFragmentFields.fields).a(),
    )
    private val slotFields = listOf(
        CompiledField.Builder("slotClientId", n_2.b(SlotIdTypes.SlotId.slotId)).b(),
        CompiledField.Builder("currentSnapshot", n_2.b(SnapshotTypes.Snapshot.snapshot))
            .c(progressSnapshotFields).b(),
    )
    private val slotWrapFields = listOf(
        CompiledField.Builder("slot", n_2.b(SlotTypes.Slot.slot)).c(slotFields).b(),
    )
    private val descriptionFields = listOf(
        CompiledField.Builder("description", CommonTypes.StringType.string).b(),
    )
    private val progressUnionFields = listOf(
        CompiledField.Builder("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledFragment.Builder("NGPProgress_SlotConflictError", listOf("NGPProgress_SlotConflictError"))
            .b(currentSnapshotFields).a(),
        CompiledFragment.Builder("NGPProgress_SaveSlotSuccess", listOf("NGPProgress_SaveSlotSuccess"))
            .b(slotWrapFields).a(),
        CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError"))
            .b(descriptionFields).a(),
    )

    private val rootFields = listOf(
        CompiledField.Builder("ngpProgress_saveSlot", SaveSlotTypes.SaveSlot.saveSlot)
            .a(listOf(k_2("data", mapOf(
                "slotClientId" to t_2("slotName"),
                "currentSnapshotId" to t_2("snapShotId"),
                "" to t_2(""),
                "data" to mapOf("" to t_2(""))
            ))))
            .c(progressUnionFields).b(),
    )

    @JvmStatic
    fun getFields(): List<r_2> = rootFields
}
