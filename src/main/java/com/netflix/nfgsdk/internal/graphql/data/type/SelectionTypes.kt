/*
 * Gives each schema type a named holder with a fixed accessor. The holders come in several styles:
 * an object with a val type, a class whose companion has type, an object with a private value
 * behind type(), or nested objects whose property carries its own name, such as account or slotId.
 * A selection must use the accessor its holder defines. Built-in scalars reuse Apollo's shared
 * CompiledStringType, CompiledIntType, CompiledBooleanType and CompiledIDType constants, while
 * each named type is a separate instance built once per holder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

/*
 * The schema types the compiled selections name (selections/, fragment/selections/), one holder each, with the
 * accessor each selection calls. Only rootField() reads them (Apollo's normalized cache), so they carry names only.
 */
object AccessDeniedAction { val type: EnumType = EnumType("NGPAccessDeniedAction") }
object AccessToken { val type: ObjectType = ObjectType("NGPAccessToken") }
/**
 * Nested holder; the value is read as AccountTypes.Account.account.
 */
object AccountTypes { object Account { val account: ObjectType = ObjectType("Account") } }
/**
 * Same schema name, NGPAchievement, as AchievementTypes.Achievement, but a separate instance
 * reached through a different accessor.
 */
class Achievement { companion object { val type: ObjectType = ObjectType("NGPAchievement") } }
object AchievementStatuses { private val type: UnionType = UnionType("NGPAchievement_Status"); fun type(): UnionType = type }
object AchievementTypes { object Achievement { val achievement: ObjectType = ObjectType("NGPAchievement") } }
object AuthenticatedUser { val type: ObjectType = ObjectType("NGPAuthenticatedUser") }
class Avatar { companion object { val type: ObjectType = ObjectType("ProfileAvatar") } }
/**
 * Same Boolean scalar as Booleans; the nested-object form exposes it as bool.
 */
object BoolTypes { object Bool { val bool: CompiledNamedType = CompiledBooleanType } }
object Booleans { private val type: CompiledNamedType = CompiledBooleanType; fun type(): CompiledNamedType = type }
object CheckAccessResult { val type: UnionType = UnionType("NGPCheckAccessOutcome") }
object CommonTypes { object StringType { val string: CompiledNamedType = CompiledStringType } }
object ConsolidatedTypes { object Envelope { val envelope: ObjectType = ObjectType("PushConsentInfo") } }
object CountryTypes { object Country { val country: ObjectType = ObjectType("ConsumerCountry") } }
/**
 * DateTime maps to kotlin.Any; ReadAtTypes.ReadAt and Timestamp declare the same scalar the same
 * way, so a change to its class name has to be made in all three.
 */
