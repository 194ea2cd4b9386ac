// Shim: the letter members callers read on Apollo's ApolloResponse (w0.d_2): a() = dataAssertNoErrors, c = data.
package w0

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

fun <D : Operation.Data> ApolloResponse<D>.a(): D = dataAssertNoErrors

val <D : Operation.Data> ApolloResponse<D>.c: D?
    get() = data
