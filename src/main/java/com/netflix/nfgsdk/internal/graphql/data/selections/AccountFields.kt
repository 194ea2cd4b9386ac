/*
 * Builds a fixed Apollo selection list for an account field, whose nested selection asks for
 * __typename plus the Account fragment fields taken from the owner profiles selections. getFields
 * returns the same prebuilt list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.OwnerProfilesSelections as AccountFragmentFields
import com.netflix.nfgsdk.internal.graphql.data.type.AccountTypes
import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes

import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

internal object AccountFields {

    /**
     * Declared before accountFields because Kotlin runs property initialisers in source order, and
     * accountFields reads this list while it is being built.
     */
    private val accountTypeFields = listOf(
        CompiledField.Builder("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledFragment.Builder("Account", listOf("Account"))
            .b(AccountFragmentFields.root()).a(),
    )

    private val accountFields = listOf(
        CompiledField.Builder("account", AccountTypes.Account.account)
            .c(accountTypeFields).b(),
    )

    @JvmStatic
    fun getFields(): List<r_2> = accountFields
}
