/*
 * Defines the AllocateSyntheticTests GraphQL mutation for an Apollo client. It sends one non-null
 * SyntheticAllocationPayload as $appData and reads back testId and cell pairs. serializeVariables
 * writes the variables, document() supplies the text, and adapter() decodes the reply into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.types.SyntheticAllocationPayload
import w0.Adapter
import com.apollographql.apollo3.api.CompiledField
import w0.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import w0.obj

public data class AllocateSyntheticTestsMutation(
  public val appData: SyntheticAllocationPayload,
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  public override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapters.SyntheticTestsAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.MutationType.get())
  	  .selections(
    com.netflix.nfgsdk.internal.graphql.data.selections.SyntheticTestSelections.selections
  )
  	  .build()

  /**
   * The fields selected here are testId and cell. They must stay in step with
   * AllocateSyntheticTest and with the selections given in rootField(), since all three describe
   * the same response.
   */
  public override fun document(): String =
      "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
    
  public override fun id(): String = "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"

  public override fun name(): String = "AllocateSyntheticTests"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this whole instance rather than appData alone. The only variable the document
    // declares is $appData, and it is declared non-null.
    com.netflix.nfgsdk.internal.graphql.data.adapter.AppDataAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The list is nullable, but testId and cell in each element are non-null Ints. Callers must
   * handle a missing list, but not missing fields inside an element.
   */
  public data class Data(
    public val allocateSyntheticTests: List<AllocateSyntheticTest>?,
  ) : Mutation.Data

  public data class AllocateSyntheticTest(
    public val testId: Int,
    public val cell: Int,
  )

  public companion object
}