object DateTimes { private val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any"); fun type(): CustomScalarType = type }
class DeleteSlotResult { companion object { val type: UnionType = UnionType("NGPProgress_DeleteSlotOutcome") } }
/**
 * Apollo's built-in ID scalar, shared rather than constructed.
 */
class GraphQLID { companion object { val type: CompiledNamedType = CompiledIDType } }
class GraphQLString { companion object { val type: CompiledNamedType = CompiledStringType } }
class HandleConfiguration { companion object { val type: UnionType = UnionType("UPIHandleConfigurationOutcome") } }
class LeaderboardEdge { companion object { val type: ObjectType = ObjectType("NGPLeaderboard_EntryEdge") } }
class LeaderboardEntry { companion object { val type: ObjectType = ObjectType("NGPLeaderboard_Entry") } }
/**
 * A leaderboard name is a plain String scalar here, not a separate enum or custom type.
 */
object LeaderboardName { val type: CompiledNamedType = CompiledStringType }
/**
 * Names NGPLeaderboard_Entry, as LeaderboardEntry does; the two holders carry the same name but
 * are distinct objects.
 */
class LeaderboardNode { companion object { val type: ObjectType = ObjectType("NGPLeaderboard_Entry") } }
class LeaderboardResult { companion object { val type: UnionType = UnionType("NGPLeaderboardOutcome") } }
/**
 * Only the enum's schema name is held here; no constants are declared with it.
 */
object LimitsExceededReason { val type: EnumType = EnumType("NGPLimitsExceededReason") }
object LocalizedString { val type: ObjectType = ObjectType("NGPLocalizedString") }
object LoginConfigTypes { object Login { val login: ObjectType = ObjectType("AcquisitionLoginConfiguration") } }
class LoginResult { companion object { val type: UnionType = UnionType("LoginOutcome") } }
object LoginTypes { object TextType { val text: ObjectType = ObjectType("AcquisitionTextInputConfiguration") } }
object NGPPublicUserResult { val type: UnionType = UnionType("NGPPublicUserOutcome") }
/**
 * Named LocalizedString, unlike the LocalizedString holder above, whose object is named
 * NGPLocalizedString, so the two name different schema types.
 */
object NameTypes { object Name { val name: ObjectType = ObjectType("LocalizedString") } }
object NumberTypes { object IntType { val int: CompiledNamedType = CompiledIntType } }
class Player { companion object { val type: ObjectType = ObjectType("NGPPlayer") } }
class PlayerCentricEntriesResult { companion object { val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome") } }
object ProfileSwitchFailureReason { val type: EnumType = EnumType("NGPProfileSwitchFailureReason") }
object ProfileSwitchResult { val type: UnionType = UnionType("NGPProfileSwitchOutcome") }
object Profiles { private val type: ObjectType = ObjectType("Profile"); fun type(): ObjectType = type }
class ProgressSlot { companion object { val type: ObjectType = ObjectType("NGPProgress_Slot") } }
/**
 * Union of fetch-slot outcomes; SaveSlotTypes.SaveSlot and DeleteSlotResult hold the save and
 * delete unions.
 */
object ProgressSlotResult { val type: UnionType = UnionType("NGPProgress_FetchSlotOutcome") }
class ProgressSnapshot { companion object { val type: ObjectType = ObjectType("NGPProgress_Snapshot") } }
object PublicHandle { val type: ObjectType = ObjectType("UPIHandle") }
class PublicIdentityConfiguration { companion object { val type: UnionType = UnionType("UPIConfigurationOutcome") } }
/**
 * Also named by ConsolidatedTypes.Envelope; both hold a PushConsentInfo object type.
 */
object PushConsentInfo { val type: ObjectType = ObjectType("PushConsentInfo") }
object PushTypes { object Consent { val consent: UnionType = UnionType("RegisterPushConsentOutcome") } }
object ReadAtTypes { object ReadAt { val readAt: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any") } }
object RecaptchaTypes { object Config { val config: ObjectType = ObjectType("AcquisitionRecaptchaConfiguration") } }
object RevokePushConsentResult { val type: UnionType = UnionType("RevokePushConsentOutcome") }
object SSOLoginFailureCause { val type: EnumType = EnumType("NGPSSOLoginFailureCause") }
object SaveSlotTypes { object SaveSlot { val saveSlot: UnionType = UnionType("NGPProgress_SaveSlotOutcome") } }
object SdkConfig { val type: ObjectType = ObjectType("NGPSdkConfig") }
/**
 * A slot id is a plain String scalar.
 */
object SlotIdTypes { object SlotId { val slotId: CompiledNamedType = CompiledStringType } }
/**
 * Same NGPProgress_Slot name as ProgressSlot, just as SnapshotTypes.Snapshot matches
 * ProgressSnapshot.
 */
object SlotTypes { object Slot { val slot: ObjectType = ObjectType("NGPProgress_Slot") } }
object SnapshotTypes { object Snapshot { val snapshot: ObjectType = ObjectType("NGPProgress_Snapshot") } }
object StatInputTypes { object StatInput { val input: UnionType = UnionType("NGPStat_SubmitStatValueOutcome") } }
/**
 * Long maps to kotlin.Any, so a stat value is not typed as a Kotlin Long at this level; StatValues
 * declares the same scalar behind type().
 */
class StatValue { companion object { val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any") } }
class StatValueOutcome { companion object { val type: UnionType = UnionType("NGPStat_StatValueOutcome") } }
object StatValues { private val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any"); fun type(): CustomScalarType = type }
object Strings { private val type: CompiledNamedType = CompiledStringType; fun type(): CompiledNamedType = type }
object SupportTypes { object Contact { val contact: ObjectType = ObjectType("CustomerSupportInfo") } }
class SyntheticTestAllocation { companion object { val type: ObjectType = ObjectType("SyntheticTestAllocation") } }
class Timestamp { companion object { val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any") } }
/**
 * Same union, NGPLeaderboard_EntriesOutcome, as PlayerCentricEntriesResult; both holders name one
 * schema type.
 */
class TopEntriesResult { companion object { val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome") } }
object Typenames { private val type: CompiledNamedType = CompiledStringType; fun type(): CompiledNamedType = type }
/**
 * The URL custom scalar, also mapped to kotlin.Any.
 */
object Urls { private val type: CustomScalarType = CustomScalarType("URL", "kotlin.Any"); fun type(): CustomScalarType = type }
/**
 * Another holder for UPIHandle, besides PublicHandle.
 */
class UserHandle { companion object { val type: ObjectType = ObjectType("UPIHandle") } }
