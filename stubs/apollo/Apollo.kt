// Stand-in: the names of Apollo Kotlin's API as package `apollo` spells them, mapped onto apollo-api-jvm 3.8.2.
// Operation/Mutation/CompiledField are imported from Apollo directly by their callers (nested types).
@file:Suppress("unused")

package apollo

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters

fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = w0.Adapters.obj(this, buffered)
typealias ApiResponse<D> = com.apollographql.apollo3.api.ApolloResponse<D>
