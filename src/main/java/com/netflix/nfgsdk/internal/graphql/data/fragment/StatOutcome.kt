/*
 * Models the result of submitting a stat value as a __typename plus three nullable branches: a
 * success that carries the stat name, the submitted value and the aggregated value, and two error
 * shapes that carry only their type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) {
  data class OnNGPStat_SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String,
  )

  data class OnNGPStat_ArchivedStatDefinitionError(
    val __typename: String,
  )
}
