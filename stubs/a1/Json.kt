// Stand-in: the obfuscated names of Apollo Kotlin's JSON reader/writer (package a1) mapped onto apollo-api-jvm 3.8.2;
// their letter members (C, D, J, p) are extension functions in package w0.
@file:Suppress("ClassName")

package a1

typealias f_2 = com.apollographql.apollo3.api.json.JsonReader
typealias g_2 = com.apollographql.apollo3.api.json.JsonWriter
typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
