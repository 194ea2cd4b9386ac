/*
 * Holds one stat outcome: __typename plus three nullable fragments. These give a stat name and
 * value on success, or just a typename for each error kind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class AggregatedStatOutcome(
  val __typename: String,
  val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?
) {
  data class OnNGPStat_StatValueSuccess(
    val statDefinitionName: String,
    val aggregatedStatValue: Any
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String
  )

  data class OnNGPStat_StatValueNotFoundError(
    val __typename: String
  )
}
