/*
 * Submits a batch of stat values in a single GraphQL mutation. serializeVariables writes
 * statsArray through LogEventAdapter as the non-null list variable, and adapter() parses the
 * returned list of outcomes into Data. Each outcome carries a StatOutcome fragment that is either
 * a success with stat values or one of two error types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LogEventAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LogEventAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.SubmitStatFields
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import com.netflix.nfgsdk.internal.graphql.data.types.SubmitStatValueInput as NGPStat_SubmitStatValueInput
import w0.a_2
import w0.b_2
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

data class SubmitStatsBatchMutation(
  val statsArray: List<NGPStat_SubmitStatValueInput>,
) : e0_2<SubmitStatsBatchMutation.Data> {
  override fun id(): String = "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"

  override fun name(): String = "SubmitStatsBatch"

  override fun document(): String =
      """mutation SubmitStatsBatch(${'$'}statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: ${'$'}statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"""

  override fun adapter(): a_2<Data> = b_2.d(LogEventAdapters.SubmitStatValuesAdapter)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: u_2) {
    LogEventAdapter.toJson(writer, customScalarAdapters, this)

  }

  override fun rootField(): l_2 = CompiledField.Builder("data", MutationType.get()).
      c(SubmitStatFields.getFields()).b()

  data class Data(
    val ngpStat_submitStatValues: List<NgpStat_submitStatValue>,
  ) : Mutation.Data

  data class NgpStat_submitStatValue(
    val __typename: String,
    val statOutcome: StatOutcome,
  )

  companion object

}
