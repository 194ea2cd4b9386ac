/*
 * Converts page info to and from JSON, with two required flags and two optional cursors. fromJson
 * fills the four fields in a loop that leaves on any unmatched value, and toJson writes them in
 * the same order as RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.u_2

class StartAdapters {

  object StartAdapter : a_2<PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> hasNextPage = b_2.f.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = b_2.f.fromJson(reader, customScalarAdapters)
          2 -> startCursor = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response that gives hasNextPage but no hasPreviousPage throws a NullPointerException at
      // the second !!, while absent cursors simply stay null.
      return PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    /**
     * writer.J is called for both cursor names even when the cursor values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: PageInfo) {
      writer.J("hasNextPage")
      b_2.f.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.J("hasPreviousPage")
      b_2.f.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      writer.J("startCursor")
      b_2.i.toJson(writer, customScalarAdapters, value.startCursor)

      writer.J("endCursor")
      b_2.i.toJson(writer, customScalarAdapters, value.endCursor)

    }
  }
}
