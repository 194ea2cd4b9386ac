/*
 * Describes the variable-free NgpProgressGetSlotIds GraphQL query, which lists progress slots with
 * each slot's client id and the id of its current snapshot. Because the query has no variables,
 * the class holds no state and serializeVariables writes nothing. adapter() supplies
 * ProgressSlotsAdapter to read the response into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapters.ProgressSlotsAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SlotsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class NgpProgressGetSlotIdsQuery : Query<NgpProgressGetSlotIdsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // This query takes no variables.
  }

  override fun adapter(): Adapter<Data> = ProgressSlotsAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
      .selections(SlotsSelections.selections)
      .build()

  /**
   * The list itself is non-null, so a reply with no slots shows up as an empty list rather than
   * null.
   */
  public data class Data(
    public val ngpProgress_slots: List<NgpProgressSlot>,
  ) : Query.Data

  public data class NgpProgressSlot(
    public val slotClientId: String,
    public val currentSnapshot: CurrentSnapshot,
  ) {
    /**
     * Overrides the data-class default, which would print NgpProgressSlot(...). The output uses
     * the GraphQL field-name form NgpProgress_slot instead.
     */
    override fun toString(): String =
        "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  public data class CurrentSnapshot(
    public val id: String,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String =
        "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

    public const val OPERATION_ID: String = "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"

    public val OPERATION_NAME: String = "NgpProgressGetSlotIds"
  }
}
