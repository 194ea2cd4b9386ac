package com.netflix.nfgsdk.internal.allocation

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.AppUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.types.SyntheticAllocationPayload

/** Asks the server to allocate this install to its synthetic A/B tests (by app, OS and SDK version). */
class SyntheticAllocator(private val context: Context, private val client: GraphQLClient) {
    suspend fun allocate() {
        client.mutate(
            AllocateSyntheticTestsMutation(
                SyntheticAllocationPayload(
                    appVersion = Optional.presentIfNotNull(AppUtils.getAppVersion(context)),
                    osVersion = Optional.presentIfNotNull(Build.VERSION.RELEASE),
                    sdkVersion = Optional.presentIfNotNull("0.11.5"),
                )
            )
        )
    }
}
