// Shim: the letter members callers read on Apollo's ApolloResponse and Error: d = errors, Error.a() = extensions.
package w0

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation

val <D : Operation.Data> ApolloResponse<D>.d: List<Error>?
    get() = errors

fun Error.a(): Map<String, Any?>? = extensions
