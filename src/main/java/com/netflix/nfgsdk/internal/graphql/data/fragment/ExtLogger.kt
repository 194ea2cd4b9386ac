/*
 * Converts a profile GraphQL fragment and its nested objects between JSON and Kotlin values, with
 * one adapter object per type. AccountFragmentAdapter reads the top-level object and passes each
 * nested field to the matching adapter, wrapped in obj() and nullable().
 * PublicIdentityConfigurationAdapter and HandleConfigurationUnionAdapter handle fields that can
 * hold more than one type. They first read __typename and then read the same object again once for
 * each possible inline fragment. Each fromJson matches keys by their position in its private names
 * list, so the when branches and that list must stay in step.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.BooleanAdapter
import w0.CustomScalarAdapters
import w0.NullableBooleanAdapter
import w0.NullableIntAdapter
import w0.NullableStringAdapter
import w0.StringAdapter
import w0.i_2
import w0.nullable
import w0.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as AccountFragment

/**
 * Groups the adapters. Each adapter holds only its private names list, so one instance serves
 * every caller.
 */
object ExtLogger {
  /**
   * Reads an optional url. If the key is missing, url stays null and no error is raised.
   */
  object AvatarAdapter : Adapter<AccountFragment.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.Avatar {
      var __url: String? = null

