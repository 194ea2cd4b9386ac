/*
 * Converts the result of the stat-submission mutation between JSON and its types.
 * SubmitStatValuesAdapter reads the list under ngpStat_submitStatValues and hands each element to
 * LogEventAdapter. LogEventAdapter reads __typename and then delegates the remaining fields to
 * StatOutcomeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation as SubmitStatValuesMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeAdapters as StatValueResultFragmentAdapters

import w0.a_2
import w0.b_2
import w0.u_2

public object LogEventAdapters {
  public object LogEventAdapter : a_2<SubmitStatValuesMutation.NgpStat_submitStatValue> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SubmitStatValuesMutation.NgpStat_submitStatValue {
      var __typename: String? = null

      while (reader.C(names) == 0) {
        __typename = b_2.a.fromJson(reader, customScalarAdapters)
      }

      // A missing __typename fails here with IllegalStateException, before any fragment field is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.D()
      // No type test guards the fragment: it is read whatever __typename says, unlike the member
      // tests of the achievement union.
      val statValueResultFragment = StatValueResultFragmentAdapters.StatOutcomeAdapter.fromJson(reader, customScalarAdapters)
      return SubmitStatValuesMutation.NgpStat_submitStatValue(
        __typename = __typename,
        statOutcome = statValueResultFragment
      )
    }

    /**
     * Writes __typename first, then the fragment fields of statOutcome.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: SubmitStatValuesMutation.NgpStat_submitStatValue) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      StatValueResultFragmentAdapters.StatOutcomeAdapter.toJson(writer, customScalarAdapters,
              value.statOutcome)
    }

  }

  public object SubmitStatValuesAdapter : a_2<SubmitStatValuesMutation.Data> {
    private val names: List<String> = listOf("ngpStat_submitStatValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SubmitStatValuesMutation.Data {
      var ngpStat_submitStatValues: List<SubmitStatValuesMutation.NgpStat_submitStatValue>? = null

      // If the key appears more than once, the last list read wins; if it never appears, the !!
      // below throws NullPointerException.
      while (reader.C(names) == 0) {
        ngpStat_submitStatValues = b_2.a(b_2.c(LogEventAdapter, true)).fromJson(reader, customScalarAdapters)
      }

      return SubmitStatValuesMutation.Data(
        ngpStat_submitStatValues = ngpStat_submitStatValues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: SubmitStatValuesMutation.Data) {
      writer.J("ngpStat_submitStatValues")
      b_2.a(b_2.c(LogEventAdapter, true)).toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues)
    }
  }
}
