/*
 * Describes the GraphQL mutation that exchanges an SSO token for account data, with the avatar
 * size, optional game languages and optional locale as extra variables. The document holds the
 * mutation plus the profileFields and accountFields fragments. The extra variables are used only
 * inside those fragments or in the failure message: avatarDimension by avatar, supportedLanguages
 * by the ngpPlayer language fields, and locale by localizedString. SettingsInputAdapter writes the
 * variables, and AlertSenderAdapters.NgpSsoLogin reads responses into Data, where NgpSSOLogin
 * exposes one nullable branch for success and one for failure.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SettingsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.SsoLoginSelection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Exchanges the SSO token for an account.
 */
data class NgpSSOLoginMutation(
  /** The SSO token */
  val ssoToken: String,
  /** The dimension of the profile avatar images. */
  val avatarDimension: ProfileAvatarDimension,
  /** Languages supported by the game. Optional argument. */
  val supportedLanguages: List<String>?,
  /** Locale of the localized failure message. Optional argument. */
  val locale: String?
) : Mutation<NgpSSOLoginMutation.Data> {
  override fun id(): String = "b9053c83dfa5b9d281e16e96fbe3f8161e060bd297d697ed90818de0d1873d2b"

  /**
   * GraphQL requires every fragment a document spreads to be defined in that same document, so
   * profileFields and accountFields follow the operation; accountFields in turn spreads
   * profileFields for each profile.
   */
  override fun document(): String =
      "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [String!], \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

  override fun name(): String = "NgpSSOLogin"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SettingsInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AlertSenderAdapters.NgpSsoLogin.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.MutationType.get()).selections(SsoLoginSelection.selections).build()

  data class Data(
    val ngpSSOLogin: NgpSSOLogin?
  ) : Mutation.Data

  /**
   * The success and failure branches are nullable because each is filled only when the response
   * type matches its inline fragment, so callers test which one is present.
   */
  data class NgpSSOLogin(
    val __typename: String,
    val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?
  )

  data class OnNGPSSOLoginSuccess(
    val account: Account
  )

  /**
   * cause is non-null, while localizedString and its value are both nullable, so a failure always
   * carries a cause but may come without a readable message.
   */
  data class OnNGPSSOLoginFailure(
    val cause: NGPSSOLoginFailureCause,
    val localizedString: LocalizedString?
  )

  /**
   * accountFields holds the data selected by the accountFields fragment, and __typename sits
   * beside it because the document requests it next to the spread.
   */
  data class Account(
    val __typename: String,
    val accountFields: AccountFields
  )

  data class LocalizedString(
    val value: String?
  )

  companion object
}
