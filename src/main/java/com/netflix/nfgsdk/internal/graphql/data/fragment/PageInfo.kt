/*
 * Paging flags for each direction, plus nullable start and end cursors.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PageInfo(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?,
  val endCursor: String?,
)
