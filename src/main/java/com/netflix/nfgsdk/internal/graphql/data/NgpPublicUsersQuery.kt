/*
 * Describes the NgpPublicUsers GraphQL query, which looks up several users by id in one request.
 * The userIds list fills $userIds through the variables adapter in serializeVariables, and the
 * reply is read through PublicUsersQueryAdapters.PublicUsersAdapter into a nullable list of
 * NgpPublicUser. Each entry carries its __typename plus one nullable field per type condition in
 * the document: a found user (OnNGPPublicUser, with an optional handle) or one of two error shapes
 * that each carry a userId and an optional localized description. Every class uses field-wise
 * equals and hashCode, so whole results can be compared directly.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PublicUsersQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapters.NgpPublicUsersQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PublicUsersSelection
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import w0.a_2
import w0.b_2
import w0.i0_2
import w0.l_2
import w0.m0_2
import w0.u_2

/**
 * The list and its entries are non-null, which matches the [ID!]! type that the document declares.
 */
class NgpPublicUsersQuery(
  public val userIds: List<String>,
) : m0_2<NgpPublicUsersQuery.Data> {
  public override fun document(): String =
      OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun rootField(): l_2 = CompiledField.Builder(
    "data", QueryType.type).c(PublicUsersSelection.selections
  ).b()

  // Object adapter over the response data adapter, with default arguments
  public override fun adapter(): a_2<Data> = b_2.d(
      PublicUsersQueryAdapters.PublicUsersAdapter, false, 1, null)

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
    NgpPublicUsersQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPublicUsersQuery) return false

    // List equality depends on order, so queries for ["a","b"] and ["b","a"] are unequal and hash
    // differently.
    return userIds == other.userIds
  }

  override fun hashCode(): Int = userIds.hashCode()

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  public companion object {
    public const val OPERATION_ID: String =
        "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"

    /**
     * Each error branch selects __typename, userId and localizedDescription.value, which is why
     * the two error classes share the same fields.
     */
    public const val OPERATION_DOCUMENT: String =
        "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

    public const val OPERATION_NAME: String = "NgpPublicUsers"
  }

  public class Data(
    public val ngpPublicUsers: List<NgpPublicUser>?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return ngpPublicUsers == other.ngpPublicUsers
    }

    /**
     * A null list hashes to 0, which agrees with equals when both lists are null.
     */
    override fun hashCode(): Int = ngpPublicUsers.hashCode()

    override fun toString(): String = "Data(ngpPublicUsers=$ngpPublicUsers)"
  }

  /**
   * Callers should read __typename or test each of the three nullable fields, because the class
   * itself does not require that any particular one be set.
   */
  public class NgpPublicUser(
    public val __typename: String,
    public val onNGPPublicUser: OnNGPPublicUser?,
    public val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    public val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPublicUser) return false

      return __typename == other.__typename && onNGPPublicUser == other.onNGPPublicUser &&
          onNGPPublicUserNotFoundError == other.onNGPPublicUserNotFoundError && onNGPPublicUserLookupError ==
          other.onNGPPublicUserLookupError
    }

    /**
     * Each null fragment field adds 0 before the next multiply; for example, typename hash 2 with
     * only a user hash of 3 gives ((31*2+3)*31+0)*31+0 = 62465.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onNGPPublicUser?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPPublicUserNotFoundError?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPPublicUserLookupError?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String =
        "NgpPublicUser(__typename=${__typename}, onNGPPublicUser=$onNGPPublicUser, " +
            "onNGPPublicUserNotFoundError=$onNGPPublicUserNotFoundError, " +
            "onNGPPublicUserLookupError=$onNGPPublicUserLookupError)"
  }

  /**
   * The id is non-null, while the public identity and its handle may each be absent, so callers
   * must check both before reading fullHandle.
   */
  public class OnNGPPublicUser(
    public val id: String,
    public val publicIdentity: PublicIdentity?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPublicUser) return false

      return id == other.id && publicIdentity == other.publicIdentity
    }

    override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + (publicIdentity?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
  }

  public class PublicIdentity(
    public val __typename: String,
    public val handle: Handle?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false

      return __typename == other.__typename && handle == other.handle
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (handle?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "PublicIdentity(__typename=${__typename}, handle=$handle)"
  }

  public class Handle(
    public val fullHandle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      return fullHandle == other.fullHandle
    }

    /**
     * A null fullHandle hashes to 0.
     */
    override fun hashCode(): Int = fullHandle.hashCode()

    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  public class OnNGPPublicUserNotFoundError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPublicUserNotFoundError) return false

      return __typename == other.__typename && userId == other.userId &&
          localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + userId.hashCode()
      __result = 31 * __result + (localizedDescription?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String =
        "OnNGPPublicUserNotFoundError(__typename=${__typename}, userId=$userId, " +
            "localizedDescription=$localizedDescription)"
  }

  /**
   * This holds the text for the not-found branch; LocalizedDescription1 has the same shape for the
   * lookup-error branch.
   */
  public class LocalizedDescription(
    public val `value`: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false

      return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "LocalizedDescription(value=$value)"
  }

  /**
   * This mirrors OnNGPPublicUserNotFoundError field for field, but the two classes never compare
   * equal because each equals method checks its own type.
   */
  public class OnNGPPublicUserLookupError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPublicUserLookupError) return false

      return __typename == other.__typename && userId == other.userId &&
          localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + userId.hashCode()
      __result = 31 * __result + (localizedDescription?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String =
        "OnNGPPublicUserLookupError(__typename=${__typename}, userId=$userId, " +
            "localizedDescription=$localizedDescription)"
  }

  public class LocalizedDescription1(
    public val `value`: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check means a LocalizedDescription1 never equals a LocalizedDescription, even
      // when both hold the same value.
      if (other !is LocalizedDescription1) return false

      return value == other.value
    }

    /**
     * A null value hashes to 0.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "LocalizedDescription1(value=$value)"
  }
}
