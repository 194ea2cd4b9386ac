/*
 * Describes the NgpLogin GraphQL mutation for the Apollo client. The data class carries the four
 * operation variables, and serializeVariables hands the object to AuthenticationInputAdapter to
 * write them. adapter() supplies SessionDataAdapter, wrapped with obj(), to read the response into
 * the nested Data classes. The operation is identified by OPERATION_DOCUMENT, OPERATION_ID and
 * OPERATION_NAME, and rootField() gives the compiled selection tree built from LoginSelections.
 * Only credentials and recaptchaResult are arguments of ngpLogin itself; avatarDimension and
 * supportedLanguages are used inside the profileFields fragment that accountFields pulls in.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapters.SessionDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AuthenticationInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension

/**
 * credentials and avatarDimension are non-null because the document declares those variables with
 * `!`. recaptchaResult and supportedLanguages may be null because their variables are declared
 * without it.
 */
public data class NgpLoginMutation(
  public val credentials: LoginCredentials,
  public val recaptchaResult: AcquisitionRecaptchaResult?,
  public val avatarDimension: ProfileAvatarDimension,
  public val supportedLanguages: List<String>?,
) : Mutation<NgpLoginMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Passes the whole mutation object, so the adapter takes the variable values from these
   * properties. Renaming or adding a property means changing that adapter too.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AuthenticationInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SessionDataAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.get()
  )
      .selections(LoginSelections.selections)
      .build()

  public data class Data(
    public val ngpLogin: NgpLogin?,
  ) : Mutation.Data

  /**
   * Mirrors the inline fragments on ngpLogin: onLoginSuccess matches `... on LoginSuccess` and
   * onLoginFailure matches `... on LoginFailure`. Both are nullable, so callers have to check
   * which one is present, alongside __typename.
   */
  public data class NgpLogin(
    public val __typename: String,
    public val onLoginSuccess: OnLoginSuccess?,
    public val onLoginFailure: OnLoginFailure?,
  )

  public data class OnLoginSuccess(
    public val account: Account,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public data class OnLoginFailure(
    public val cause: LoginFailureCause,
    public val __typename: String,
  )

  public companion object {
    /**
     * The accountFields fragment spreads profileFields, and that is where $avatarDimension and
     * $supportedLanguages are used. Any variable change here has to be kept in step with the class
     * properties and the variables adapter.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [String!]) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    public const val OPERATION_ID: String = "a539ddb05e972c1cf2f49d36853c4e846543bf35ea71c2e1cbf4d224437ad744"

    public val OPERATION_NAME: String = "NgpLogin"
  }
}
