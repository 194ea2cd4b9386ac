/*
 * Reads the SSO blob from the NGP store through a one-off ReadCallback and forwards the result to
 * an SsoCallback. It logs how long the read took under a label the caller supplies. The two nested
 * interfaces are what callers implement to receive SSO and device-id reads.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class SharedStorageUtils {

    interface SsoCallback {
        fun onSsoRead(ssoToken: NgpStoreApi.NgpSsoStoreBlob?)
    }

    interface DeviceIdCallback {
        fun onDeviceIdRead(deviceIdToken: NgpStoreApi.NgpDeviceIdStoreBlob?)
    }

    val ssoToken: String? = null

    val deviceIdToken: String? = null

    val cause: Throwable? = null

    companion object {
        /**
         * Reads the SSO blob from the NGP store and hands it to the callback
         */
        @JvmStatic
        fun readSsoStore(label: String, ngpStoreApi: NgpStoreApi, callback: SsoCallback) {
            // Captured before the read is issued, so the logged duration spans the whole store
            // round trip.
            val startTime = System.currentTimeMillis()
            ngpStoreApi.readSsoStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob?> {
                override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
                    // The store is told that a null blob, or one with a null or empty SSO token,
                    // is invalid.
                    return blob != null && StringUtils.isNotEmpty(blob.ssoToken)
                }

                override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
                    val duration = System.currentTimeMillis() - startTime
                    Log.i("nf_sharedStorageUtils", "%s ngp_store read done. Took: %d, data: %s", label, duration, blob)
                    // The blob is forwarded as received, so the SsoCallback must accept null.
                    callback.onSsoRead(blob)
                }
            })
        }
    }
}
