// Stand-in: the names of Apollo Kotlin's API as package `graphqlapi` spells them, mapped onto apollo-api-jvm 3.8.2
// (toObjectAdapter = obj). Operation/Query/ResponseField are imported from Apollo directly by their callers.
@file:Suppress("unused")

package graphqlapi

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters

fun <T> Adapter<T>.toObjectAdapter(buffered: Boolean = false): Adapter<T> = w0.Adapters.obj(this, buffered)
