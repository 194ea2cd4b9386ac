package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** What the identity screen asks of the platform: a handle check, the profiles, and setting the handle. */
internal interface IdentityRepository {
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit)

    suspend fun setHandle(handle: String): SetHandleRequest.Result
}
