package com.netflix.msl.io

import g3.b_2
import g3.d_2
import k2.n_2

/**
 * Holder of the configured mapper.
 */
class NoConnectionError {
    /**
     * Mapper holder.
     */
    private object JSONException {
        /**
         * Mapper instance.
         */
        val NoConnectionError: b_2 = b_2.y()
            .d(n_2.STRICT_DUPLICATE_DETECTION)
            .c(k2.d_2.a_2.INTERN_FIELD_NAMES)
            .f(d_2.a_2.WRITE_TYPE_HEADER)
            .b()
    }

    /**
     * The mapper lives in a nested object, so it is built once, on the first call, and shared
     * afterwards.
     */
    companion object {
        /**
         * @return the configured mapper.
         */
        @JvmStatic
        fun JSONException(): b_2 {
            return JSONException.NoConnectionError
        }
    }
}
