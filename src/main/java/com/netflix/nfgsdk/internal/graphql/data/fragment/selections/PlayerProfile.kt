package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.type.Avatar
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.HandleConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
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
  private val url: List<r_2> = listOf(l_2.a_2("url", GraphQLString.Companion.type).b())

  private val fullHandle: List<r_2> = listOf(l_2.a_2("fullHandle", GraphQLString.Companion.type).b())

  private val handle: List<r_2> = listOf(l_2.a_2("handle", UserHandle.Companion.type).c(fullHandle).b())

  /**
   * These are the rules a handle must meet: a minimum and maximum length, a pattern, and whether a
   * handle is required.
   */
  private val handleRules: List<r_2> = listOf(
    l_2.a_2("handleMinLength", GraphQLInt.Companion.type).b(),
    l_2.a_2("handleMaxLength", GraphQLInt.Companion.type).b(),
    l_2.a_2("handlePattern", GraphQLString.Companion.type).b(),
    l_2.a_2("isHandleRequired", n_2.b(GraphQLBoolean.Companion.type)).b()
  )

  private val reason: List<r_2> = listOf(l_2.a_2("reason", GraphQLString.Companion.type).b())

  /**
   * Only one branch applies per result. UPIHandleConfiguration gives handle rules,
   * FeatureConfigurationUnavailable gives a reason, and __typename tells which one came back.
   */
  private val handleConfigurationUnion: List<r_2> = listOf(
    l_2.a_2("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    m_2.a_2("UPIHandleConfiguration", listOf("UPIHandleConfiguration")).b(handleRules).a(),
    m_2.a_2("FeatureConfigurationUnavailable", listOf("FeatureConfigurationUnavailable")).b(reason).a()
  )

  private val handleConfiguration: List<r_2> = listOf(l_2.a_2("handleConfiguration", HandleConfiguration.Companion.type).c(handleConfigurationUnion).b())

  /**
   * This is the same single field as reason, kept separate for the FeatureUnavailable branch.
   */
  private val featureReason: List<r_2> = listOf(l_2.a_2("reason", GraphQLString.Companion.type).b())

  /**
   * This is the same pattern one level up. UPIConfiguration nests the handle configuration union,
   * and FeatureUnavailable carries only a reason.
   */
  private val configurationUnion: List<r_2> = listOf(
    l_2.a_2("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    m_2.a_2("UPIConfiguration", listOf("UPIConfiguration")).b(handleConfiguration).a(),
    m_2.a_2("FeatureUnavailable", listOf("FeatureUnavailable")).b(featureReason).a()
  )

  /**
   * Both language fields pass supportedLanguages as their gameSupportedLanguages argument, so any
   * query using these fields must supply it.
   */
  private val settings: List<r_2> = listOf(
    l_2.a_2("id", n_2.b(GraphQLID.Companion.type)).b(),
    l_2.a_2("languageSelectedForGame", n_2.b(GraphQLString.Companion.type)).a(listOf(k_2("gameSupportedLanguages", t_2("supportedLanguages")))).b(),
    l_2.a_2("languageSelectedForNetflixUI", n_2.b(GraphQLString.Companion.type)).a(listOf(k_2("gameSupportedLanguages", t_2("supportedLanguages")))).b()
  )

  /**
   * The avatar's dimension argument is bound to avatarDimension, so each query must supply it too.
   */
  val fields: List<r_2> = listOf(
    l_2.a_2("guid", n_2.b(GraphQLID.Companion.type)).b(),
    l_2.a_2("userId", n_2.b(GraphQLID.Companion.type)).b(),
    l_2.a_2("name", GraphQLString.Companion.type).b(),
    l_2.a_2("isAccountOwner", GraphQLBoolean.Companion.type).b(),
    l_2.a_2("isKids", GraphQLBoolean.Companion.type).b(),
    l_2.a_2("isPinLocked", GraphQLBoolean.Companion.type).b(),
    l_2.a_2("primaryLanguage", GraphQLString.Companion.type).b(),
    l_2.a_2("avatar", Avatar.Companion.type).a(listOf(k_2("dimension", t_2("avatarDimension")))).c(url).b(),
    l_2.a_2("publicIdentity", PublicIdentity.Companion.type).c(handle).b(),
    l_2.a_2("publicIdentityConfiguration", PublicIdentityConfiguration.Companion.type).c(configurationUnion).b(),
    l_2.a_2("ngpPlayer", Player.Companion.type).c(settings).b()
  )
}
