/*
 * Turns an NgpPublicUsersQuery into the JSON of its userIds variable and refuses to parse it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import w0.*

/**
 * Writes the variables of NgpPublicUsersQuery: $userIds. Write-only.
 */
object NgpPublicUsersQueryVariablesAdapter : Adapter<NgpPublicUsersQuery> {
  // Always throws IllegalStateException; there is no reading direction.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery) {
    writer.name("userIds")
    // userIds goes through Adapters.list over StringAdapter, each id written as a string in list
    // order.
    Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.userIds)
  }
}
