/*
 * Models the markAchievementsAsRead GraphQL mutation around one list of inputs. The companion
 * object supplies the operation id, text and name. serializeVariables writes `input` into the
 * request, and adapter() reads the reply into Data, a list of typed results. Equality and hashing
 * depend only on `input`.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter

import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkUnlockedAchievementsAsReadMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapters.SendInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementFields
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementMarkAsReadInput
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType

import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.e0_2
import w0.i0_2
import w0.l_2

class MarkAchievementsAsReadMutation(
    val input: List<AchievementMarkAsReadInput>,
) : e0_2<MarkAchievementsAsReadMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): l_2 = CompiledField.Builder("data", MutationType.get()).c(AchievementFields.getFields()).b()

    // Object adapter for the response data, not buffered
    override fun adapter(): Adapter<Data> = Adapters.d(MarkUnlockedAchievementsAsReadMutation_ResponseAdapter.Data, false, 1, null)

    /**
     * Variables are written by SendInputAdapter from this instance. The document declares $input
     * as a non-null list of non-null items, so the list may be empty but must not hold nulls.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = SendInputAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * List equality is order-sensitive, so [a, b] and [b, a] are different mutations; hashCode
     * uses the same list, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkAchievementsAsReadMutation) return false
        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "MarkAchievementsAsReadMutation(input=$input)"

    data class Data(
        val ngpAchievement_unlockedMarkAsRead: List<NgpAchievement_unlockedMarkAsRead>,
    ) : Mutation.Data

    /**
     * Each nullable on… property mirrors one `... on` branch of OPERATION_DOCUMENT, and __typename
     * names the branch the server answered with.
     */
    data class NgpAchievement_unlockedMarkAsRead(
        val __typename: String,
        val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievement_MarkAsReadSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_AchievementLockedError: OnNGPAchievement_AchievementLockedError?,
    )

    /**
     * readAt is typed Any, so callers must check its runtime type before use.
     */
    data class OnNGPAchievement_MarkAsReadSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val readAt: Any,
    )

    /**
     * Both error shapes have a nullable message, so an error can arrive with no text.
     */
    data class OnNGPAchievement_UnknownAchievementError(
        val message: String?,
    )

    data class OnNGPAchievement_AchievementLockedError(
        val message: String?,
    )

    companion object {
        const val OPERATION_ID: String = "e419d6a65f3b388873455da4db2a97ec5b9de7af176015d8202a04498dd433a8"

        /**
         * The Data classes mirror the fields selected here, so editing this query means editing
         * them too.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { message } ... on NGPAchievement_AchievementLockedError { message } } }"

        const val OPERATION_NAME: String = "markAchievementsAsRead"
    }
}
