/*
 * Describes the shape of a profile query: scalar account fields, an avatar url, the public handle,
 * a two-level union for identity configuration, and player language settings. Each private list is
 * the child selection handed to one field, either in fields or in another private list.
 * Declaration order therefore runs innermost first, because moving a list below its user would
 * leave it null when that user is initialized. This copy of fullHandle is separate from the one in
 * Handle, so a change to one does not reach the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.Avatar
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.b.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.HandleConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.types.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.UserHandle
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

// Selection set for a profile: account flags, avatar, public identity and its configuration, and player settings.
object PlayerProfile {
  /**
   * Only url is requested from the avatar; its dimension argument is attached where avatar is
   * built in fields.
   */
  private val url: List<r_2> = listOf(CompiledField.Builder("url", GraphQLString.Companion.type).b())

  private val fullHandle: List<r_2> = listOf(CompiledField.Builder("fullHandle", GraphQLString.Companion.type).b())

  /**
   * Unlike Handle, this selection requests no __typename beside handle.
   */
  private val handle: List<r_2> = listOf(CompiledField.Builder("handle", UserHandle.Companion.type).c(fullHandle).b())

  /**
   * Read only when the handle configuration's __typename is UPIHandleConfiguration.
   */
  private val handleRules: List<r_2> = listOf(
    CompiledField.Builder("handleMinLength", GraphQLInt.Companion.type).b(),
    CompiledField.Builder("handleMaxLength", GraphQLInt.Companion.type).b(),
    CompiledField.Builder("handlePattern", GraphQLString.Companion.type).b(),
    CompiledField.Builder("isHandleRequired", n_2.b(GraphQLBoolean.booleanType)).b()
  )

  private val reason: List<r_2> = listOf(CompiledField.Builder("reason", GraphQLString.Companion.type).b())

  /**
   * This inner union has two type conditions. UPIHandleConfiguration yields the handle rules, and
   * FeatureConfigurationUnavailable yields only reason; __typename tells which branch the response
   * holds.
   */
  private val handleConfigurationUnion: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    CompiledFragment.Builder("UPIHandleConfiguration", listOf("UPIHandleConfiguration")).b(handleRules).a(),
    CompiledFragment.Builder("FeatureConfigurationUnavailable", listOf("FeatureConfigurationUnavailable")).b(reason).a()
  )

  private val handleConfiguration: List<r_2> = listOf(CompiledField.Builder("handleConfiguration", HandleConfiguration.Companion.type).c(handleConfigurationUnion).b())

  /**
   * Holds the same single reason field as reason, but is kept as its own list and used under the
   * outer FeatureUnavailable branch rather than the inner one.
   */
  private val featureReason: List<r_2> = listOf(CompiledField.Builder("reason", GraphQLString.Companion.type).b())

  /**
   * In this outer union, a UPIConfiguration result carries handleConfiguration with its own inner
   * union, and a FeatureUnavailable result carries only reason. For example, a UPIConfiguration
   * whose handle configuration is FeatureConfigurationUnavailable returns its reason two levels
   * down.
   */
  private val configurationUnion: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    CompiledFragment.Builder("UPIConfiguration", listOf("UPIConfiguration")).b(handleConfiguration).a(),
    CompiledFragment.Builder("FeatureUnavailable", listOf("FeatureUnavailable")).b(featureReason).a()
  )

  /**
   * Both language fields carry an identical argument list, gameSupportedLanguages paired with
   * "supportedLanguages" through k_2 and t_2, and id is requested alongside them.
   */
  private val settings: List<r_2> = listOf(
    CompiledField.Builder("id", n_2.b(GraphQLID.Companion.type)).b(),
    CompiledField.Builder("languageSelectedForGame", n_2.b(GraphQLString.Companion.type)).a(listOf(k_2("gameSupportedLanguages", t_2("supportedLanguages")))).b(),
    CompiledField.Builder("languageSelectedForNetflixUI", n_2.b(GraphQLString.Companion.type)).a(listOf(k_2("gameSupportedLanguages", t_2("supportedLanguages")))).b()
  )

  /**
   * This is the top-level list for a profile. Each nested object here takes its children from the
   * private lists above, and avatar is the only field at this level that takes an argument:
   * dimension, paired with "avatarDimension".
   */
  val fields: List<r_2> = listOf(
    CompiledField.Builder("guid", n_2.b(GraphQLID.Companion.type)).b(),
    CompiledField.Builder("userId", n_2.b(GraphQLID.Companion.type)).b(),
    CompiledField.Builder("name", GraphQLString.Companion.type).b(),
    CompiledField.Builder("isAccountOwner", GraphQLBoolean.booleanType).b(),
    CompiledField.Builder("isKids", GraphQLBoolean.booleanType).b(),
    CompiledField.Builder("isPinLocked", GraphQLBoolean.booleanType).b(),
    CompiledField.Builder("primaryLanguage", GraphQLString.Companion.type).b(),
    CompiledField.Builder("avatar", Avatar.Companion.type).a(listOf(k_2("dimension", t_2("avatarDimension")))).c(url).b(),
    CompiledField.Builder("publicIdentity", PublicIdentity.type()).c(handle).b(),
    CompiledField.Builder("publicIdentityConfiguration", PublicIdentityConfiguration.Companion.type).c(configurationUnion).b(),
    CompiledField.Builder("ngpPlayer", Player.Companion.type).c(settings).b()
  )
}
