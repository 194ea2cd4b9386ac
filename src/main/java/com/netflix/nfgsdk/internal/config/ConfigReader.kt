package com.netflix.nfgsdk.internal.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as AndroidConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.types.NGPSdkConfigParams as AndroidConfigInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams as AndroidConfigParams
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

import w0.a
import w0.c_2
import w0.k0_2

/**
 * Reads config data from the server
 */
internal class ConfigReader constructor(
    private val androidConfigParams: AndroidConfigParams,
    private val graphQLRepository: GraphQLRepository
) {

    /**
     * Executes the network call to get the android configuration data and returns them back
     */
    suspend fun readConfig(): AndroidConfigQuery.AndroidSdkConfig? {
        val request = AndroidConfigQuery(
            AndroidConfigInput(k0_2.c_2(androidConfigParams))
        )

        return graphQLRepository.execute(request).a().ngpSdkConfig.androidSdkConfig
    }
}
