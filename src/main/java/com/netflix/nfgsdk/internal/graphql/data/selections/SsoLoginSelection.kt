package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.OwnerProfilesSelections as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.b.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.SSOLoginFailureCause
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/**
 * GraphQL selection for `ngpSSOLogin(ssoToken: $ssoToken)`:
 *
 * ```
 * ngpSSOLogin(ssoToken: $ssoToken) {
 *   __typename
 *   ... on NGPSSOLoginSuccess {
 *     account {
 *       __typename
 *       ... on Account { AccountFragment fields }
 *     }
 *   }
 *   ... on NGPSSOLoginFailure {
 *     cause
 *     localizedString { value(locale: $locale) }
 *   }
 * }
 * ```
 */
object SsoLoginSelection {

    /**
     * The operation needs two variables: $ssoToken for ngpSSOLogin, and $locale, which goes to the
     * nested localizedString value rather than to ngpSSOLogin. Account fields come from
     * AccountFragment.root(), so changes there alter this query. The outer __typename tells
     * success from failure.
     */
    @JvmStatic
    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpSSOLogin", NGPSSOLoginOutcomeType.type)
            .a(listOf(k_2("ssoToken", t_2("ssoToken"))))
            .c(listOf(
                CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
                CompiledFragment.Builder("NGPSSOLoginSuccess", listOf("NGPSSOLoginSuccess"))
                    .b(listOf(
                        CompiledField.Builder("account", n_2.b(Account.type))
                            .c(listOf(
                                CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
                                CompiledFragment.Builder("Account", listOf("Account"))
                                    .b(AccountFragment.root())
                                    .a(),
                            ))
                            .b(),
                    ))
                    .a(),
                CompiledFragment.Builder("NGPSSOLoginFailure", listOf("NGPSSOLoginFailure"))
                    .b(listOf(
                        CompiledField.Builder("cause", n_2.b(SSOLoginFailureCause.type)).b(),
                        CompiledField.Builder("localizedString", LocalizedString.type)
                            .c(listOf(
                                CompiledField.Builder("value", GraphQLString.type)
                                    .a(listOf(k_2("locale", t_2("locale"))))
                                    .b(),
                            ))
                            .b(),
                    ))
                    .a(),
            ))
            .b(),
    )
}
