package com.netflix.nfgsdk.internal.graphql.data.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Account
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
     * AccountFragment.selections, so changes there alter this query. The outer __typename tells
     * success from failure.
     */
    @JvmStatic
    val selections: List<r_2> = listOf(
        l_2.a_2("ngpSSOLogin", NGPSSOLoginOutcomeType.type)
            .a(listOf(k_2("ssoToken", t_2("ssoToken"))))
            .c(listOf(
                l_2.a_2("__typename", n_2.b(GraphQLString.type)).b(),
                m_2.a_2("NGPSSOLoginSuccess", listOf("NGPSSOLoginSuccess"))
                    .b(listOf(
                        l_2.a_2("account", n_2.b(Account.type))
                            .c(listOf(
                                l_2.a_2("__typename", n_2.b(GraphQLString.type)).b(),
                                m_2.a_2("Account", listOf("Account"))
                                    .b(AccountFragment.selections)
                                    .a(),
                            ))
                            .b(),
                    ))
                    .a(),
                m_2.a_2("NGPSSOLoginFailure", listOf("NGPSSOLoginFailure"))
                    .b(listOf(
                        l_2.a_2("cause", n_2.b(SSOLoginFailureCause.type)).b(),
                        l_2.a_2("localizedString", LocalizedString.type)
                            .c(listOf(
                                l_2.a_2("value", GraphQLString.type)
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
