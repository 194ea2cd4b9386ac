/*
 * Holds one profile as read from a GraphQL fragment response. Only guid and userId are required;
 * every other detail is nullable, including the nested avatar, public identity, identity
 * configuration and player-language objects. Some configuration objects carry a __typename string
 * plus one nullable field per possible concrete type, so a reader checks which of those fields is
 * non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class ProfileFields(
  public val guid: kotlin.String,
  public val userId: kotlin.String,
  public val name: kotlin.String?,
  public val isAccountOwner: kotlin.Boolean?,
  public val isKids: kotlin.Boolean?,
  public val isPinLocked: kotlin.Boolean?,
  public val primaryLanguage: kotlin.String?,
  public val avatar: Avatar?,
  public val publicIdentity: PublicIdentity?,
  public val publicIdentityConfiguration: PublicIdentityConfiguration?,
  public val ngpPlayer: NgpPlayer?,
) {
  public data class Avatar(
    public val url: kotlin.String?,
  )

  public data class PublicIdentity(
    public val handle: Handle?,
  )

  /**
   * Both onUPIConfiguration and onFeatureUnavailable are nullable, so each needs a null check
   * before use, with __typename naming the concrete type.
   */
  public data class PublicIdentityConfiguration(
    public val __typename: kotlin.String,
    public val onUPIConfiguration: OnUPIConfiguration?,
    public val onFeatureUnavailable: OnFeatureUnavailable?,
  )

  public data class NgpPlayer(
    public val id: kotlin.String,
    public val languageSelectedForGame: kotlin.String,
    public val languageSelectedForNetflixUI: kotlin.String,
  )

  public data class Handle(
    public val fullHandle: kotlin.String?,
  )

  public data class OnUPIConfiguration(
    public val handleConfiguration: HandleConfiguration?,
  )

  /**
   * The same pattern repeats one level down: __typename, then one nullable field per alternative.
   */
  public data class HandleConfiguration(
    public val __typename: kotlin.String,
    public val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    public val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  )

  /**
   * Only isHandleRequired is non-null. The length bounds and pattern may be absent, so validation
   * code must cope with missing limits.
   */
  public data class OnUPIHandleConfiguration(
    public val handleMinLength: kotlin.Int?,
    public val handleMaxLength: kotlin.Int?,
    public val handlePattern: kotlin.String?,
    public val isHandleRequired: kotlin.Boolean,
  )

  public data class OnFeatureConfigurationUnavailable(
    public val reason: kotlin.String?,
  )

  public data class OnFeatureUnavailable(
    public val reason: kotlin.String?,
  )
}
