/*
 * Converts the synthetic-test allocation mutation result between JSON and data classes. Data reads
 * an optional list, and TestCell turns each list element into a required pair of integers, testId
 * and cell. Writing follows the same nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object SyntheticTestsAdapter {
  object TestCell : Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    /**
     * Position 0 is testId and position 1 is cell, matching the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is the non-null integer adapter, so a JSON null here does not become a null
          // testId.
          0 -> testId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. For example, {"testId": 3} leaves cell null, and cell!! throws
      // NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest(
        testId = testId!!,
        cell = cell!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest
    ) {
      // The two integers are written as name/value pairs into an object the caller has already
      // opened.
      writer.name("testId")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }

  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data {
      var allocateSyntheticTests: List<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, but its elements may not, since obj is not wrapped in nullable.
          0 -> allocateSyntheticTests = Adapters.nullable(Adapters.list(Adapters.obj(TestCell, false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing or null allocateSyntheticTests key yields Data with a null list and no
      // exception.
      return com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data(
        allocateSyntheticTests = allocateSyntheticTests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data
    ) {
      writer.name("allocateSyntheticTests")
      // A null list is still written under its name.
      Adapters.nullable(Adapters.list(Adapters.obj(TestCell, false))).toJson(writer, customScalarAdapters,
          value.allocateSyntheticTests)
    }
  }
}
