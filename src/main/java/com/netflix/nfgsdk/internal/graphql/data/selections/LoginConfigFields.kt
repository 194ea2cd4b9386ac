package com.netflix.nfgsdk.internal.graphql.data.selections

import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.CountryTypes
import com.netflix.nfgsdk.internal.graphql.data.type.LoginConfigTypes
import com.netflix.nfgsdk.internal.graphql.data.type.LoginTypes
import com.netflix.nfgsdk.internal.graphql.data.type.NameTypes
import com.netflix.nfgsdk.internal.graphql.data.type.NumberTypes
import com.netflix.nfgsdk.internal.graphql.data.type.RecaptchaTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SupportTypes

import w0.l_2
import w0.n_2
import w0.r_2

/** GraphQL query fields for ngpLoginConfiguration: login config and countries list. */
internal object LoginConfigFields {

    private val recaptchaFields = listOf(
        l_2.a_2("siteKey", n_2.b(CommonTypes.StringType.string)).b(),
        l_2.a_2("timeoutMs", n_2.b(NumberTypes.IntType.int)).b(),
    )
    private val userLoginFields = listOf(
        l_2.a_2("minLength", NumberTypes.IntType.int).b(),
        l_2.a_2("maxLength", NumberTypes.IntType.int).b(),
        l_2.a_2("validationPattern", CommonTypes.StringType.string).b(),
    )
    private val passwordFields = listOf(
        l_2.a_2("minLength", NumberTypes.IntType.int).b(),
        l_2.a_2("maxLength", NumberTypes.IntType.int).b(),
        l_2.a_2("validationPattern", CommonTypes.StringType.string).b(),
    )
    private val phoneFields = listOf(
        l_2.a_2("phoneNumber", CommonTypes.StringType.string).b(),
    )
    private val loginConfigFields = listOf(
        l_2.a_2("flowKey", n_2.b(CommonTypes.StringType.string)).b(),
        l_2.a_2("recaptchaConfiguration", RecaptchaTypes.Config.config).c(recaptchaFields).b(),
        l_2.a_2("userLoginId", LoginTypes.TextType.text).c(userLoginFields).b(),
        l_2.a_2("password", LoginTypes.TextType.text).c(passwordFields).b(),
        l_2.a_2("customerSupport", SupportTypes.Contact.contact).c(phoneFields).b(),
    )
    private val valueFields = listOf(
        l_2.a_2("value", CommonTypes.StringType.string).b(),
    )
    private val countryFields = listOf(
        l_2.a_2("phoneCodePrefix", CommonTypes.StringType.string).b(),
        l_2.a_2("code", n_2.b(CommonTypes.StringType.string)).b(),
        l_2.a_2("name", NameTypes.Name.name).c(valueFields).b(),
    )
    private val rootFields = listOf(
        l_2.a_2("ngpLoginConfiguration", LoginConfigTypes.Login.login).c(loginConfigFields).b(),
        l_2.a_2("countries", n_2.a(n_2.b(CountryTypes.Country.country))).c(countryFields).b(),
    )

    @JvmStatic
    fun getFields(): List<r_2> = rootFields
}
