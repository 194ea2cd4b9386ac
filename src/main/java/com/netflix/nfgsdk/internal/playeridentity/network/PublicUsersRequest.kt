package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery as PlayerIdentitiesQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityUnavailable
import com.netflix.nfgsdk.internal.graphql.data.type.PublicPlayerIdentity
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

internal class PublicUsersRequest(userAgent: UserAgent, ids: List<String>) {
    private val userAgent = userAgent
    /**
     * Ids are deduplicated before querying. Results are keyed by id, so a repeated node would
     * overwrite the earlier entry anyway.
     */
    private val logger = PlayerIdentitiesQuery(ids.distinct())

    suspend fun fetchPlayerIdentities(): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        // The query runs outside the try, so any exception from the query call itself reaches the
        // caller instead of becoming a result status.
        val response = userAgent.graphQLClient().query(logger)
        try {
            val nodes = response.dataAssertNoErrors.nodes
            // Only a null list is an error. An empty list returns OK with an empty map.
            if (nodes == null) {
                return NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, RequestStatus.ERROR_UNKNOWN, "Empty response from server")
            }

            val outputIdentities = mutableMapOf<String, NetflixPlayerIdentity.PlayerIdentityResult>()
            nodes.forEach { node ->
                when (node.typename) {
                    PublicPlayerIdentity.entityType.typename -> {
                        val entity = node.entity!!
                        // An entity without a detail value is reported as UNAVAILABLE under its
                        // own id, not as a failure.
                        val identity = entity.request?.detail?.value
                        if (identity != null) {
                            outputIdentities.put(entity.id, NetflixPlayerIdentity.PlayerIdentityResult(
                                PlayerIdentityStatus.OK,
                                PlayerIdentityImpl(entity.id, identity)
                            ))
                        }
                        else {
                            outputIdentities.put(entity.id, NetflixPlayerIdentity.PlayerIdentityResult(
                                PlayerIdentityStatus.UNAVAILABLE,
                                null
                            ))
                        }
                    }
                    PlayerIdentityNotFound.locationType.typename -> {
                        outputIdentities.put(node.location!!.id, NetflixPlayerIdentity.PlayerIdentityResult(
                            PlayerIdentityStatus.NOT_FOUND,
                            null
                        ))
                    }
                    PlayerIdentityUnavailable.serverType.typename -> {
                        outputIdentities.put(node.server!!.id, NetflixPlayerIdentity.PlayerIdentityResult(
                            PlayerIdentityStatus.UNAVAILABLE,
                            null
                        ))
                    }
                    else -> {
                        // Unknown types are skipped, so their ids are absent from the map while
                        // the overall status stays OK.
                        Log.e("nf_PublicUsersRequest", "Unknown type ${node.typename} returned")
                    }
                }
            }
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(outputIdentities, RequestStatus.OK, null)
        } catch (apolloException: ApolloException) {
            // ERROR_NETWORK is the default even when no server error is present. Only reason
            // INPUT_EXCEEDED_SIZE_LIMIT on the first error changes it.
            var requestStatus = RequestStatus.ERROR_NETWORK
            var errorMessage = apolloException.localizedMessage
            // The first server error, if any, refines the status and supplies the message
            if (response.errors?.isNotEmpty() == true) {
                val reason = response.errors!!.first().extensions?.get("reason")
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    requestStatus = RequestStatus.ERROR_LIMIT_EXCEEDED
                }
                errorMessage = response.errors!!.first().message
            }

            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, requestStatus, errorMessage)
        }
    }

    companion object
}
