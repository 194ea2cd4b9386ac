// Result of the SDK's internal requests (the auto-login token fetch reports Ok on success).
package com.netflix.nfgsdk.internal.status

enum class CommonStatus {
    Ok,
}
