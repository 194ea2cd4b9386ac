/*
 * Pairs a GraphQL type name with an optional localized string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LocalizedStringFields(
  val __typename: String,
  val value: String?
)
