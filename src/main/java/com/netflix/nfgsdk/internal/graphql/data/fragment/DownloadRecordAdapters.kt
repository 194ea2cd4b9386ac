/*
 * Converts the DownloadRecord fragment, here the Snapshot type under an alias, between JSON and
 * Kotlin objects. DownloadRecordAdapter reads and writes the id, createTimestamp and
 * directDownload keys, and passes the nested directDownload value to DirectDownloadAdapter,
 * wrapped in obj() and nullable(). Each fromJson loops over selectName until it gets an index it
 * does not handle, then checks the required fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.AnyAdapter
import w0.CustomScalarAdapters
import w0.StringAdapter
import w0.nullable
import w0.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as DownloadRecord

/**
 * Adapters for the DownloadRecord fragment
 */
class DownloadRecordAdapters {
  internal object DownloadRecordAdapter : Adapter<DownloadRecord> {
    /**
     * The order of this list fixes the when branches below: 0 is id, 1 is createTimestamp and 2 is
     * directDownload.
     */
    private val RESPONSE_NAMES = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): DownloadRecord {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: DownloadRecord.DirectDownload? = null

      // A repeated key overwrites the earlier value, and any selectName result other than 0, 1 or
      // 2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> directDownload = DirectDownloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id or createTimestamp never arrived, !! throws NullPointerException, while
      // directDownload may stay null.
      return DownloadRecord(id = id!!, createTimestamp = createTimestamp!!, directDownload = directDownload)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DownloadRecord
    ) {
      // Names and values go out in a fixed order, and this adapter opens and closes no object
      // itself.
      writer.J("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.J("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)

      writer.J("directDownload")
      DirectDownloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }

  internal object DirectDownloadAdapter : Adapter<DownloadRecord.DirectDownload> {
    private val RESPONSE_NAMES = listOf("base64Data")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): DownloadRecord.DirectDownload {
      var base64Data: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing base64Data makes !! throw NullPointerException.
      return DownloadRecord.DirectDownload(base64Data = base64Data!!,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DownloadRecord.DirectDownload
    ) {
      // Writes the single field this nested object holds, as a string.
      writer.J("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
