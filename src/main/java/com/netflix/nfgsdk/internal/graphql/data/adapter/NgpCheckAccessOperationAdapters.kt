/*
 * Converts the result of the NGP check-access mutation between JSON and the
 * NgpCheckAccessOperation model types, with one adapter object per nested type. DataAdapter is the
 * entry point: it hands the ngpCheckAccess value to NGPAccessErrorAdapter, which reads __typename
 * and then rereads the same object through OnNGPAccessAdapter and OnNGPAccessDeniedErrorAdapter.
 * OnNGPAccessAdapter passes its fields on to TokenAdapter and LimitsAdapter, and LimitsAdapter
 * repeats the typename pattern with NgpTokenAdapter and OnNGPLimitsExceededErrorAdapter. Each
 * fromJson loops on reader.C until it returns a value with no branch, and each toJson writes field
 * names in the order of its fieldNames list. The adapters hold no mutable state, so one object
 * instance serves every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation as NgpCheckAccessOperation
import com.netflix.nfgsdk.internal.graphql.data.types.AccessDeniedErrorAction as AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.types.LimitsExceededErrorType as LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessDeniedActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

object NgpCheckAccessOperationAdapters {
    /**
     * Top-level adapter for the mutation result; the variable starts null and only branch 0 sets
     * it, so a response without the key yields Data with ngpCheckAccess null.
     */
    object DataAdapter : a_2<NgpCheckAccessOperation.Data> {
        private val fieldNames = listOf("ngpCheckAccess")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.Data {
            var __ngpCheckAccess: NgpCheckAccessOperation.NgpCheckAccess? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    // The NGPAccessErrorAdapter is wrapped through b_2 exactly as in toJson, so
                    // reading and writing use the same adapter chain; if the key appears more than
                    // once, each pass overwrites the variable and the last one wins.
                    0 -> __ngpCheckAccess = b_2.b(b_2.c(NGPAccessErrorAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpCheckAccessOperation.Data(
                    ngpCheckAccess = __ngpCheckAccess
            )
        }

        /**
         * Writes the single field name and then its value; no __typename is written at this level,
         * only inside the nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.Data) {
            writer.J("ngpCheckAccess")
            b_2.b(b_2.c(NGPAccessErrorAdapter, true)).toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }

    /**
     * Reads the localizedString object of a limits-exceeded error; a missing value key leaves
     * value null rather than failing.
     */
    object LimitsExceededLocalizedStringAdapter : a_2<NgpCheckAccessOperation.LocalizedString> {
        private val fieldNames = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.LocalizedString {
            var __value: String? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpCheckAccessOperation.LocalizedString(
                    value = __value
            )
        }

        /**
         * The value is handed to b_2.i even when null, the same adapter fromJson uses, so written
         * and read forms match.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.LocalizedString) {
            writer.J("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Same shape as LimitsExceededLocalizedStringAdapter, but it must stay a separate object
     * because it returns LocalizedString1, the type used by the access-denied branch.
     */
    object AccessDeniedLocalizedStringAdapter : a_2<NgpCheckAccessOperation.LocalizedString1> {
        private val fieldNames = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.LocalizedString1 {
            var __value: String? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpCheckAccessOperation.LocalizedString1(
                    value = __value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.LocalizedString1) {
            writer.J("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object LimitsAdapter : a_2<NgpCheckAccessOperation.Limits> {
        private val fieldNames = listOf("__typename")

        /**
         * Reads the limits object in two phases: first only __typename, then, after rewinding with
         * reader.D, the fields of whichever type branches apply.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.Limits {
            var __typename: String? = null
            var onNGPLimits: NgpCheckAccessOperation.OnNGPLimits? = null
            var onNGPLimitsExceededError: NgpCheckAccessOperation.OnNGPLimitsExceededError? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException with this message, since both
            // branch checks below need a type name to compare against.
            check(__typename != null) { "__typename was not found" }

            // The object is read again from its start for each type that may match
            reader.D()
            // The check combines the literal type name, customScalarAdapters.f() and the name read
            // above; each branch is tested on its own, so when only the second test passes,
            // onNGPLimits stays null and only onNGPLimitsExceededError is set.
            if (i_2.a(i_2.c("NGPLimits"), customScalarAdapters.f(), __typename)) {
                onNGPLimits = NgpTokenAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewinding again lets the second adapter see the fields from the start even after the
            // first branch has read through them.
            reader.D()
            if (i_2.a(i_2.c("NGPLimitsExceededError"), customScalarAdapters.f(), __typename)) {
                onNGPLimitsExceededError = OnNGPLimitsExceededErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return NgpCheckAccessOperation.Limits(
                    __typename = __typename,
                    onNGPLimits = onNGPLimits,
                    onNGPLimitsExceededError = onNGPLimitsExceededError
            )
        }

        /**
         * Writes __typename first, then the fields of each non-null branch directly after it with
         * no key of their own, mirroring how fromJson reads both branches from the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.Limits) {
            writer.J("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLimits != null) {
                NgpTokenAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
            }
            if (value.onNGPLimitsExceededError != null) {
                OnNGPLimitsExceededErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLimitsExceededError)
            }
        }
    }

    object NgpTokenAdapter : a_2<NgpCheckAccessOperation.OnNGPLimits> {
        private val fieldNames = listOf("ngpToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.OnNGPLimits {
            var __ngpToken: String? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __ngpToken = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // ngpToken is required: if no value was stored, the !! throws NullPointerException
            // instead of building OnNGPLimits with a null token.
            return NgpCheckAccessOperation.OnNGPLimits(
                    ngpToken = __ngpToken!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.OnNGPLimits) {
            writer.J("ngpToken")
            b_2.a.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    object OnNGPLimitsExceededErrorAdapter : a_2<NgpCheckAccessOperation.OnNGPLimitsExceededError> {
        private val fieldNames = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.OnNGPLimitsExceededError {
            var __reason: LimitsExceededReason? = null
            var __localizedString: NgpCheckAccessOperation.LocalizedString? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    // reason goes through LimitsExceededReasonAdapter wrapped by b_2.b, whereas
                    // action in OnNGPAccessDeniedErrorAdapter uses its adapter unwrapped; reason
                    // may end up null in the result.
                    0 -> __reason = b_2.b(LimitsExceededReasonAdapter).fromJson(reader, customScalarAdapters)
                    // The same b_2.d(adapter, false, 1, null) form is used for every nested object
                    // field in this file, in both fromJson and toJson.
                    1 -> __localizedString = b_2.b(b_2.d(LimitsExceededLocalizedStringAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Neither field is checked, so an object with neither key yields an error with reason
            // and localizedString both null.
            return NgpCheckAccessOperation.OnNGPLimitsExceededError(
                    reason = __reason,
                    localizedString = __localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.OnNGPLimitsExceededError) {
            writer.J("reason")
            b_2.b(LimitsExceededReasonAdapter).toJson(writer, customScalarAdapters, value.reason)
            writer.J("localizedString")
            b_2.b(b_2.d(LimitsExceededLocalizedStringAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Handles the ngpCheckAccess object with the same two-phase read as LimitsAdapter, with
     * NGPAccess and NGPAccessDeniedError as the candidate type names.
     */
    object NGPAccessErrorAdapter : a_2<NgpCheckAccessOperation.NgpCheckAccess> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.NgpCheckAccess {
            var __typename: String? = null
            var onNGPAccess: NgpCheckAccessOperation.OnNGPAccess? = null
            var onNGPAccessDeniedError: NgpCheckAccessOperation.OnNGPAccessDeniedError? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) { "__typename was not found" }

            // The object is read again from its start for each type that may match
            reader.D()
            // For example, if only the second check passes, onNGPAccess stays null and
            // OnNGPAccessDeniedErrorAdapter reads action and localizedString from the rewound
            // object.
            if (i_2.a(i_2.c("NGPAccess"), customScalarAdapters.f(), __typename)) {
                onNGPAccess = OnNGPAccessAdapter.fromJson(reader, customScalarAdapters)
            }
            reader.D()
            if (i_2.a(i_2.c("NGPAccessDeniedError"), customScalarAdapters.f(), __typename)) {
                onNGPAccessDeniedError = OnNGPAccessDeniedErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return NgpCheckAccessOperation.NgpCheckAccess(
                    __typename = __typename,
                    onNGPAccess = onNGPAccess,
                    onNGPAccessDeniedError = onNGPAccessDeniedError
            )
        }

        /**
         * Same flat layout as LimitsAdapter.toJson: fields of each present branch follow
         * __typename directly in the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.NgpCheckAccess) {
            writer.J("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPAccess != null) {
                OnNGPAccessAdapter.toJson(writer, customScalarAdapters, value.onNGPAccess)
            }
            if (value.onNGPAccessDeniedError != null) {
                OnNGPAccessDeniedErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPAccessDeniedError)
            }
        }
    }

    object OnNGPAccessAdapter : a_2<NgpCheckAccessOperation.OnNGPAccess> {
        private val fieldNames = listOf("renewedAccessToken", "limits")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.OnNGPAccess {
            var __renewedAccessToken: NgpCheckAccessOperation.RenewedAccessToken? = null
            var __limits: NgpCheckAccessOperation.Limits? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __renewedAccessToken = b_2.b(b_2.d(TokenAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    // limits goes through b_2.c(LimitsAdapter, true), the same form DataAdapter
                    // uses for NGPAccessErrorAdapter; both wrapped adapters are the ones that read
                    // __typename.
                    1 -> __limits = b_2.c(LimitsAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // limits is required and the !! throws NullPointerException when no value was stored,
            // while renewedAccessToken may remain null.
            return NgpCheckAccessOperation.OnNGPAccess(
                    renewedAccessToken = __renewedAccessToken,
                    limits = __limits!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.OnNGPAccess) {
            writer.J("renewedAccessToken")
            b_2.b(b_2.d(TokenAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.renewedAccessToken)
            writer.J("limits")
            b_2.c(LimitsAdapter, true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    object OnNGPAccessDeniedErrorAdapter : a_2<NgpCheckAccessOperation.OnNGPAccessDeniedError> {
        private val fieldNames = listOf("action", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.OnNGPAccessDeniedError {
            var __action: AccessDeniedAction? = null
            var __localizedString: NgpCheckAccessOperation.LocalizedString1? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    // action is read with AccessDeniedActionAdapter directly, with none of the b_2
                    // wrapping used for the other fields here.
                    0 -> __action = AccessDeniedActionAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __localizedString = b_2.b(b_2.d(AccessDeniedLocalizedStringAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // action must have been set by the loop or the !! throws NullPointerException;
            // localizedString may remain null.
            return NgpCheckAccessOperation.OnNGPAccessDeniedError(
                    action = __action!!,
                    localizedString = __localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.OnNGPAccessDeniedError) {
            writer.J("action")
            AccessDeniedActionAdapter.toJson(writer, customScalarAdapters, value.action)
            writer.J("localizedString")
            b_2.b(b_2.d(AccessDeniedLocalizedStringAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    object TokenAdapter : a_2<NgpCheckAccessOperation.RenewedAccessToken> {
        private val fieldNames = listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCheckAccessOperation.RenewedAccessToken {
            var __token: String? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> __token = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // token is required: a renewedAccessToken object without a token value makes the !!
            // throw NullPointerException.
            return NgpCheckAccessOperation.RenewedAccessToken(
                    token = __token!!
            )
        }

        /**
         * Writes the token under the same key fromJson looks for, so an object written here can be
         * read back by this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCheckAccessOperation.RenewedAccessToken) {
            writer.J("token")
            b_2.a.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
