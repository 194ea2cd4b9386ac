/*
 * Describes a GraphQL query that fetches the account's owner id and its profiles. The constructor
 * holds the two variables, and serializeVariables writes them out. adapter() supplies the parser
 * that turns the response into Data, and rootField() gives the compiled selection tree for that
 * response. id(), document() and name() return companion constants, so instances differ only in
 * their variables, which are all that equals and hashCode compare.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.json.JsonWriter

import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.adapter.DumpEventAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AccountQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AccountFields as RefreshAccountQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

import w0.Adapter
import com.apollographql.apollo3.api.CompiledField
import w0.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import w0.obj

/**
 * avatarDimension is non-null to match the document's ProfileAvatarDimension! variable, which
 * feeds avatar(dimension:). supportedLanguages may be null, matching the optional [String!]
 * variable that both ngpPlayer language fields receive.
 */
class RefreshAccountQuery(
    public val avatarDimension: ProfileAvatarDimension,
    public val supportedLanguages: List<String>?
) : Query<RefreshAccountQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    DumpEventAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = AccountQuery_ResponseAdapter.Data.obj()

  /**
   * The selections come from the selections.AccountFields object. It is imported under the alias
   * RefreshAccountQuerySelections so it does not clash with the fragment.AccountFields data class
   * held by Account.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryType.type).selections(RefreshAccountQuerySelections.getFields()).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is RefreshAccountQuery) return false
    if (avatarDimension != other.avatarDimension) return false
    if (supportedLanguages != other.supportedLanguages) return false
    return true
  }

  /**
   * Kotlin's hashCode on a null reference gives 0. A query with supportedLanguages null therefore
   * hashes to 31 * avatarDimension.hashCode().
   */
  public override fun hashCode(): Int {
    var result = avatarDimension.hashCode()
    result = 31 * result + supportedLanguages.hashCode()
    return result
  }

  public override fun toString(): String = "RefreshAccountQuery(avatarDimension=$avatarDimension, supportedLanguages=$supportedLanguages)"

  /**
   * account is nullable, so callers must handle a missing account before reading accountFields.
   */
  public data class Data(
    public val account: Account?
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Data) return false
      if (account != other.account) return false
      return true
    }

    public override fun hashCode(): Int = account.hashCode()

    public override fun toString(): String = "Data(account=$account)"
  }

  /**
   * __typename sits beside the fragment data because the document selects it next to
   * ...accountFields.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Account) return false
      if (__typename != other.__typename) return false
      if (accountFields != other.accountFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
    }

    public override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
  }

  public companion object {
    /**
     * Returned by id() as the operation's identifier alongside OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "18ffd69f6d38f18a2f882225928658d94b1082cb56dbf5add6154ef3cd7e478b"

    /**
     * The full query text returned by document(). It includes the accountFields and profileFields
     * fragments that the account selection spreads.
     */
    public val OPERATION_DOCUMENT: String =
        "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [String!]) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    public const val OPERATION_NAME: String = "RefreshAccount"
  }
}
