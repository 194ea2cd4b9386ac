/*
 * Reads and writes the response data of the profile switch mutation. DataAdapter reads the
 * top-level ngpProfileSwitch object. NgpProfileSwitchAdapter first collects only __typename, then
 * rewinds the reader and offers the whole object to the success and failure adapters, which in
 * turn use the leaf adapters for token, profile ids, user id and localized text. Each fromJson
 * loops on selectName against a fixed RESPONSE_NAMES list, keeps fields in locals that start as
 * null, and enforces required ones with !!. Each toJson writes the same fields in list order, with
 * no enclosing object of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason as ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchSuccess as OnNgpProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchFailure as OnNgpProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.i_2

/**
 * Response adapters: NgpProfileSwitchOperation
 */
object ReportAdapters {

    /**
     * Adapter: OnNgpProfileSwitchFailure
     */
    object OnNgpProfileSwitchFailureAdapter : Adapter<OnNgpProfileSwitchFailure> {
        /**
         * The positions in this list are the branch numbers below: reason is 0 and localizedString
         * is 1. Reordering the list means renumbering the when.
         */
        private val RESPONSE_NAMES = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpProfileSwitchFailure {
            // Fields start as null, so the loop can take them in any order. A reason that never
            // arrives shows up later as a NullPointerException from !!.
            var _reason: ProfileSwitchFailureReason? = null
            var _localizedString: LocalizedString? = null
            while (true) {
                // The loop ends when selectName returns no index in RESPONSE_NAMES. Apollo's
                // reader skips unlisted names, so a __typename seen after a rewind is passed over.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _reason = com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileSwitchFailureReasonAdapter.fromJson(reader, customScalarAdapters)
                    // localizedString is optional: when the field is absent, the local stays null
                    // and the result has no localized text.
                    1 -> _localizedString = Adapters.nullable(Adapters.obj(LocalizedStringAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OnNgpProfileSwitchFailure(
                reason = _reason!!,
                localizedString = _localizedString
            )
        }

        /**
         * No beginObject here, so when NgpProfileSwitchAdapter.toJson calls this, reason and
         * localizedString land in its object beside __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpProfileSwitchFailure) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileSwitchFailureReasonAdapter.toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            Adapters.nullable(Adapters.obj(LocalizedStringAdapter)).toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Adapter: OnNgpProfileSwitchSuccess
     */
    object OnNgpProfileSwitchSuccessAdapter : Adapter<OnNgpProfileSwitchSuccess> {
        private val RESPONSE_NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpProfileSwitchSuccess {
            var _accessToken: AccessToken? = null
            var _ngpProfile: NgpProfile? = null
            var _ngpAuthenticatedUser: NgpAuthenticatedUser? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _accessToken = Adapters.obj(AccessTokenAdapter).fromJson(reader, customScalarAdapters)
                    // ngpProfile is parsed by IdLoggingIdAdapter, which needs both id and
                    // loggingId to be present.
                    1 -> _ngpProfile = Adapters.obj(IdLoggingIdAdapter).fromJson(reader, customScalarAdapters)
                    2 -> _ngpAuthenticatedUser = Adapters.nullable(Adapters.obj(NgpAuthenticatedUserAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // accessToken and ngpProfile are required and throw a NullPointerException here if the
            // object lacked them. ngpAuthenticatedUser may stay null.
            return OnNgpProfileSwitchSuccess(
                accessToken = _accessToken!!,
                ngpProfile = _ngpProfile!!,
                ngpAuthenticatedUser = _ngpAuthenticatedUser
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpProfileSwitchSuccess) {
            writer.name("accessToken")
            Adapters.obj(AccessTokenAdapter).toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            Adapters.obj(IdLoggingIdAdapter).toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            Adapters.nullable(Adapters.obj(NgpAuthenticatedUserAdapter)).toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }

    /**
     * Adapter: NgpProfileSwitch
     */
    object NgpProfileSwitchAdapter : Adapter<NgpProfileSwitch> {
        /**
         * Only __typename is gathered in the first pass. Every other field is left for the shape
         * adapters to read after a rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch {
            var __typename: String? = null
            while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Fails with IllegalStateException before any shape is tried, because both checks
            // below need the typename.
            check(__typename != null) { "__typename was not found" }
            val __typename_ = __typename
            // NGPProfileSwitchSuccess
            reader.rewind()
            // The success fields are parsed only when i_2.a, given the NGPProfileSwitchSuccess
            // name, customScalarAdapters.f() and the typename, returns true. Otherwise this part
            // stays null. For example, for an object whose __typename is
            // "NGPProfileSwitchFailure", if this check is false and the failure check is true,
            // only the failure fields are read.
            val ngpProfileSwitchSuccess = if (i_2.a(i_2.c("NGPProfileSwitchSuccess"), customScalarAdapters.f(), __typename_)) {
                OnNgpProfileSwitchSuccessAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // NGPProfileSwitchFailure
            reader.rewind()
            // This check does not depend on the success one. The result can therefore hold neither
            // shape, just one, or both if both checks pass.
            val ngpProfileSwitchFailure = if (i_2.a(i_2.c("NGPProfileSwitchFailure"), customScalarAdapters.f(), __typename_)) {
                OnNgpProfileSwitchFailureAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return NgpProfileSwitch(
              __typename = __typename_,
              onNGPProfileSwitchSuccess = ngpProfileSwitchSuccess,
              onNGPProfileSwitchFailure = ngpProfileSwitchFailure
            )
        }

        /**
         * Writes __typename and then the fields of each non-null shape into one flat object. This
         * matches fromJson, which reads both shapes from that same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitch) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPProfileSwitchSuccess != null) {
                OnNgpProfileSwitchSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
            }
            if (value.onNGPProfileSwitchFailure != null) {
                OnNgpProfileSwitchFailureAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
            }
        }
    }

    /**
     * Adapter: NgpAuthenticatedUser
     */
    object NgpAuthenticatedUserAdapter : Adapter<NgpAuthenticatedUser> {
        private val RESPONSE_NAMES = listOf("id")

        /**
         * id is the only field read, and it is required. An object without it throws a
         * NullPointerException at id!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAuthenticatedUser {
            var _id: String? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpAuthenticatedUser(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAuthenticatedUser) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Adapter: Data
     */
    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("ngpProfileSwitch")

        /**
         * A missing ngpProfileSwitch field leaves the local null, and Data is built without it,
         * since no !! applies here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var _ngpProfileSwitch: NgpProfileSwitch? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The true argument to obj appears only here, for the adapter whose fromJson
                    // calls rewind and therefore needs a reader that can return to the object's
                    // start.
                    0 -> _ngpProfileSwitch = Adapters.nullable(Adapters.obj(NgpProfileSwitchAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(
                ngpProfileSwitch = _ngpProfileSwitch
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpProfileSwitch")
            // Writing uses the same nullable, buffered obj wrapper as reading, so both directions
            // agree on the shape of ngpProfileSwitch.
            Adapters.nullable(Adapters.obj(NgpProfileSwitchAdapter, true)).toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
        }
    }

    /**
     * Adapter: LocalizedString
     */
    object LocalizedStringAdapter : Adapter<LocalizedString> {
        /**
         * value is the only field name, so every other field in the object is skipped.
         */
        private val RESPONSE_NAMES = listOf("value")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The nullable string adapter is used, so LocalizedString can carry no text.
                    // An absent value also leaves it null, and no !! check applies.
                    0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LocalizedString(value = value)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Adapter: id_loggingId
     */
    object IdLoggingIdAdapter : Adapter<NgpProfile> {
        private val RESPONSE_NAMES = listOf("id", "loggingId")

        /**
         * Both fields are plain strings read with the non-null string adapter, in any order they
         * appear.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
            var _id: String? = null
            var _loggingId: String? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _loggingId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both ids are required. For example, an object with only id throws a
            // NullPointerException at loggingId!!, since id!! is checked first and passes.
            return NgpProfile(
                id = _id!!,
                loggingId = _loggingId!!
            )
        }

        /**
         * Writes id before loggingId, following RESPONSE_NAMES order, again without opening an
         * object of its own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("loggingId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    /**
     * Adapter: accessToken
     */
    object AccessTokenAdapter : Adapter<AccessToken> {
        private val RESPONSE_NAMES = listOf("token")

        /**
         * token is the only field and it is required. Its absence throws a NullPointerException at
         * token!! below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
            var _token: String? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _token = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccessToken(
                token = _token!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
            writer.name("token")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
