package com.netflix.nfgsdk.internal.graphql.data.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentFields
import com.netflix.nfgsdk.internal.graphql.data.type.AccountTypes
import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes

import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

internal object AccountFields {

    private val accountTypeFields = listOf(
        l_2.a_2("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        m_2.a_2("Account", listOf("Account"))
            .b(AccountFragmentFields.getFields()).a(),
    )

    private val accountFields = listOf(
        l_2.a_2("account", AccountTypes.Account.account)
            .c(accountTypeFields).b(),
    )

    @JvmStatic
    fun getFields(): List<r_2> = accountFields
}
