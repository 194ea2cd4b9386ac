/*
 * Converts NgpLoginConfigurationQuery results between JSON and their data classes, with one
 * adapter object per response type, each holding nothing but its RESPONSE_NAMES list. DataAdapter
 * is the root: it hands ngpLoginConfiguration to NgpLoginConfigurationAdapter and the countries to
 * CountryAdapter, which in turn pass nested objects to RecaptchaConfigurationAdapter,
 * UserLoginIdAdapter, PasswordAdapter, CustomerSupportAdapter and CountryNameAdapter. Every
 * fromJson follows one pattern: nullable locals, then a loop that assigns by index into
 * RESPONSE_NAMES until a result outside those indices ends it, then construction, with !! on some
 * fields. Every toJson calls writer.J with the same names in list order and writes through the
 * same adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import w0.a_2
import w0.b_2
import w0.u_2

/**
 * Serves only as a namespace: the adapters are nested objects reached as
 * NgpLoginConfigurationQueryAdapters.CountryAdapter and so on, and the class has no members of its
 * own.
 */
class NgpLoginConfigurationQueryAdapters {


        /**
         * Of the three Country fields only code is forced non-null, so a read in which code is
         * never assigned fails, while an unassigned phoneCodePrefix or name just stays null.
         */
        object CountryAdapter : a_2<NgpLoginConfigurationQuery.Country> {

