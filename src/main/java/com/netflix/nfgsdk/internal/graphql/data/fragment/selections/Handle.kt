/*
 * Builds the field selection for a player: an id plus publicIdentity, which carries __typename and
 * a handle whose only child is fullHandle. The lists are declared innermost first so each one is
 * ready before the list that reads it, and LeaderboardEntry reuses fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.types.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.UserHandle
import w0.l_2
import w0.n_2
import w0.r_2

// Selection set for a player's id and public handle.
object Handle {
  private val fullHandle: List<r_2> = listOf(CompiledField.Builder("fullHandle", GraphQLString.Companion.type).b())

  /**
   * __typename sits beside handle so that the response names the concrete type of publicIdentity.
   */
  private val handleFields: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    CompiledField.Builder("handle", UserHandle.Companion.type).c(fullHandle).b()
  )

  /**
   * LeaderboardEntry reads this list, so its first access there initializes this object.
   */
  val fields: List<r_2> = listOf(
    CompiledField.Builder("id", n_2.b(GraphQLID.Companion.type)).b(),
    CompiledField.Builder("publicIdentity", PublicIdentity.type()).c(handleFields).b()
  )
}
