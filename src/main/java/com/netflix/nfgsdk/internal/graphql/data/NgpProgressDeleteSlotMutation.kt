/*
 * Defines an Apollo mutation that deletes the save slot named by slotName and can pass along the
 * snapshot id the caller holds as current. serializeVariables writes both arguments through the
 * variables adapter, and adapter() parses the reply into Data. The reply is a union, and the three
 * On… classes mirror its inline fragments: a conflict carrying the server's current snapshot, a
 * success with the slot's last snapshot id, or a validation error with a description. equals and
 * hashCode use only the two arguments, so mutations built with the same inputs compare and hash
 * alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeleteSlotMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressDeleteSlotMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments")
class NgpProgressDeleteSlotMutation(
  val slotName: String,
  val snapShotId: String?
) : Mutation<NgpProgressDeleteSlotMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.get())
    .selections(ProgressSelections.selections)
    .build()

  /**
   * slotName is sent as the required slotClientId and snapShotId as currentSnapshotId, which may
   * be null. A conflict reply returns the current snapshot through the snapshot fragment,
   * including its directDownload base64Data.
   */
  override fun document(): String =
      "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

  override fun name(): String = "NgpProgressDeleteSlot"

  override fun id(): String = "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The whole instance is passed so that the variables adapter can read slotName and snapShotId
    // when it writes them.
    NgpProgressDeleteSlotMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<NgpProgressDeleteSlotMutation.Data> =
      DeleteSlotMutation_ResponseAdapter.Data.obj()

  override fun toString(): String = "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  override fun hashCode(): Int {
    var result = slotName.hashCode()
    // A null snapShotId adds 0, so for slot "a" with no snapshot id the hash is 31 *
    // "a".hashCode(), that is 31 * 97 = 3007.
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    return result
  }

  /**
   * Equality checks the same two arguments that hashCode uses, so equal mutations always produce
   * equal hashes.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressDeleteSlotMutation) return false
    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false

    return true
  }

  data class Data(
    val ngpProgress_deleteSlot: NgpProgress_deleteSlot?
  ) : Mutation.Data

  /**
   * Which On… field is filled depends on the __typename the server returns, and the fields for
   * types that did not match are expected to stay null.
   */
  data class NgpProgress_deleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  )

  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot
  )

  data class OnNGPProgress_DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String
  )

  data class OnNGPProgress_ValidationError(
    val description: String?
  )

  companion object
}
