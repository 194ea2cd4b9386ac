// Stand-in: the names of Apollo Kotlin's API as package `api` spells them, mapped onto apollo-api-jvm 3.8.2
// (FragmentTypeMatcher = BooleanExpressions). Operation/Query/ResponseField are imported from Apollo directly
// by their callers, since their nested types can't be reached through a typealias.
@file:Suppress("unused")

package api

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
typealias Adapters = w0.Adapters
typealias FragmentTypeMatcher = w0.BooleanExpressions

fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = w0.Adapters.obj(this, buffered)
