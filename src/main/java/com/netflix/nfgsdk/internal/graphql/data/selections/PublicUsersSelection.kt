/*
 * Describes the fields requested when looking up public users by the $userIds variable. The
 * fragment bodies are built in private lists and then put together in selections. Kotlin
 * initializes object properties in textual order, so each helper list must be declared above any
 * list that uses it. Otherwise the later list would capture a null reference. Each result is told
 * apart by __typename into a found user or one of two error shapes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPublicUserResult
import com.netflix.nfgsdk.internal.graphql.data.type.PublicHandle
import com.netflix.nfgsdk.internal.graphql.data.types.PublicIdentity
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/**
 * GraphQL selection for `ngpPublicUsers`:
 *
 * ```
 * ngpPublicUsers(userIds: $userIds) {
 *   __typename
 *   ... on NGPPublicUser {
 *     id
 *     publicIdentity {
 *       __typename
 *       handle { fullHandle }
 *     }
 *   }
 *   ... on NGPPublicUserNotFoundError {
 *     __typename
 *     userId
 *     localizedDescription { value }
 *   }
 *   ... on NGPPublicUserLookupError {
 *     __typename
 *     userId
 *     localizedDescription { value }
 *   }
 * }
 * ```
 */
object PublicUsersSelection {

    /**
     * Nested as publicIdentity.handle inside publicIdentitySelections, which is the only list that
     * uses it, so it must stay declared above that list.
     */
    private val handleSelections: List<r_2> = listOf(
        CompiledField.Builder("fullHandle", GraphQLString.type).b(),
    )

    /**
     * Fields of the NGPPublicUser fragment. Besides publicIdentity, they include the user's own
     * id. publicIdentity also asks for its own __typename, so its concrete type can be read
     * alongside the handle.
     */
    private val publicIdentitySelections: List<r_2> = listOf(
        CompiledField.Builder("id", n_2.b(GraphQLID.type)).b(),
        CompiledField.Builder("publicIdentity", PublicIdentity.type()).c(listOf(
            CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
            CompiledField.Builder("handle", PublicHandle.type).c(handleSelections).b(),
        )).b(),
    )

    /**
     * Fields for NGPPublicUserNotFoundError, with userId to show which requested id failed.
     */
    private val notFoundSelections: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledField.Builder("userId", n_2.b(GraphQLID.type)).b(),
        CompiledField.Builder("localizedDescription", LocalizedString.type).c(listOf(
            CompiledField.Builder("value", GraphQLString.type).b(),
        )).b(),
    )

    /**
     * Same fields as notFoundSelections, but kept as a separate list so that editing one error
     * fragment leaves the other unchanged.
     */
    private val lookupErrorSelections: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledField.Builder("userId", n_2.b(GraphQLID.type)).b(),
        CompiledField.Builder("localizedDescription", LocalizedString.type).c(listOf(
            CompiledField.Builder("value", GraphQLString.type).b(),
        )).b(),
    )

    /**
     * All three fragments follow __typename, and each type condition names exactly one type. For
     * example, a __typename of NGPPublicUserLookupError selects userId and
     * localizedDescription.value but never publicIdentity.
     */
    @JvmStatic
    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpPublicUsers", n_2.a(n_2.b(NGPPublicUserResult.type)))
            .a(listOf(k_2("userIds", t_2("userIds"))))
            .c(listOf(
                CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
                CompiledFragment.Builder("NGPPublicUser", listOf("NGPPublicUser"))
                    .b(publicIdentitySelections).a(),
                CompiledFragment.Builder("NGPPublicUserNotFoundError", listOf("NGPPublicUserNotFoundError"))
                    .b(notFoundSelections).a(),
                CompiledFragment.Builder("NGPPublicUserLookupError", listOf("NGPPublicUserLookupError"))
                    .b(lookupErrorSelections).a(),
            )).b(),
    )
}
