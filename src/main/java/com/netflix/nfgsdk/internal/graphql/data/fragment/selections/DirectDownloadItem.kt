/*
 * Declares, as static lists, which GraphQL fields to request for a downloadable item: its id, its
 * creation time and a directDownload object whose only requested child is base64Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.DirectDownload
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import w0.l_2
import w0.n_2
import w0.r_2

// Selection set for an item whose content is delivered inline as base64 data.
object DirectDownloadItem {
  /**
   * Must stay declared above fields, because object properties initialize in declaration order and
   * fields reads this list while it is being built.
   */
  private val base64Data: List<r_2> = listOf(CompiledField.Builder("base64Data", n_2.b(GraphQLString.Companion.type)).b())

  val fields: List<r_2> = listOf(
    CompiledField.Builder("id", n_2.b(GraphQLID.Companion.type)).b(),
    CompiledField.Builder("createTimestamp", n_2.b(com.netflix.nfgsdk.internal.graphql.data.type.Timestamp.Companion.type)).b(),
    CompiledField.Builder("directDownload", DirectDownload.type()).c(base64Data).b()
  )
}
