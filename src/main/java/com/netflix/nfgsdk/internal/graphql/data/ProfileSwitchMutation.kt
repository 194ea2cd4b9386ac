/*
 * Models the ProfileSwitch GraphQL mutation, which asks the server to switch to the profile with
 * the given guid, optionally with an access PIN. The companion object supplies the operation id,
 * document and name. serializeVariables writes both arguments through
 * ProfileSwitchVariablesAdapter, and adapter() reads the reply into Data. That reply is either a
 * success or a failure, and __typename tells the two apart.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter

import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapters.ProfileSwitchVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitchSelection
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason as ProfileSwitchFailureReason

import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.e0_2
import w0.i0_2
import w0.l_2

/**
 * profileGuid feeds the non-null ID! variable, while profileAccessPin feeds an optional String, so
 * null is a valid PIN value.
 */
class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
) : e0_2<ProfileSwitchMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): l_2 = CompiledField.Builder("data", MutationType.get()).c(ProfileSwitchSelection.selections).b()

    // Object adapter for the response data, not buffered
    override fun adapter(): Adapter<Data> = Adapters.d(ReportAdapters.DataAdapter, false, 1, null)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = ProfileSwitchVariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Both guid and PIN must match, and a null PIN equals only another null PIN.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSwitchMutation) return false
        if (profileGuid != other.profileGuid) return false
        if (profileAccessPin != other.profileAccessPin) return false

        return true
    }

    /**
     * This is the usual 31-multiplier combination, and a null PIN contributes 0. For a guid hash h
     * and a null PIN the result is 31*h; with a PIN hash p it is 31*h + p.
     */
    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin)"
    }

    /**
     * ngpProfileSwitch is nullable, so a reply may carry neither branch; check it before reading
     * success or failure.
     */
    data class Data(
        val ngpProfileSwitch: NgpProfileSwitch?,
    ) : Mutation.Data

    /**
     * Each on… property mirrors one `... on` branch of the document, and __typename says which one
     * applies.
     */
    data class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
    )

    /**
     * In a success, accessToken and ngpProfile are non-null, but ngpAuthenticatedUser may be
     * absent.
     */
    data class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?,
    )

    data class AccessToken(
        val token: String,
    )

    data class NgpProfile(
        val id: String,
        val loggingId: String,
    )

    data class NgpAuthenticatedUser(
        val id: String,
    )

    /**
     * localizedString and its value are both nullable, so user-facing text can be missing at
     * either level even when reason is set.
     */
    data class OnNGPProfileSwitchFailure(
        val reason: ProfileSwitchFailureReason,
        val localizedString: LocalizedString?,
    )

    data class LocalizedString(
        val value: String?,
    )

    companion object {
        const val OPERATION_ID: String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

        /**
         * The server argument is targetProfileGuid, fed from the $profileGuid variable, so the
         * Kotlin property name differs from the argument name.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

        const val OPERATION_NAME: String = "ProfileSwitch"
    }
}
