// Stand-in: the obfuscated names of Apollo Kotlin's client (package v0) mapped onto apollo-runtime-jvm 3.8.2,
// with extension functions for the letter members of the client, its builder and its calls.
@file:Suppress("ClassName", "FunctionName", "unused")

package v0

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.NetworkTransport
import kotlinx.coroutines.CoroutineDispatcher

typealias a_2<D> = ApolloCall<D>
typealias b_2 = ApolloClient

fun ApolloClient.Companion.a_2(): ApolloClient.Builder = ApolloClient.Builder()
fun ApolloClient.Builder.n(dispatcher: CoroutineDispatcher): ApolloClient.Builder = dispatcher(dispatcher)
fun ApolloClient.Builder.m(transport: NetworkTransport): ApolloClient.Builder = networkTransport(transport)
fun ApolloClient.Builder.c(queries: HttpMethod, mutations: HttpMethod): ApolloClient.Builder =
    autoPersistedQueries(queries, mutations)
fun ApolloClient.Builder.d(): ApolloClient = build()
fun <D : Query.Data> ApolloClient.i(query: Query<D>): ApolloCall<D> = query(query)
fun <D : Mutation.Data> ApolloClient.h(mutation: Mutation<D>): ApolloCall<D> = mutation(mutation)
fun <D : Operation.Data> ApolloCall<D>.a(name: String, value: String): ApolloCall<D> = addHttpHeader(name, value)
fun <D : Operation.Data> ApolloCall<D>.i(method: HttpMethod): ApolloCall<D> = httpMethod(method)
suspend fun <D : Operation.Data> ApolloCall<D>.b(): ApolloResponse<D> = execute()
