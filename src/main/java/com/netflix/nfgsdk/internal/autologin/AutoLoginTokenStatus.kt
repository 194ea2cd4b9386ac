package com.netflix.nfgsdk.internal.autologin

/** How a request for an auto-login token ended: Ok carries a token; the others say why there is none. */
enum class AutoLoginTokenStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
