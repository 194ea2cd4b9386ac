package com.netflix.nfgsdk.internal.request

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.types.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import w0.a
import w0.c_2
import w0.k0_2

/** Fetches the SDK config (the NgpSdkConfig query) for the given device params; a reply with errors throws. */
class SdkConfigFetcher(
    private val params: NGPAndroidSdkConfigParams,
    private val requestHandler: GraphQLRepository,
) {
    suspend fun fetch(): NgpSdkConfigQuery.NgpSdkConfig =
        requestHandler.execute(NgpSdkConfigQuery(NGPSdkConfigParams(k0_2.c_2(params)))).a().ngpSdkConfig
}
