/*
 * Lists the four paging fields: two flags for further pages, plus start and end cursors.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.Booleans
import com.netflix.nfgsdk.internal.graphql.data.type.Typenames
import w0.l_2
import w0.n_2
import w0.r_2

object PageInfoSelections {
  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("hasNextPage", n_2.b(Booleans.type())).b(),
    CompiledField.Builder("hasPreviousPage", n_2.b(Booleans.type())).b(),
    CompiledField.Builder("startCursor", Typenames.type()).b(),
    CompiledField.Builder("endCursor", Typenames.type()).b()
  )

  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
