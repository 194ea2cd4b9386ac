/*
 * Supplies GraphQL client settings and holds static helpers for MSL network errors, random
 * numbers, joining strings and comparing byte arrays. The two-argument constructor stores the base
 * URL and wraps the DataRequestSender in an HTTP engine, and the client reads them back through
 * serverUrl and httpEngine. Each error helper logs the error's fields and then compares its
 * internal code with a fixed value.
 */
package com.netflix.mediaclient.util

import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.client.config.GraphQLClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine as DataRequestTransport
import kotlinx.coroutines.CoroutineDispatcher

class DefaultGraphQlClientConfig() : GraphQLClientConfig {

    /**
     * Private and set only by the two-argument constructor, so serverUrl throws
     * NullPointerException on an instance made with the no-arg constructor.
     */
    private var baseUrl: String? = null

    var dispatcher: CoroutineDispatcher? = null
    var enabled: Boolean = false
    /**
     * httpEngine throws NullPointerException while this is null; the two-argument constructor sets
     * it, or callers may assign it directly.
     */
    var networkTransport: HttpEngine? = null

    override fun serverUrl(): String = baseUrl!!

    override fun httpEngine(): HttpEngine = networkTransport!!

    override fun dispatcher(): CoroutineDispatcher? = dispatcher

    override fun autoPersistedQueriesEnabled(): Boolean = false

    constructor(
        graphQlBaseUrl: String,
        dataRequestSender: DataRequestSender
    ) : this() {
        baseUrl = graphQlBaseUrl
        networkTransport = DataRequestTransport(dataRequestSender)
    }

    companion object {
        /**
         * A null error returns false without logging; a non-null one has its fields logged on
         * every call, even when the code does not match.
         */
        @JvmStatic
        fun isError207007(e: com.netflix.msl.b.NetworkError?): Boolean {
            if (e != null) {
                logError(e)
                if (e.ParseError() == 207007) return true
            }
            return false
        }

        private fun logError(e: com.netflix.msl.b.NetworkError) {
            Log.debug("nf_msl_utils", "Error message: " + e.Request())
            Log.debug("nf_msl_utils", "Error code: " + e.JSONException())
            Log.debug("nf_msl_utils", "Error user message: " + e.`Request$ResourceLocationType`())
            Log.debug("nf_msl_utils", "Error internal code: " + e.ParseError())
        }

        @JvmStatic
        fun isError207004(e: com.netflix.msl.b.NetworkError?): Boolean {
            if (e != null) {
                logError(e)
                if (e.ParseError() == 207004) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isError207003(e: com.netflix.msl.b.NetworkError?): Boolean {
            if (e != null) {
                logError(e)
                if (e.ParseError() == 207003) {
                    return true
                }
            }
            return false
        }

        /**
         * True when the internal code is either of the two values; a non-null error has its fields
         * logged before each of the two comparisons.
         */
        @JvmStatic
        fun isError204042Or207014(e: com.netflix.msl.b.NetworkError?): Boolean {
            if (e != null) {
                logError(e)
                if (e.ParseError() == 204042) {
                    return true
                }
                logError(e)
                if (e.ParseError() == 207014) {
                    return true
                }
            }
            return false
        }

        // Random non-negative value of at most 53 bits.
        @JvmStatic
        fun randomLong(e: com.netflix.msl.i.AuthFailureError): Long {
            val random = e.`Request$ResourceLocationType`()
            var value: Long
            do {
                // The mask keeps the low 53 bits of the next random long, so the value lies
                // between 0 and 2^53 - 1 before the bound check.
                value = random.nextLong() and 0x1fffffffffffffL
            } while (value < 0L || value > 9007199254740992L)
            return value
        }

        /**
         *
         * @param strLists - list of strings that need to be joined
         * @return A string where each string element is separated with ;
         */
        @JvmStatic
        fun join(strLists: List<String>): String {
            val sb = StringBuilder()
            var firstLoop = true
            for (i in strLists.indices) {
                // The flag puts a separator before every element but the first: [a, b, c] gives
                // a;b;c, one element comes back unchanged, and an empty list gives an empty
                // string.
                if (firstLoop) {
                    firstLoop = false
                } else {
                    sb.append(";")
                }
                sb.append(strLists[i])
            }
            return sb.toString()
        }

        @JvmStatic
        fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
            if (a.size != b.size) {
                return false
            }

            // Every byte pair is XORed and ORed into the accumulator without stopping at the first
            // difference, so the time spent depends on length, not on where the arrays differ; [1,
            // 2] against [1, 3] leaves 1 and returns false.
            val result = a.indices.fold(0) { acc, i -> acc or (a[i].toInt() xor b[i].toInt()) }
            return result == 0
        }
    }
}
