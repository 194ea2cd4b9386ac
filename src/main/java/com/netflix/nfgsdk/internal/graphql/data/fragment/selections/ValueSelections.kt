/*
 * Selects __typename and a single value field. Only __typename carries the n_2.b wrapper, and
 * value uses Typenames.type() as its type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.Typenames
import w0.l_2
import w0.n_2
import w0.r_2

object ValueSelections {
  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b(),
    CompiledField.Builder("value", Typenames.type()).b()
  )

  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
