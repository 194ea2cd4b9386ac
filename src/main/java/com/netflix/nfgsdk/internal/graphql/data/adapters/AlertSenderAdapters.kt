/*
 * Converts the response data of the SSO login mutation between JSON and the NgpSSOLoginMutation
 * model types. NgpSsoLogin is the entry point and reads ngpSSOLogin through SsoLoginResult.
 * SsoLoginResult reads __typename, then tests it against each type condition to decide whether to
 * fill the success part through Account or the failure part through CauseAndLocalized. Account
 * reads the account object through TypenameFragment, which combines the typename with the
 * profile-list fragment fields. CauseAndLocalized reads a cause and an optional LocalizedString
 * through ValueOnly. Each fromJson collects fields in locals and builds its model only when the
 * field loop ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account as LoginAccount
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure as SsoLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data as SsoLoginMutationData
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin as SsoLoginResponse
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess as SsoLoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

object AlertSenderAdapters {
    /**
     * Builds a LoginAccount by reading the same JSON object twice: first for __typename, then for
     * the fields that ProfileListFieldsAdapter owns.
     */
    object TypenameFragment : a_2<LoginAccount> {
        /**
         * Only __typename is listed, so the loop below stores nothing else; the account fields
         * come from the fragment adapter.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LoginAccount {
            var typename: String? = null

            while (true) {
                // A result of 0 stores the typename, and any other result leaves the loop.
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing typename is rejected with IllegalStateException before the fragment is
            // read, because LoginAccount needs both values.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Rewind so the fragment adapter reads the same object again
            reader.D()
            val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileListFieldsResponseAdapter.ProfileListFieldsAdapter.fromJson(reader, customScalarAdapters)
            return LoginAccount(typename, fragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: LoginAccount,
        ) {
            // Writes the typename first and then lets the fragment adapter add its fields to the
            // same object, mirroring the two-step read in fromJson.
            writer.J("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileListFieldsResponseAdapter.ProfileListFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
        }
    }

    /**
     * Reads the ngpSSOLogin result, whose concrete type is known only from __typename, into an
     * object that holds one nullable part per type condition.
     */
    object SsoLoginResult : a_2<SsoLoginResponse> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SsoLoginResponse {
            var typename: String? = null

            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each type condition reads the object again from its start
            reader.D()
            // Both parts start as null and are set only when their check passes. For example, if
            // typename is NGPSSOLoginSuccess and only the first check returns true,
            // onNGPSSOLoginSuccess is filled and onNGPSSOLoginFailure stays null; a typename that
            // matches neither check yields only the typename.
            var ngpSSOLoginSuccess: SsoLoginSuccess? = null
            if (i_2.a(i_2.c("NGPSSOLoginSuccess"), customScalarAdapters.f(), typename)) {
                ngpSSOLoginSuccess = com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.Account.fromJson(reader, customScalarAdapters)
            }

            // Repeated before the second check for the same reason as the first call, so the
            // failure adapter does not depend on what the success adapter consumed.
            reader.D()
            var ngpSSOLoginFailure: SsoLoginFailure? = null
            if (i_2.a(i_2.c("NGPSSOLoginFailure"), customScalarAdapters.f(), typename)) {
                ngpSSOLoginFailure = com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.CauseAndLocalized.fromJson(reader, customScalarAdapters)
            }
            return SsoLoginResponse(typename, onNGPSSOLoginSuccess = ngpSSOLoginSuccess, onNGPSSOLoginFailure = ngpSSOLoginFailure)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: SsoLoginResponse,
        ) {
            writer.J("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // Only the non-null parts are written, after the typename, so a value with neither
            // part produces just __typename.
            if (value.onNGPSSOLoginSuccess != null) {
                com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.Account.toJson(writer, customScalarAdapters, value.onNGPSSOLoginSuccess)
            }
            if (value.onNGPSSOLoginFailure != null) {
                com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.CauseAndLocalized.toJson(writer, customScalarAdapters, value.onNGPSSOLoginFailure)
            }
        }
    }

    /**
     * Reads the failure branch: a required cause and an optional localized message.
     */
    object CauseAndLocalized : a_2<SsoLoginFailure> {
        private val RESPONSE_NAMES = listOf("cause", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SsoLoginFailure {
            var cause: NGPSSOLoginFailureCause? = null
            var localizedString: LocalizedString? = null

            while (true) {
                // Any result other than 0 or 1 ends reading. If cause was never read, cause!!
                // throws NullPointerException, while a missing localizedString simply stays null.
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> cause = com.netflix.nfgsdk.internal.graphql.data.type.adapter.SSOLoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.ValueOnly, false)).fromJson(reader, customScalarAdapters)
                    else -> return SsoLoginFailure(cause!!, localizedString)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: SsoLoginFailure,
        ) {
            // Both keys are always written, including localizedString when it is null, which the
            // wrapped adapter receives as is.
            writer.J("cause")
            com.netflix.nfgsdk.internal.graphql.data.type.adapter.SSOLoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)
            writer.J("localizedString")
            b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.ValueOnly, false)).toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Reads the success branch, which carries only the account.
     */
    object Account : a_2<SsoLoginSuccess> {
        private val RESPONSE_NAMES = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SsoLoginSuccess {
            var account: LoginAccount? = null

            while (true) {
                // The account is required: if the loop ends before a result of 0, account!! throws
                // NullPointerException.
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> account = b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.TypenameFragment, true).fromJson(reader, customScalarAdapters)
                    else -> return SsoLoginSuccess(account!!)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: SsoLoginSuccess,
        ) {
            writer.J("account")
            b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.TypenameFragment, true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    /**
     * Reads a LocalizedString with one nullable text value; a response without value gives a
     * LocalizedString holding null rather than an error.
     */
    object ValueOnly : a_2<LocalizedString> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LocalizedString {
            var value: String? = null

            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> return LocalizedString(value)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: LocalizedString,
        ) {
            writer.J("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Top-level adapter for the mutation's Data object.
     */
    object NgpSsoLogin : a_2<SsoLoginMutationData> {
        private val RESPONSE_NAMES = listOf("ngpSSOLogin")

        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SsoLoginMutationData {
            var ngpSSOLogin: SsoLoginResponse? = null

            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    // ngpSSOLogin stays nullable here, so a response without that field produces
                    // Data with a null ngpSSOLogin instead of failing.
                    0 -> ngpSSOLogin = b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.SsoLoginResult, true)).fromJson(reader, customScalarAdapters)
                    else -> return SsoLoginMutationData(ngpSSOLogin)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: u_2,
            value: SsoLoginMutationData,
        ) {
            // The key is written even when ngpSSOLogin is null, using the same wrapped adapter as
            // fromJson so both directions agree.
            writer.J("ngpSSOLogin")
            b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapters.AlertSenderAdapters.SsoLoginResult, true)).toJson(writer, customScalarAdapters, value.ngpSSOLogin)
        }
    }
}
