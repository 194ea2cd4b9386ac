/*
 * Converts PublicUser objects to and from JSON through three nested adapters: PublicUserAdapter
 * reads and writes id and hands publicIdentity to PublicIdentityAdapter, which in turn hands
 * handle to HandleAdapter. Each fromJson starts every field at null and fills fields in a loop
 * that leaves on any result of reader.C other than the listed indexes. It then builds the data
 * class. Fields that are non-null in the model are forced with !!, so a missing id or __typename
 * fails with a NullPointerException. Each toJson writes its fields in the same order as its
 * RESPONSE_NAMES list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.u_2

class PublicUserAdapters {

  object HandleAdapter : a_2<PublicUser.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): PublicUser.Handle {
      var fullHandle: String? = null

      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          // fullHandle stays null when the field never appears, which the model allows.
          0 -> fullHandle = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PublicUser.Handle(
        fullHandle = fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: PublicUser.Handle) {
      writer.J("fullHandle")
      b_2.i.toJson(writer, customScalarAdapters, value.fullHandle)

    }
  }

  object PublicIdentityAdapter : a_2<PublicUser.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null

      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          // The handle is read through HandleAdapter wrapped the same way toJson wraps it, so
          // reading and writing stay symmetric.
          1 -> handle = b_2.b(b_2.d(HandleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws a NullPointerException here, while a missing handle stays
      // null.
      return PublicUser.PublicIdentity(
        __typename = __typename!!,
        handle = handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: PublicUser.PublicIdentity) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.J("handle")
      b_2.b(b_2.d(HandleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.handle)

    }
  }

  object PublicUserAdapter : a_2<PublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): PublicUser {
      var id: String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null

      while (true) {
        when (reader.C(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = b_2.b(b_2.d(PublicIdentityAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id must have been set by the loop, but publicIdentity may stay null.
      return PublicUser(
        id = id!!,
        publicIdentity = publicIdentity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: PublicUser) {
      writer.J("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)

      writer.J("publicIdentity")
      b_2.b(b_2.d(PublicIdentityAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.publicIdentity)

    }
  }
}
