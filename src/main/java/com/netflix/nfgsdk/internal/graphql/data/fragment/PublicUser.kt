/*
 * Models a user by id, with an optional identity holding an optional full handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) {
  data class PublicIdentity(
    val __typename: String,
    val handle: Handle?
  )
  data class Handle(
    val fullHandle: String?
  )
}
