/*
 * Assembles the Apollo selection for a request that fetches two root fields together.
 * ngpLoginConfiguration brings a flow key, recaptcha site key and timeout, length and pattern
 * rules for user login ID and password, and a support phone number. countries brings each
 * country's phone code prefix, code and nested name value. Every nested list is declared above the
 * list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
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
        CompiledField.Builder("siteKey", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledField.Builder("timeoutMs", n_2.b(NumberTypes.IntType.int)).b(),
    )
    /**
     * Holds the same three entries as passwordFields but stays a separate list, one per parent
     * field.
     */
    private val userLoginFields = listOf(
        CompiledField.Builder("minLength", NumberTypes.IntType.int).b(),
        CompiledField.Builder("maxLength", NumberTypes.IntType.int).b(),
        CompiledField.Builder("validationPattern", CommonTypes.StringType.string).b(),
    )
    private val passwordFields = listOf(
        CompiledField.Builder("minLength", NumberTypes.IntType.int).b(),
        CompiledField.Builder("maxLength", NumberTypes.IntType.int).b(),
        CompiledField.Builder("validationPattern", CommonTypes.StringType.string).b(),
    )
    private val phoneFields = listOf(
        CompiledField.Builder("phoneNumber", CommonTypes.StringType.string).b(),
    )
    /**
     * Each entry here takes a nested list declared above, so these lists must keep their order; a
     * property read before its initialiser runs is still null.
     */
    private val loginConfigFields = listOf(
        CompiledField.Builder("flowKey", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledField.Builder("recaptchaConfiguration", RecaptchaTypes.Config.config).c(recaptchaFields).b(),
        CompiledField.Builder("userLoginId", LoginTypes.TextType.text).c(userLoginFields).b(),
        CompiledField.Builder("password", LoginTypes.TextType.text).c(passwordFields).b(),
        CompiledField.Builder("customerSupport", SupportTypes.Contact.contact).c(phoneFields).b(),
    )
    private val valueFields = listOf(
        CompiledField.Builder("value", CommonTypes.StringType.string).b(),
    )
    private val countryFields = listOf(
        CompiledField.Builder("phoneCodePrefix", CommonTypes.StringType.string).b(),
        CompiledField.Builder("code", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledField.Builder("name", NameTypes.Name.name).c(valueFields).b(),
    )
    /**
     * countries wraps the Country type in n_2.b and then n_2.a, while ngpLoginConfiguration passes
     * its type unwrapped.
     */
    private val rootFields = listOf(
        CompiledField.Builder("ngpLoginConfiguration", LoginConfigTypes.Login.login).c(loginConfigFields).b(),
        CompiledField.Builder("countries", n_2.a(n_2.b(CountryTypes.Country.country))).c(countryFields).b(),
    )

    /**
     * Returns the same list instance on each call rather than building a new one.
     */
    @JvmStatic
    fun getFields(): List<r_2> = rootFields
}
