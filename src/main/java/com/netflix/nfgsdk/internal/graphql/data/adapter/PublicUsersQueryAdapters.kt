/*
 * Reads and writes the public-users query response, using one adapter object per nested JSON
 * object, each turning it into its data class and back. PublicUsersAdapter handles the top-level
 * list and hands each element to LookupAdapter. LookupAdapter reads __typename, then rewinds the
 * reader and lets up to three fragment adapters read the same object, keeping each result only
 * when its type test passes. UserRefAdapter, NotFoundAdapter and FailureAdapter pass nested
 * objects on to HandleAdapter, FullHandleAdapter, ValueAdapter and TextAdapter. In every fromJson
 * the when branch number equals the field's position in RESPONSE_NAMES, and any other result ends
 * the loop.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1 as LookupErrorDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription as NotFoundDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser as OnNgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError as OnNgpPublicUserLookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError as OnNgpPublicUserNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

/**
 * None of these objects holds mutable state; their only fields are the constant RESPONSE_NAMES
 * lists.
 */
object PublicUsersQueryAdapters {
  object PublicUsersAdapter : a_2<Data> {
    /**
     * Each position in this list must match the when branch that stores that field in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        Data {
      // Stays null if the key never appears, and Data is then built with a null list.
      var _ngpPublicUsers: List<NgpPublicUser>? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          // Elements go through LookupAdapter wrapped by b_2.c with true, then b_2.a and b_2.b;
          // toJson builds the same chain, so both directions treat elements alike.
          0 -> _ngpPublicUsers =
              b_2.b(b_2.a(b_2.c(LookupAdapter,
              true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(_ngpPublicUsers)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: Data
    ) {
      writer.J("ngpPublicUsers")
      // Must use the same wrapper chain as fromJson; changing only one side makes written and
      // parsed data disagree.
      b_2.b(b_2.a(b_2.c(LookupAdapter, true)))
          .toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  /**
   * Holds only the optional fullHandle string; Handle accepts null for it, unlike id in
   * UserRefAdapter.
   */
  object FullHandleAdapter : a_2<Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        Handle {
      var _fullHandle: String? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 ->
              _fullHandle = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Handle(_fullHandle)
    }

