/*
 * Holds a recaptcha token, an error and a duration in milliseconds, each wrapped in k0_2.
 * Equality, hash code and toString all work from these three fields, so two results with equal
 * fields compare equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.k0_2

/**
 * All three fields default to k0_2.a_2.b, so a result built with no arguments equals any other
 * result built the same way.
 */
class AcquisitionRecaptchaResult(
    val token: k0_2<String> = k0_2.a_2.b,
    val error: k0_2<String> = k0_2.a_2.b,
    val durationMs: k0_2<Int> = k0_2.a_2.b
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (null == other || other !is AcquisitionRecaptchaResult) {
            return false
        }
        // Each field is compared with k0_2's own equals, so equality depends on how k0_2 defines
        // it.
        if (!this.token.equals(other.token)) {
            return false
        }
        if (!this.error.equals(other.error)) {
            return false
        }
        if (!this.durationMs.equals(other.durationMs)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This uses the usual 31-multiplier fold over the fields in declaration order; with field
        // hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        var result = token.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + durationMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcquisitionRecaptchaResult(" +
                "token=$token, " +
                "error=$error, " +
                "durationMs=$durationMs)"
    }
}
