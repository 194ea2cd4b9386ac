/*
 * Carries a stat name, its value and an idempotent key for a stat submission.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

/**
 * statValue is typed Any, so this class does not check which values are allowed.
 */
data class SubmitStatValueInput(
  val statDefinitionName: String,
  val statValue: Any,
  val idempotentKey: String,
) {
  override fun toString(): String =
      "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
