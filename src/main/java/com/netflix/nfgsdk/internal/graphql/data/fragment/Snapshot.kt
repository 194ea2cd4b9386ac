/*
 * Models a snapshot with an id, a timestamp and optional base64 download data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload?
) {
  data class DirectDownload(
    val base64Data: String
  )
}
