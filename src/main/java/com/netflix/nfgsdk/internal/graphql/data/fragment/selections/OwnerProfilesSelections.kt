/*
 * Selects an owner's guid and the profiles list. For each profile it asks for __typename and,
 * under a Profile fragment, the fields in PlayerProfile.fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.Profiles
import com.netflix.nfgsdk.internal.graphql.data.type.Strings
import com.netflix.nfgsdk.internal.graphql.data.type.Typenames
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

object OwnerProfilesSelections {
  private val profileSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b(),
    CompiledFragment.Builder("Profile", listOf("Profile")).b(PlayerProfile.fields).a()
  )

  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("ownerGuid", n_2.b(Strings.type())).b(),
    CompiledField.Builder("profiles", n_2.b(n_2.a(n_2.b(Profiles.type())))).c(profileSelections).b()
  )

  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
