/*
 * Describes what an ngpLogin request selects, branching on the kind of result. loginResults holds
 * two fragments: LoginSuccess leads through account to the Account fragment from
 * OwnerProfilesSelections, and LoginFailure reads cause and __typename. The top field passes two
 * arguments, credentials and recaptchaResult, and the inner lists are declared first so they exist
 * before being embedded.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.OwnerProfilesSelections as AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.b.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.LoginResult
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the ngpLogin operation. */
object LoginSelections {
    private val accountNetwork: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("Account", listOf("Account")).b(AccountFragmentSelections.root()).a()
    )

    private val accountLookup: List<r_2> = listOf(
        CompiledField.Builder("account", n_2.b(Account.Companion.type)).c(
            accountNetwork
        ).b(),
    )

    /**
     * cause takes its type from LoginFailureCause.get() rather than from a Companion.type property
     * like the other fields.
     */
    private val causeAndTypename: List<r_2> = listOf(
        CompiledField.Builder("cause", n_2.b(LoginFailureCause.get())).b(),
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    )

    /**
     * The __typename at this level lets the response's concrete type choose the LoginSuccess or
     * the LoginFailure branch; for a given object, only the fields of the matching fragment apply.
     */
    private val loginResults: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("LoginSuccess", listOf("LoginSuccess")).b(accountLookup).a(),
        CompiledFragment.Builder("LoginFailure", listOf("LoginFailure")).b(causeAndTypename).a(),
    )

    /**
     * Each argument is paired with a t_2 of the same name, in the order credentials, then
     * recaptchaResult.
     */
    private val ngpLogin: List<r_2> = listOf(
        CompiledField.Builder("ngpLogin", LoginResult.Companion.type).a(
            listOf(
                k_2("credentials", t_2("credentials")),
                k_2("recaptchaResult", t_2("recaptchaResult")),
            )
        ).c(
            loginResults
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = ngpLogin
}