            /**
             * Positions here are the branch numbers in fromJson (phoneCodePrefix 0, code 1, name
             * 2), so reordering this list without reordering the when branches sends values into
             * the wrong variables.
             */
            private val RESPONSE_NAMES = listOf("phoneCodePrefix", "code", "name")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.Country {
                var phoneCodePrefix: String? = null
                var code: String? = null
                var name: NgpLoginConfigurationQuery.Name? = null

                // Reads fields until the reader reports a name outside RESPONSE_NAMES
                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> phoneCodePrefix = b_2.i.fromJson(reader, customScalarAdapters)
                        1 -> code = b_2.a.fromJson(reader, customScalarAdapters)
                        // name goes through CountryNameAdapter inside the same b_2.b(b_2.d(...,
                        // false)) chain that toJson uses; keep the two chains identical when
                        // changing either one.
                        2 -> name = b_2.b(b_2.d(CountryNameAdapter, false)).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Example: if only branch 1 ran, this builds Country(phoneCodePrefix = null, code
                // = that value, name = null); if branch 1 never ran, code!! throws
                // NullPointerException.
                return NgpLoginConfigurationQuery.Country(
                    phoneCodePrefix = phoneCodePrefix,
                    code = code!!,
                    name = name
                )
            }

            /**
             * Calls writer.J for all three names unconditionally, passing a null phoneCodePrefix
             * or name straight to its adapter.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.Country) {
                writer.J("phoneCodePrefix")
                b_2.i.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
                writer.J("code")
                b_2.a.toJson(writer, customScalarAdapters, value.code)
                writer.J("name")
                b_2.b(b_2.d(CountryNameAdapter, false)).toJson(writer, customScalarAdapters, value.name)
            }
        }

        /**
         * Holds one optional phoneNumber; nothing is forced, so when no branch runs the result is
         * CustomerSupport(phoneNumber = null).
         */
        object CustomerSupportAdapter : a_2<NgpLoginConfigurationQuery.CustomerSupport> {

            private val RESPONSE_NAMES = listOf("phoneNumber")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.CustomerSupport {
                var phoneNumber: String? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> phoneNumber = b_2.i.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return NgpLoginConfigurationQuery.CustomerSupport(
                    phoneNumber = phoneNumber
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.CustomerSupport) {
                writer.J("phoneNumber")
                b_2.i.toJson(writer, customScalarAdapters, value.phoneNumber)
            }
        }

        /**
         * Root adapter for the query result. Neither field is forced, so a read in which no branch
         * runs yields Data(null, null) instead of throwing.
         */
        object DataAdapter : a_2<NgpLoginConfigurationQuery.Data> {

            private val RESPONSE_NAMES = listOf("ngpLoginConfiguration", "countries")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.Data {
                var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
                var countries: List<NgpLoginConfigurationQuery.Country>? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> ngpLoginConfiguration = b_2.b(b_2.d(NgpLoginConfigurationAdapter, false)).fromJson(reader, customScalarAdapters)
                        // The countries chain wraps CountryAdapter in one more b_2.a layer than
                        // the ngpLoginConfiguration chain uses, and it fills a List; toJson
                        // repeats exactly this chain.
                        1 -> countries = b_2.b(b_2.a(b_2.d(CountryAdapter, false))).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return NgpLoginConfigurationQuery.Data(
                    ngpLoginConfiguration = ngpLoginConfiguration,
                    countries = countries
                )
            }

            /**
             * Writes ngpLoginConfiguration before countries, matching RESPONSE_NAMES order; null
             * values are handed to the wrappers unchanged.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.Data) {
                writer.J("ngpLoginConfiguration")
                b_2.b(b_2.d(NgpLoginConfigurationAdapter, false)).toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
                writer.J("countries")
                b_2.b(b_2.a(b_2.d(CountryAdapter, false))).toJson(writer, customScalarAdapters, value.countries)
            }
        }

        /**
         * Wraps a single optional value string for a country's name; when no branch runs the
         * result is Name(value = null).
         */
        object CountryNameAdapter : a_2<NgpLoginConfigurationQuery.Name> {

            private val RESPONSE_NAMES = listOf("value")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.Name {
                var value: String? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return NgpLoginConfigurationQuery.Name(
                    value = value
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.Name) {
                writer.J("value")
                b_2.i.toJson(writer, customScalarAdapters, value.value)
            }
        }

        /**
         * Five fields, of which only flowKey is forced with !!; each of the four nested objects
         * goes through its own adapter, using the same wrapping on read and on write.
         */
        object NgpLoginConfigurationAdapter : a_2<NgpLoginConfigurationQuery.NgpLoginConfiguration> {

            /**
             * Branch numbers 0 to 4 follow this order: flowKey, recaptchaConfiguration,
             * userLoginId, password, customerSupport.
             */
            private val RESPONSE_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.NgpLoginConfiguration {
                var flowKey: String? = null
                var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
                var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
                var password: NgpLoginConfigurationQuery.Password? = null
                var customerSupport: NgpLoginConfigurationQuery.CustomerSupport? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> flowKey = b_2.a.fromJson(reader, customScalarAdapters)
                        1 -> recaptchaConfiguration = b_2.b(b_2.d(RecaptchaConfigurationAdapter, false)).fromJson(reader, customScalarAdapters)
                        2 -> userLoginId = b_2.b(b_2.d(UserLoginIdAdapter, false)).fromJson(reader, customScalarAdapters)
                        3 -> password = b_2.b(b_2.d(PasswordAdapter, false)).fromJson(reader, customScalarAdapters)
                        4 -> customerSupport = b_2.b(b_2.d(CustomerSupportAdapter, false)).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Example: if only branches 0 and 3 ran, the result has flowKey and password set
                // and the other three fields null; if branch 0 never ran, flowKey!! throws
                // NullPointerException.
                return NgpLoginConfigurationQuery.NgpLoginConfiguration(
                    flowKey = flowKey!!,
                    recaptchaConfiguration = recaptchaConfiguration,
                    userLoginId = userLoginId,
                    password = password,
                    customerSupport = customerSupport
                )
            }

            /**
             * Calls writer.J for all five names in RESPONSE_NAMES order, including those whose
             * value is null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.NgpLoginConfiguration) {
                writer.J("flowKey")
                b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
                writer.J("recaptchaConfiguration")
                b_2.b(b_2.d(RecaptchaConfigurationAdapter, false)).toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
                writer.J("userLoginId")
                b_2.b(b_2.d(UserLoginIdAdapter, false)).toJson(writer, customScalarAdapters, value.userLoginId)
                writer.J("password")
                b_2.b(b_2.d(PasswordAdapter, false)).toJson(writer, customScalarAdapters, value.password)
                writer.J("customerSupport")
                b_2.b(b_2.d(CustomerSupportAdapter, false)).toJson(writer, customScalarAdapters, value.customerSupport)
            }
        }

        /**
         * Reads the same three names through the same adapters as UserLoginIdAdapter and differs
         * only in the type it builds. minLength and maxLength share b_2.k, and no field is forced,
         * so an unassigned field stays null.
         */
        object PasswordAdapter : a_2<NgpLoginConfigurationQuery.Password> {

            private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.Password {
                var minLength: Int? = null
                var maxLength: Int? = null
                var validationPattern: String? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                        1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                        2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return NgpLoginConfigurationQuery.Password(
                    minLength = minLength,
                    maxLength = maxLength,
                    validationPattern = validationPattern
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.Password) {
                writer.J("minLength")
                b_2.k.toJson(writer, customScalarAdapters, value.minLength)
                writer.J("maxLength")
                b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
                writer.J("validationPattern")
                b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
            }
        }

        /**
         * Both fields are forced: siteKey!! and timeoutMs!! throw NullPointerException if their
         * branch never ran. timeoutMs goes through b_2.b directly, not through b_2.k as the length
         * fields in PasswordAdapter and UserLoginIdAdapter do.
         */
        object RecaptchaConfigurationAdapter : a_2<NgpLoginConfigurationQuery.RecaptchaConfiguration> {

            private val RESPONSE_NAMES = listOf("siteKey", "timeoutMs")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.RecaptchaConfiguration {
                var siteKey: String? = null
                var timeoutMs: Int? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> siteKey = b_2.a.fromJson(reader, customScalarAdapters)
                        1 -> timeoutMs = b_2.b.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return NgpLoginConfigurationQuery.RecaptchaConfiguration(
                    siteKey = siteKey!!,
                    timeoutMs = timeoutMs!!
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.RecaptchaConfiguration) {
                writer.J("siteKey")
                b_2.a.toJson(writer, customScalarAdapters, value.siteKey)
                writer.J("timeoutMs")
                b_2.b.toJson(writer, customScalarAdapters, value.timeoutMs)
            }
        }

        /**
         * Has the same shape as PasswordAdapter: branch 0 is minLength and branch 1 is maxLength,
         * both through b_2.k, and branch 2 is validationPattern through b_2.i; each stays null
         * when its branch never runs.
         */
        object UserLoginIdAdapter : a_2<NgpLoginConfigurationQuery.UserLoginId> {

            private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpLoginConfigurationQuery.UserLoginId {
                var minLength: Int? = null
                var maxLength: Int? = null
                var validationPattern: String? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                        1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                        2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // If the same branch runs twice, the later assignment in the loop overwrites the
                // earlier one, so the last value wins; this holds for every fromJson here.
                return NgpLoginConfigurationQuery.UserLoginId(
                    minLength = minLength,
                    maxLength = maxLength,
                    validationPattern = validationPattern
                )
            }

            /**
             * Writes minLength, maxLength and validationPattern in that order, mirroring the
             * fromJson branch numbers.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpLoginConfigurationQuery.UserLoginId) {
                writer.J("minLength")
                b_2.k.toJson(writer, customScalarAdapters, value.minLength)
                writer.J("maxLength")
                b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
                writer.J("validationPattern")
                b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
            }
        }
}
