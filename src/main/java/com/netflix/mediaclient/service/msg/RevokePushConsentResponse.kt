package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.ErrorCodeFormat

/**
 * A request as the MSL ping describes it (path, method, headers, query, payload); its companion holds the
 * status-code helpers of the error dialogs (the name the screens call it by).
 */
class RevokePushConsentResponse(
    @JvmField val path: String?, @JvmField val method: String?, @JvmField val headers: Map<String, String>?,
    @JvmField val query: Any?, @JvmField val payload: String?
) {
    companion object {
    /** True for the codes of a failed or missing connection. */
    @JvmStatic
    fun isNetworkError(code: StatusCode): Boolean = when (code) {
        StatusCode.NETWORK_ERROR, StatusCode.NET_GENERAL_NETWORK_ERROR, StatusCode.NET_UNKNOWN_HOST_EXCEPTION,
        StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION, StatusCode.NET_CONNECTION_EXCEPTION, StatusCode.NO_CONNECTIVITY -> true
        else -> false
    }

    /** The code as shown to the user: its name in debug builds, its number otherwise. */
    @JvmStatic
    fun NoConnectionError(code: StatusCode): String =
        if (ErrorCodeFormat.showStatusNames) code.name else code.getValue().toString()
}
}
