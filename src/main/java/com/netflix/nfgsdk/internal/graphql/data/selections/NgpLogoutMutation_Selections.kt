/*
 * Describes which fields the NgpLogout mutation reads: the ngpLogout field, then one branch per
 * outcome type, picked by the response's __typename, each branch holding that type's own fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.netflix.nfgsdk.internal.graphql.data.b.NgpLogoutOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import w0.*

/** Compiled selection set of the NgpLogout mutation. */
object NgpLogoutMutation_Selections {
  // Read only when __typename is NGPLogoutSuccess; __typename is listed again inside the branch as
  // well as at the outer level.
  private val success: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledField.Builder("message", n_2.b(GraphQLString.type)).b(),
  )

  // Read only for NGPLogoutFailure; a response whose __typename matches neither branch yields just
  // the outer __typename.
  private val failure: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledField.Builder("reason", n_2.b(GraphQLString.type)).b(),
  )

  private val ngpLogout: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledFragment.Builder("NGPLogoutSuccess", listOf("NGPLogoutSuccess")).b(success).a(),
    CompiledFragment.Builder("NGPLogoutFailure", listOf("NGPLogoutFailure")).b(failure).a(),
  )

  val selections: List<r_2> = listOf(
    CompiledField.Builder("ngpLogout", NgpLogoutOutcomeType.get()).c(ngpLogout).b(),
  )
}