      // selectName gives the index of the next key in names. The loop keeps assigning fields until
      // it gets an index that has no branch, and that ends the read.
      while (true) {
        when (reader.selectName(names)) {
          0 -> __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountFragment.Avatar(
        url = __url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.Avatar) {
      writer.J("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val names = listOf(
      "url"
    )
  }

  /**
   * Reads the optional fullHandle the same way as AvatarAdapter. A missing key gives a Handle
   * whose fullHandle is null.
   */
  object HandleAdapter : Adapter<AccountFragment.Handle> {
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.Handle {
      var __fullHandle: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountFragment.Handle(
        fullHandle = __fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.Handle) {
      writer.J("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }

    private val names = listOf(
      "fullHandle"
    )
  }

  /**
   * Reads the handleConfiguration value, which can be one of two types. __typename decides which
   * of the two inline fragments, UPIHandleConfiguration or FeatureConfigurationUnavailable, gets
   * filled.
   */
  object HandleConfigurationUnionAdapter : Adapter<AccountFragment.HandleConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.HandleConfiguration {
      var __typename: String? = null
      var _featureConfigurationUnavailable: AccountFragment.OnFeatureConfigurationUnavailable? = null

      // Only __typename is in names, so this first pass just finds it. The fragment fields are
      // read in the later passes.
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Kotlin's check throws IllegalStateException with this message when the object has no
      // __typename. This happens before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read again from the start of the buffered object
      reader.D()
      // Filled only when the i_2 test on the literal type name, customScalarAdapters.f() and
      // __typename passes. Otherwise it is null. For example, if __typename is
      // FeatureConfigurationUnavailable and only the second test passes, this stays null and the
      // reason is read below.
      val _handleConfiguration: AccountFragment.OnUPIHandleConfiguration? = if (i_2.a(i_2.c("UPIHandleConfiguration"),
                customScalarAdapters.f(), __typename)) {
        HandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
      } else null

      reader.D()
      // This test is made separately from the first one, so a type that passes both tests fills
      // both fragment fields.
      _featureConfigurationUnavailable = if (i_2.a(i_2.c("FeatureConfigurationUnavailable"),
                customScalarAdapters.f(), __typename)) {
        FeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // Nothing here makes the two fragment fields exclusive: both, one or neither may be
      // non-null.
      return AccountFragment.HandleConfiguration(
        __typename = __typename,
        onUPIHandleConfiguration = _handleConfiguration,
        onFeatureConfigurationUnavailable = _featureConfigurationUnavailable
      )
    }

    /**
     * Writes __typename and then the fragment's own keys directly into the same object, with no
     * wrapping key. The output is therefore flat, like the input this adapter reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.HandleConfiguration) {
      writer.J("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so its keys are left out rather than written as null.
      if (value.onUPIHandleConfiguration != null) {
        HandleConfigurationAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleConfiguration)
      }
      if (value.onFeatureConfigurationUnavailable != null) {
        FeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
      }
    }

    private val names = listOf(
      "__typename"
    )
  }

  /**
   * All three keys are required. If any one is missing, its variable stays null and the !! below
   * throws NullPointerException when the NgpPlayer is built.
   */
  object NgpPlayerAdapter : Adapter<AccountFragment.NgpPlayer> {
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.NgpPlayer {
      var __id: String? = null
      var __languageSelectedForGame: String? = null
      var __languageSelectedForNetflixUI: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __languageSelectedForGame = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __languageSelectedForNetflixUI = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountFragment.NgpPlayer(
        id = __id!!,
        languageSelectedForGame = __languageSelectedForGame!!,
        languageSelectedForNetflixUI = __languageSelectedForNetflixUI!!
      )
    }

    /**
     * Writes the three keys in the same order as names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.NgpPlayer) {
      writer.J("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.J("languageSelectedForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForGame)
      writer.J("languageSelectedForNetflixUI")
      StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForNetflixUI)
    }

    private val names = listOf(
      "id",
      "languageSelectedForGame",
      "languageSelectedForNetflixUI"
    )
  }

  /**
   * Reads the fields of the FeatureConfigurationUnavailable fragment from the union's object.
   * reason is optional and stays null if the key is missing.
   */
  object FeatureConfigurationUnavailableAdapter : Adapter<AccountFragment.OnFeatureConfigurationUnavailable> {
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.OnFeatureConfigurationUnavailable {
      var __reason: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountFragment.OnFeatureConfigurationUnavailable(
        reason = __reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.OnFeatureConfigurationUnavailable) {
      writer.J("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    private val names = listOf(
      "reason"
    )
  }

  /**
   * Reads the FeatureUnavailable fragment for PublicIdentityConfigurationAdapter. Like the other
   * unavailable fragment, it has only an optional reason.
   */
  object FeatureUnavailableAdapter : Adapter<AccountFragment.OnFeatureUnavailable> {
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.OnFeatureUnavailable {
      var __reason: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountFragment.OnFeatureUnavailable(
        reason = __reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.OnFeatureUnavailable) {
      writer.J("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    private val names = listOf(
      "reason"
    )
  }

  /**
   * Reads the UPIConfiguration fragment. Its only field is passed to the union adapter, so the
   * nested value gets its own __typename pass.
   */
  object UpiConfigurationAdapter : Adapter<AccountFragment.OnUPIConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.OnUPIConfiguration {
      var _handleConfiguration: AccountFragment.HandleConfiguration? = null

      loop@ while (true) {
        when (reader.selectName(names)) {
          // nullable() lets a JSON null here become a null handleConfiguration without reaching
          // the union adapter, so the missing-__typename check does not fire.
          0 -> _handleConfiguration = HandleConfigurationUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountFragment.OnUPIConfiguration(
        handleConfiguration = _handleConfiguration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.OnUPIConfiguration) {
      writer.J("handleConfiguration")
      HandleConfigurationUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
    }

    private val names = listOf(
      "handleConfiguration"
    )
  }

  /**
   * Holds the handle rules for the UPI case. The minimum length, maximum length and pattern may be
   * null, but isHandleRequired may not.
   */
  object HandleConfigurationAdapter : Adapter<AccountFragment.OnUPIHandleConfiguration> {
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.OnUPIHandleConfiguration {
      var __handleMinLength: Int? = null
      var __handleMaxLength: Int? = null
      var __handlePattern: String? = null
      var __isHandleRequired: Boolean? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the variant without null support. If the key is missing,
          // __isHandleRequired stays null and the !! below throws NullPointerException.
          3 -> __isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountFragment.OnUPIHandleConfiguration(
        handleMinLength = __handleMinLength,
        handleMaxLength = __handleMaxLength,
        handlePattern = __handlePattern,
        isHandleRequired = __isHandleRequired!!
      )
    }

    /**
     * Writes all four keys in names order. Absent optional values go through the Nullable adapters
     * rather than being skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.OnUPIHandleConfiguration) {
      writer.J("handleMinLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
      writer.J("handleMaxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
      writer.J("handlePattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
      writer.J("isHandleRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
    }

    private val names = listOf(
      "handleMinLength",
      "handleMaxLength",
      "handlePattern",
      "isHandleRequired"
    )
  }

  /**
   * Reads and writes the top-level profile fragment and passes each nested object to the adapters
   * above.
   */
  object AccountFragmentAdapter : Adapter<AccountFragment> {
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment {
      var __guid: String? = null
      var __userId: String? = null
      var __name: String? = null
      var __isAccountOwner: Boolean? = null
      var __isKids: Boolean? = null
      var __isPinLocked: Boolean? = null
      var __primaryLanguage: String? = null
      var __avatar: AccountFragment.Avatar? = null
      var __publicIdentity: AccountFragment.PublicIdentity? = null
      var __publicIdentityConfiguration: AccountFragment.PublicIdentityConfiguration? = null
      var __ngpPlayer: AccountFragment.NgpPlayer? = null

      // For input {"guid":"g","userId":"u","ngpPlayer":null}, selectName gives 0, then 1, then 10.
      // Because ngpPlayer goes through nullable(), the JSON null becomes a null field and
      // NgpPlayerAdapter is never called.
      while (true) {
        when (reader.selectName(names)) {
          0 -> __guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> __primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __avatar = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> __publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) is used here and for handleConfiguration, the two fields whose adapters read
          // their object more than once. The other nested fields use obj().
          9 -> __publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> __ngpPlayer = NgpPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // guid and userId are the only required fields. A missing one throws NullPointerException
      // here, after the whole object has already been read.
      return AccountFragment(
        guid = __guid!!,
        userId = __userId!!,
        name = __name,
        isAccountOwner = __isAccountOwner,
        isKids = __isKids,
        isPinLocked = __isPinLocked,
        primaryLanguage = __primaryLanguage,
        avatar = __avatar,
        publicIdentity = __publicIdentity,
        publicIdentityConfiguration = __publicIdentityConfiguration,
        ngpPlayer = __ngpPlayer
      )
    }

    /**
     * Writes every key, including null ones, in the same order as names. Nested objects go through
     * the same obj()/nullable() wrappers that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment) {
      writer.J("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.J("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.J("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.J("isAccountOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
      writer.J("isKids")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
      writer.J("isPinLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
      writer.J("primaryLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
      writer.J("avatar")
      AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.J("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.J("publicIdentityConfiguration")
      PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
      writer.J("ngpPlayer")
      NgpPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }

    /**
     * The position of each name is its branch number in fromJson. For example, avatar is 7 and
     * ngpPlayer is 10, so inserting a name shifts every later branch.
     */
    private val names = listOf(
      "guid",
      "userId",
      "name",
      "isAccountOwner",
      "isKids",
      "isPinLocked",
      "primaryLanguage",
      "avatar",
      "publicIdentity",
      "publicIdentityConfiguration",
      "ngpPlayer"
    )
  }

  /**
   * Wraps a single optional handle. A JSON null or a missing key both leave handle null.
   */
  object PublicIdentityAdapter : Adapter<AccountFragment.PublicIdentity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.PublicIdentity {
      var _handle: AccountFragment.Handle? = null

      loop@ while (true) {
        when (reader.selectName(names)) {
          // The nested handle is read through HandleAdapter, wrapped in obj() and nullable(), so a
          // null value skips HandleAdapter.
          0 -> _handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountFragment.PublicIdentity(
        handle = _handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.PublicIdentity) {
      writer.J("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }

    private val names = listOf(
      "handle"
    )
  }

  /**
   * Reads publicIdentityConfiguration, which can be one of two types: UPIConfiguration or
   * FeatureUnavailable. It follows the same two-step pattern as HandleConfigurationUnionAdapter.
   */
  object PublicIdentityConfigurationAdapter : Adapter<AccountFragment.PublicIdentityConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment.PublicIdentityConfiguration {
      var __typename: String? = null
      var _featureUnavailable: AccountFragment.OnFeatureUnavailable? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException before either fragment is read if __typename is absent.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read again from the start of the buffered object
      reader.D()
      // Filled only when the i_2 test with the name UPIConfiguration and __typename passes.
      // Reading it goes on into the nested handleConfiguration union.
      val _upiConfiguration: AccountFragment.OnUPIConfiguration? = if (i_2.a(i_2.c("UPIConfiguration"),
                customScalarAdapters.f(), __typename)) {
        UpiConfigurationAdapter.fromJson(reader, customScalarAdapters)
      } else null

      reader.D()
      // Tested separately from the UPIConfiguration branch, so the two fields are not forced to be
      // exclusive.
      _featureUnavailable = if (i_2.a(i_2.c("FeatureUnavailable"),
                customScalarAdapters.f(), __typename)) {
        FeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // __typename is stored as read, so toJson can write it back even when neither fragment
      // matched.
      return AccountFragment.PublicIdentityConfiguration(
        __typename = __typename,
        onUPIConfiguration = _upiConfiguration,
        onFeatureUnavailable = _featureUnavailable
      )
    }

    /**
     * Writes __typename first, then any non-null fragment's keys into the same object. When no
     * fragment matched, only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment.PublicIdentityConfiguration) {
      writer.J("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onUPIConfiguration != null) {
        UpiConfigurationAdapter.toJson(writer, customScalarAdapters, value.onUPIConfiguration)
      }
      if (value.onFeatureUnavailable != null) {
        FeatureUnavailableAdapter.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
      }
    }

    private val names = listOf(
      "__typename"
    )
  }
}
