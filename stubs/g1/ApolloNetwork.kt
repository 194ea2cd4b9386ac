// Stand-in: the obfuscated names of Apollo Kotlin's network types (package g1) mapped onto apollo-runtime-jvm 3.8.2,
// with extension functions for the builder's letter members.
@file:Suppress("ClassName", "FunctionName", "unused")

package g1

import com.apollographql.apollo3.api.http.HttpRequestComposer
import com.apollographql.apollo3.network.http.HttpEngine
import com.apollographql.apollo3.network.http.HttpNetworkTransport

typealias c_2 = HttpEngine
typealias g_2 = HttpNetworkTransport

fun HttpNetworkTransport.Companion.a_2(): HttpNetworkTransport.Builder = HttpNetworkTransport.Builder()
fun HttpNetworkTransport.Builder.d(composer: HttpRequestComposer): HttpNetworkTransport.Builder = httpRequestComposer(composer)
fun HttpNetworkTransport.Builder.c(engine: HttpEngine): HttpNetworkTransport.Builder = httpEngine(engine)
fun HttpNetworkTransport.Builder.a(): HttpNetworkTransport = build()
