/*
 * Builds and sends JSON debug events for SDK initialization and logout through the shared Logger,
 * and flushes after each one. The setters only store values in the object's fields. logInitEvent
 * reads those fields when it builds the message, so a value set after that call appears only in a
 * later init event. Any exception while building or sending is swallowed, and that event is lost.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PackageInfoUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object DebugEventLogger {
    /**
     * Serialized with Gson into the deviceIdStore field of the init event. When it is null the
     * field is left out, as it is for devmod and userState.
     */
    private var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var userState: String? = null
    private var devMod: String? = null

    @JvmStatic
    fun setDeviceIdStoreBlob(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        deviceIdStoreBlob = blob
    }

    @JvmStatic
    fun setUserState(state: String?) {
        userState = state
    }

    @JvmStatic
    fun setDevMod(modInfo: String?) {
        devMod = modInfo
    }

    @JvmStatic
    fun logInitEvent(context: Context, initStatus: Status) {
        try {
            val sdkLogInitMessage = JSONObject()
            sdkLogInitMessage.put("type", DebugEventType.SdkInit.getValue())
            if (deviceIdStoreBlob != null) {
                sdkLogInitMessage.put("deviceIdStore",
                    GsonProvider.getGson().toJson(deviceIdStoreBlob))
            }
            // A fixed string sent as ngpUserVer on every init event, whatever package is
            // installed.
            sdkLogInitMessage.put("ngpUserVer", "0.11.5+331.0954a4ba")
            if (devMod != null) sdkLogInitMessage.put("devmod", devMod)
            sdkLogInitMessage.put("packageName", context.packageName)
            sdkLogInitMessage.put("fingerPrint", android.os.Build.FINGERPRINT)
            sdkLogInitMessage.put("android_api_level", android.os.Build.VERSION.SDK_INT)
            sdkLogInitMessage.put("firstInstallTime",
                PackageInfoUtils.getFirstInstallTime(context))
            sdkLogInitMessage.put("upgradeTime",
                PackageInfoUtils.getLastUpdateTime(context))
            // Records the numeric value of the init status code, so the event carries the outcome
            // whether init succeeded or failed.
            sdkLogInitMessage.put("statusCode", initStatus.getStatusCode().getValue())
            if (userState != null) {
                sdkLogInitMessage.put("userState", userState)
            }
            // Flushing right after logging sends the event without waiting for a later batch. A
            // failure here or earlier goes to the catch below, and nothing is sent.
            Logger.logEvent(DebugEvent(sdkLogInitMessage))
            Logger.flush()
        } catch (e: Exception) {
            // Logging failures are ignored
        }
    }

    @JvmStatic
    fun logLogoutEvent(errorReason: String) {
        try {
            val sdkLogoutMessage = JSONObject()
            // Logout events carry only the type and the reason string given by the caller.
            sdkLogoutMessage.put("type", DebugEventType.Logout.getValue())
            sdkLogoutMessage.put("reason", errorReason)
            Logger.logEvent(DebugEvent(sdkLogoutMessage))
            Logger.flush()
        } catch (e: Exception) {
            // Logging failures are ignored
        }
    }
}
