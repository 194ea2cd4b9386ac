// Stand-in: the obfuscated names of Apollo Kotlin's HTTP types (package x0) mapped onto apollo-api-jvm 3.8.2,
// with extension functions for their letter members.
@file:Suppress("ClassName", "FunctionName", "unused")

package x0

import com.apollographql.apollo3.api.http.HttpBody
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import okio.BufferedSink
import okio.BufferedSource

typealias a_2 = com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
typealias c_2 = HttpHeader
typealias d_2 = com.apollographql.apollo3.api.http.HttpMethod
typealias e_2 = HttpRequest
typealias g_2 = HttpResponse

fun HttpHeader.a(): String = name
fun HttpHeader.b(): String = value
fun HttpRequest.a(): HttpBody? = body
fun HttpRequest.b(): List<HttpHeader> = headers
fun HttpBody.a(sink: BufferedSink) = writeTo(sink)
fun HttpResponse.Builder.b(body: BufferedSource): HttpResponse.Builder = body(body)
fun HttpResponse.Builder.a(headers: List<HttpHeader>): HttpResponse.Builder = addHeaders(headers)
fun HttpResponse.Builder.c(): HttpResponse = build()
