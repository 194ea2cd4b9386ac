/*
 * Describes a GraphQL mutation that saves a game progress slot: base64-encoded data stored under a
 * client slot id, optionally with the snapshot id the client last saw and a crc32 string.
 * StartAdapter writes the four properties as variables, and the response adapter parses the reply
 * into Data. The reply is a union of three outcomes, each held in a nullable On... property: a
 * slot conflict carrying the server's current snapshot, a success carrying the saved slot, or a
 * validation error with a description. Equality and hashing cover all four variables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.StartAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as init
import com.netflix.nfgsdk.internal.graphql.data.selections.SlotSaveFields
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType

data class start(
  val slotName: String,
  val snapShotId: String?,
  val base64Data: String,
  val crc: String?
) : Mutation<start.Data> {
  override fun name(): String = "NgpProgressSaveSlot"

  /**
   * The variables map onto the input object: slotName becomes slotClientId, snapShotId becomes
   * currentSnapshotId, crc becomes crc32, and base64Data is nested under data. The nullable
   * snapShotId and crc match the optional ID and String variables, while slotName and base64Data
   * match the non-null ID! and String!.
   */
  override fun document(): String =
      "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

  override fun id(): String = "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StartAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SaveSlotResponseAdapter.SaveSlotDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.get())
      .selections(SlotSaveFields.getFields())
      .build()

  data class Data(
    val ngpProgress_saveSlot: NgpProgress_saveSlot?
  ) : Mutation.Data

  data class NgpProgress_saveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  )

  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: init
  )

  /**
   * Here slot and its currentSnapshot are declared non-null, whereas the snapshot in the conflict
   * branch is nullable.
   */
  data class OnNGPProgress_SaveSlotSuccess(
    val slot: Slot
  )

  data class Slot(
    val slotClientId: String,
    val currentSnapshot: SlotCurrentSnapshot
  )

  /**
   * This type is kept separate from CurrentSnapshot because it is the non-null snapshot inside
   * Slot, and its toString labels it CurrentSnapshot1.
   */
  data class SlotCurrentSnapshot(
    val __typename: String,
    val snapshot: init
  ) {
    override fun toString(): String = "CurrentSnapshot1(__typename=$__typename, snapshot=$snapshot)"
  }

  data class OnNGPProgress_ValidationError(
    val description: String?
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is start) {
      return false
    }
    if (slotName != other.slotName) {
      return false
    }
    if (snapShotId != other.snapShotId) {
      return false
    }
    if (base64Data != other.base64Data) {
      return false
    }
    if (crc != other.crc) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The nullable variables use Kotlin's Any?.hashCode, so a null snapShotId or crc contributes
    // 0. For example, with both null the result reduces to ((slotName.hashCode()*31)*31 +
    // base64Data.hashCode())*31.
    return ((((slotName.hashCode() * 31 + snapShotId.hashCode()) * 31 +
        base64Data.hashCode()) * 31 +
        crc.hashCode()))
  }

  /**
   * base64Data is printed in full, so this string grows with the size of the saved payload.
   */
  override fun toString(): String =
      "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

  companion object
}
