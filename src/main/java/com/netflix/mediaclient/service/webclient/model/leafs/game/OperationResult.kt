/*
 * Result of an operation: an optional status and message plus optional limit or access-denied
 * details.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

class OperationResult (
    val status: Status?,
    val message: String?,
    val description: String?,
    val limit: LimitError?,
    val accessDenied: AccessDeniedError?
) {
    data class LimitError(
        val reason: String?,
        val localizedMessage: String?
    )

    /**
     * action is the only non-nullable field among these results.
     */
    data class AccessDeniedError(
        val action: String,
        val localizedMessage: String?
    )
}
