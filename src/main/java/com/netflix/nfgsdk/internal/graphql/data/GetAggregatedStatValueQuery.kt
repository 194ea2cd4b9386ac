/*
 * Describes the GetAggregatedStatValue GraphQL query for the Apollo runtime. document(), name()
 * and id() return the companion constants unchanged. serializeVariables passes this instance to
 * the variables adapter so that aggregatedStatName fills $aggregatedStatName. The reply is read
 * into Data and then NgpStat_aggregatedStatValue by the object that adapter() returns, and
 * rootField() builds the selection tree from StatSelections. The query and each result class
 * compare and hash by their fields alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapters.AggregatedStatValueAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapters.GetAggregatedStatValueQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.StatSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import w0.a_2
import w0.b_2
import w0.i0_2
import w0.l_2
import w0.m0_2
import w0.u_2

/**
 * The name is non-null, which matches the ID! type that the document declares for
 * $aggregatedStatName.
 */
class GetAggregatedStatValueQuery(
  public val aggregatedStatName: String,
) : m0_2<GetAggregatedStatValueQuery.Data> {
  public override fun document(): String =
      OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun rootField(): l_2 = CompiledField.Builder("data",
      QueryType.type).c(StatSelections.selections).b()

  // Object adapter over the response data adapter, with default arguments
  public override fun adapter(): a_2<Data> = b_2.d(
      AggregatedStatValueAdapter.Data, false, 1, null)

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
    GetAggregatedStatValueQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetAggregatedStatValueQuery) return false

    // Only the stat name is compared, because the document, name and id are shared constants; two
    // queries for the same stat are therefore interchangeable as map keys.
    return aggregatedStatName == other.aggregatedStatName
  }

  override fun hashCode(): Int = aggregatedStatName.hashCode()

  override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  public companion object {
    public const val OPERATION_ID: String =
        "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

    /**
     * The fragment branches on the outcome type: a success carries statDefinitionName and
     * aggregatedStatValue, and each error branch selects only __typename.
     */
    public const val OPERATION_DOCUMENT: String =
        "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    public const val OPERATION_NAME: String = "GetAggregatedStatValue"
  }

  public class Data(
    public val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return ngpStat_aggregatedStatValue == other.ngpStat_aggregatedStatValue
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null field, which agrees with equals treating two
     * null results as equal.
     */
    override fun hashCode(): Int = ngpStat_aggregatedStatValue.hashCode()

    override fun toString(): String = "Data(ngpStat_aggregatedStatValue=$ngpStat_aggregatedStatValue)"
  }

  public class NgpStat_aggregatedStatValue(
    public val __typename: String,
    public val aggregatedStatOutcome: AggregatedStatOutcome,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpStat_aggregatedStatValue) return false

      return __typename == other.__typename && aggregatedStatOutcome == other.aggregatedStatOutcome
    }

    /**
     * The usual 31-multiplier fold; for example, a __typename hash of 5 and an outcome hash of 7
     * give 31*5+7 = 162.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + aggregatedStatOutcome.hashCode()
      return __result
    }

    override fun toString(): String =
        "NgpStat_aggregatedStatValue(__typename=${__typename}, aggregatedStatOutcome=$aggregatedStatOutcome)"
  }
}
