/*
 * Adapts an NGP store device-id read to a SharedStorageUtils.DeviceIdCallback. A blob counts as
 * valid only when it is non-null and has a non-empty device-id token.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Device-id ngp_store read completion callback
 */
internal class DeviceIdReadCallback(private val callback: SharedStorageUtils.DeviceIdCallback) : NgpStoreApi.ReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob?> {
    override fun isResponseValid(token: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
        return token != null && StringUtils.isNotEmpty(token.deviceIdToken)
    }

    override fun onNgpStoreReadDone(deviceIdToken: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        // The blob is passed on as received, so the callback may get null.
        callback.onDeviceIdRead(deviceIdToken)
    }
}
