/*
 * Parses and writes the login mutation's response, whose ngpLogin object is resolved by its
 * __typename. SessionDataAdapter reads the optional ngpLogin field. NgpLoginAdapter then reads
 * __typename, rewinds, and reads the same object once for each matching inline fragment:
 * AccountAdapter for LoginSuccess and LoginFailureAdapter for LoginFailure. AccountAdapter
 * delegates the account object to SessionAccountAdapter, which likewise reads __typename, rewinds,
 * and passes the whole object to the profile-list fragment adapter. Writing flattens these parts
 * back into a single object: __typename first, then whichever fragment parts are non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.Adapter
import w0.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import w0.BooleanExpressions
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as Session
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileListFieldsResponseAdapter as AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountAdapter: Adapter<Session.OnLoginSuccess> {

    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session.OnLoginSuccess {
        var account: Session.Account? = null
        loop@ while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // SessionAccountAdapter reads the account object twice by rewinding, and the true
                // flag is passed wherever such rewinding adapters are nested in this file.
                0 -> account = Adapters.obj(SessionAccountAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A LoginSuccess object that lacks account fails here, so a success result always carries
        // an account.
        return Session.OnLoginSuccess(
            account = account!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session.OnLoginSuccess) {
        writer.name("account")
        Adapters.obj(SessionAccountAdapter, true).toJson(writer, customScalarAdapters, value.account)
    }
}

object SessionAccountAdapter: Adapter<Session.Account> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session.Account {
        var __typename: String? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing __typename stops parsing with an IllegalStateException carrying this message,
        // before the fragment is read.
        checkNotNull(__typename) { "__typename was not found" }

        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment adapter receives every field of the account object, not only the fields
        // that come after __typename.
        val accountFragment = AccountFragmentAdapters.ProfileListFieldsAdapter.fromJson(reader, customScalarAdapters)

        return Session.Account(
            __typename = __typename,
            accountFields = accountFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session.Account) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields land directly in the same account
        // object alongside __typename.
        AccountFragmentAdapters.ProfileListFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
}

object SessionDataAdapter: Adapter<Session.Data> {

    private val RESPONSE_NAMES = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session.Data {
        var ngpLogin: Session.NgpLogin? = null
        loop@ while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // ngpLogin may be null in the response, in which case Data holds null instead of
                // throwing, unlike the required fields elsewhere in this file.
                0 -> ngpLogin = Adapters.nullable(Adapters.obj(NgpLoginAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Session.Data(
            ngpLogin = ngpLogin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session.Data) {
        writer.name("ngpLogin")
        Adapters.nullable(Adapters.obj(NgpLoginAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLogin)
    }
}

object LoginFailureAdapter: Adapter<Session.OnLoginFailure> {

    private val RESPONSE_NAMES = listOf("cause", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session.OnLoginFailure {
        var cause: LoginFailureCause? = null
        var __typename: String? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> cause = LoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
                1 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both cause and __typename must appear in the object, and cause is decoded by
        // LoginFailureCauseAdapter into a LoginFailureCause value.
        return Session.OnLoginFailure(
            cause = cause!!,
            __typename = __typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session.OnLoginFailure) {
        writer.name("cause")
        LoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

object NgpLoginAdapter: Adapter<Session.NgpLogin> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session.NgpLogin {
        var __typename: String? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        checkNotNull(__typename) { "__typename was not found" }

        // Each inline fragment is read from the start of the object when the typename matches
        reader.rewind()
        // When the typename check against LoginSuccess passes, AccountAdapter reads the rewound
        // object; otherwise onLoginSuccess stays null.
        val onLoginSuccess = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("LoginSuccess"), customScalarAdapters.variables(), __typename)) {
            AccountAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // A second rewind is needed because the success branch reads until the end of the object.
        // Without it, LoginFailureAdapter would start at the end and find no fields.
        reader.rewind()
        val onLoginFailure = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("LoginFailure"), customScalarAdapters.variables(), __typename)) {
            LoginFailureAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // A typename that matches neither check yields an NgpLogin whose two fragment fields are
        // both null.
        return Session.NgpLogin(
            __typename = __typename,
            onLoginSuccess = onLoginSuccess,
            onLoginFailure = onLoginFailure
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session.NgpLogin) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written into the same object after __typename, so a value with both
        // parts set emits both sets of keys.
        if (value.onLoginSuccess != null) {
            AccountAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
        }
        if (value.onLoginFailure != null) {
            LoginFailureAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
        }
    }
}
