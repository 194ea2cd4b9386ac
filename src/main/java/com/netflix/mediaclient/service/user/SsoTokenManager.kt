package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The SSO token shared with the other NGP apps: deleting it writes an empty SSO blob to the NGP store.
 */
class SsoTokenManager(private val context: Context, private val agentRepository: AgentRepository) {
    fun deleteSsoToken(reason: String) {
        Log.d("nf_ssoTokenManager", "deleteSsoToken %s", reason)
        val blob = NgpStoreApi.NgpSsoStoreBlob()
        blob.creationTimeInMs = System.currentTimeMillis()
        blob.writer = context.packageName
        agentRepository.ngpStoreApi.writeSsoStore(blob)
    }
}
