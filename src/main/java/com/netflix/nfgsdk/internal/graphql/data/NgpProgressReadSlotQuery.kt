/*
 * Reads one progress slot by its client id through a GraphQL query whose text is fixed in
 * document(). The only variable, slotName, is written by the variables adapter in
 * serializeVariables, and adapter() parses the response into the nested data classes below. The
 * slot result is a union: __typename names the returned type, and the matching inline-fragment
 * field holds its data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressSlotOperationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressReadSlotQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotSelection
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import w0.a_2
import w0.b_2
import w0.i0_2
import w0.l_2
import w0.m0_2
import w0.u_2

data class NgpProgressReadSlotQuery(
  val slotName: String,
) : m0_2<NgpProgressReadSlotQuery.Data> {
  override fun id(): String = "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"

  override fun name(): String = "NgpProgressReadSlot"

  /**
   * slotName is declared ID! and passed as slotClientId. The snapshot fragment after the operation
   * supplies id, createTimestamp and directDownload.base64Data, which arrive in
   * CurrentSnapshot.snapshot.
   */
  override fun document(): String =
      """query NgpProgressReadSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"""

  override fun adapter(): a_2<Data> =
      b_2.d(NgpProgressSlotOperationAdapters.DataAdapter)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: u_2): Unit =
      NgpProgressReadSlotQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): l_2 = CompiledField.Builder("data", QueryType.type).
      c(ProgressSlotSelection.selections).b()

  data class Data(
    val ngpProgress_slot: NgpProgress_slot?,
  ) : Query.Data

  /**
   * Both on-fields are nullable because the document asks for either NGPProgress_Slot or
   * NGPProgress_ValidationError. Callers should branch on whichever one is filled, not assume a
   * slot.
   */
  data class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  )

  data class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot,
  )

  /**
   * __typename is kept beside the snapshot fragment because the document selects it next to the
   * ...snapshot spread.
   */
  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot,
  )

  data class OnNGPProgress_ValidationError(
    val description: String?,
  )

  companion object

}
