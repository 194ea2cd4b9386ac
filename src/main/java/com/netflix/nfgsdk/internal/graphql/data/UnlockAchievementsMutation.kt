/*
 * Models a GraphQL mutation that unlocks a batch of achievements in one request. The input list is
 * written as $input, typed [NGPAchievement_UnlockInput!]!, through
 * InputListOperationVariablesAdapter. The response is parsed with an adapter built on
 * AchievementAdapters.AchievementUnlockAdapter, and the root sub-fields come from
 * UnlockAchievementsMutation_Selections. Data holds a non-null list of NgpAchievement_unlock
 * results. Each result carries __typename and three nullable fields, one per inline fragment: a
 * success with name, idempotent key and timestamp, an unknown-achievement error, and an
 * archived-achievement error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.InputListOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockAchievementsMutation_Selections
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlockInput as NGPAchievement_UnlockInput
import w0.b_2
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

/**
 * The list and its elements are non-null, matching [NGPAchievement_UnlockInput!]!. The type alone
 * does not rule out an empty list.
 */
public data class UnlockAchievementsMutation(
  public val input: List<NGPAchievement_UnlockInput>,
) : e0_2<UnlockAchievementsMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
    InputListOperationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): w0.a_2<Data> = b_2.d(AchievementAdapters.AchievementUnlockAdapter, false, 1, null)

  public override fun rootField(): l_2 = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.b.MutationType.get()
  ).c(UnlockAchievementsMutation_Selections.selections)
    .b()

  /**
   * __typename tells which union member this element is, and the matching on-field holds that
   * member's selected fields.
   */
  public data class NgpAchievement_unlock(
    public val __typename: String,
    public val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
    public val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
    public val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?,
  )

  /**
   * All three fields are non-null. unlockedAt is typed Any, so callers must inspect or cast
   * whatever value the adapter yields.
   */
  public data class OnNGPAchievement_UnlockSuccess(
    public val achievementName: String,
    public val idempotentKey: String,
    public val unlockedAt: Any,
  )

  /**
   * Unlike the success fields, message may be null here and in the archived-error type.
   */
  public data class OnNGPAchievement_UnknownAchievementError(
    public val message: String?,
  )

  public data class OnNGPAchievement_ArchivedAchievementError(
    public val message: String?,
  )

  /**
   * Unlike the other two mutations, the root field here is a non-null list, so it carries one
   * result per element rather than a single union value.
   */
  public data class Data(
    public val ngpAchievement_unlock: List<NgpAchievement_unlock>,
  ) : Mutation.Data

  internal companion object {
    public const val OPERATION_ID: String =
        "620eff731e3f1e4d3a1717971a4830c557a5fded35b12252beb564119048eadf"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation unlockAchievements($input: [NGPAchievement_UnlockInput!]!) {
     *   ngpAchievement_unlock(input: $input) {
     *     __typename
     *     ... on NGPAchievement_UnlockSuccess {
     *       achievementName
     *       idempotentKey
     *       unlockedAt
     *     }
     *     ... on NGPAchievement_UnknownAchievementError {
     *       message
     *     }
     *     ... on NGPAchievement_ArchivedAchievementError {
     *       message
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation unlockAchievements(${'$'}input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: ${'$'}input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { message } ... on NGPAchievement_ArchivedAchievementError { message } } }"

    /**
     * The lowercase name matches "mutation unlockAchievements" in the document, not the class
     * name.
     */
    public const val OPERATION_NAME: String = "unlockAchievements"
  }
}
