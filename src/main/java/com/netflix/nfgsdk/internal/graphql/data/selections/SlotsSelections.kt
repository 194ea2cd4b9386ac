/*
 * Describes what an ngpProgress_slots request selects: for each ProgressSlot, its slotClientId and
 * the id of its currentSnapshot. The field takes no arguments and uses no fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshot
import w0.l_2
import w0.n_2
import w0.r_2

/** Compiled selection set of the ngpProgress_slots operation. */
object SlotsSelections {
    private val idField: List<r_2> = listOf(
        CompiledField.Builder("id", n_2.b(GraphQLID.Companion.type)).b(),
    )

    private val slotFields: List<r_2> = listOf(
        CompiledField.Builder("slotClientId", n_2.b(GraphQLID.Companion.type)).b(),
        CompiledField.Builder("currentSnapshot", n_2.b(ProgressSnapshot.Companion.type)).c(
            idField
        ).b(),
    )

    /**
     * The slot type is wrapped as n_2.b(n_2.a(n_2.b(...))), the same three layers that
     * ngpAchievements uses for Achievement.
     */
    private val slots: List<r_2> = listOf(
        CompiledField.Builder("ngpProgress_slots", n_2.b(n_2.a(n_2.b(ProgressSlot.Companion.type)))).c(
            slotFields
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = slots
}