    override fun toJson(
      writer: JsonWriter, customScalarAdapters: u_2,
      value: Handle
    ) {
      writer.J("fullHandle")
      b_2.i.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the single value field of the not-found description; it matches TextAdapter field for
   * field but builds NotFoundDescription, so the two cannot stand in for each other.
   */
  object ValueAdapter : a_2<NotFoundDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        NotFoundDescription {
      var _value: String? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> _value = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NotFoundDescription(_value)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: NotFoundDescription
    ) {
      writer.J("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape as ValueAdapter, but it yields LookupErrorDescription, the description type
   * FailureAdapter uses.
   */
  object TextAdapter : a_2<LookupErrorDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        LookupErrorDescription {
      var _value: String? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> _value = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LookupErrorDescription(_value)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: LookupErrorDescription
    ) {
      writer.J("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Turns one list element into NgpPublicUser: its __typename plus three fragment slots, at most
   * filled by the matching fragment adapters.
   */
  object LookupAdapter : a_2<NgpPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message before any fragment is
      // read, since every type test below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind so each fragment adapter reads the object from its start
      reader.D()
      // i_2.a gets the name from i_2.c, the f() value of the scalar adapters and the __typename
      // read above; only when it returns true is the fragment parsed, otherwise the slot stays
      // null.
      val PUBLIC_USER: OnNgpPublicUser? = if (i_2.a(i_2.c("NGPPublicUser"),
              customScalarAdapters.f(), __typename)) {
        UserRefAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // The rewind is repeated here because the previous fragment adapter, when it ran, has
      // already moved past the object's fields.
      reader.D()
      val NOT_FOUND: OnNgpPublicUserNotFoundError? = if (i_2.a(i_2.c("NGPPublicUserNotFoundError"),
              customScalarAdapters.f(), __typename)) {
        NotFoundAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.D()
      val LOOKUP_ERROR: OnNgpPublicUserLookupError? = if (i_2.a(i_2.c("NGPPublicUserLookupError"),
              customScalarAdapters.f(), __typename)) {
        FailureAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // The fragment results go to NgpPublicUser in this order: user, not-found error, lookup
      // error.
      return NgpPublicUser(__typename, PUBLIC_USER, NOT_FOUND,
          LOOKUP_ERROR)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: NgpPublicUser
    ) {
      // __typename is written first; each non-null fragment is then written through its adapter
      // with no key of its own, so its fields follow __typename directly.
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPublicUser != null) {
        UserRefAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUser)
      }

      if (value.onNGPPublicUserNotFoundError != null) {
        NotFoundAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError)
      }

      if (value.onNGPPublicUserLookupError != null) {
        FailureAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserLookupError)
      }

    }
  }

  /**
   * Reads the successful-user fragment: id is required, and publicIdentity is optional and parsed
   * by HandleAdapter inside the b_2 wrappers.
   */
  object UserRefAdapter : a_2<OnNgpPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        OnNgpPublicUser {
      var _id: String? = null
      var _publicIdentity: PublicIdentity? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _publicIdentity = b_2.b(b_2.d(HandleAdapter,
              false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the id key never appeared, and that exception
      // propagates out of LookupAdapter; a missing publicIdentity just stays null.
      return OnNgpPublicUser(_id!!, _publicIdentity)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: OnNgpPublicUser
    ) {
      writer.J("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.J("publicIdentity")
      b_2.b(b_2.d(HandleAdapter, false, 1, null)).toJson(writer,
          customScalarAdapters, value.publicIdentity)
    }
  }

  /**
   * Reads the lookup-error fragment: __typename and userId are required, and the optional
   * description is parsed by TextAdapter.
   */
  object FailureAdapter : a_2<OnNgpPublicUserLookupError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        OnNgpPublicUserLookupError {
      var __typename: String? = null
      var _userId: String? = null
      var _localizedDescription: LookupErrorDescription? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader,
              customScalarAdapters)
          1 -> _userId = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> _localizedDescription = b_2.b(b_2.d(TextAdapter,
              false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either required field is missing, !! throws NullPointerException, which ends parsing of
      // the enclosing element.
      return OnNgpPublicUserLookupError(__typename!!, _userId!!, _localizedDescription)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: OnNgpPublicUserLookupError
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.J("userId")
      b_2.a.toJson(writer, customScalarAdapters, value.userId)
      writer.J("localizedDescription")
      b_2.b(b_2.d(TextAdapter, false, 1, null)).toJson(writer,
          customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Same layout as FailureAdapter but for the not-found fragment, with its description parsed by
   * ValueAdapter; RESPONSE_NAMES and the when branches must stay aligned.
   */
  object NotFoundAdapter : a_2<OnNgpPublicUserNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2):
        OnNgpPublicUserNotFoundError {
      var __typename: String? = null
      var _userId: String? = null
      var _localizedDescription: NotFoundDescription? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader,
              customScalarAdapters)
          1 -> _userId = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> _localizedDescription = b_2.b(b_2.d(ValueAdapter,
              false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnNgpPublicUserNotFoundError(__typename!!, _userId!!, _localizedDescription)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: OnNgpPublicUserNotFoundError
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.J("userId")
      b_2.a.toJson(writer, customScalarAdapters, value.userId)
      writer.J("localizedDescription")
      b_2.b(b_2.d(ValueAdapter, false, 1, null)).toJson(writer,
          customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Reads publicIdentity: __typename is required, and handle is optional and passed to
   * FullHandleAdapter.
   */
  object HandleAdapter : a_2<PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): PublicIdentity {
      var __typename: String? = null
      var _handle: Handle? = null
      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader,
              customScalarAdapters)
          1 -> _handle = b_2.b(b_2.d(FullHandleAdapter,
              false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A publicIdentity object without __typename throws NullPointerException here.
      return PublicIdentity(__typename!!, _handle)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      value: PublicIdentity
    ) {
      // Keys are written in the same order as RESPONSE_NAMES lists them.
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.J("handle")
      b_2.b(b_2.d(FullHandleAdapter, false, 1, null)).toJson(writer,
          customScalarAdapters, value.handle)
    }
  }
}
