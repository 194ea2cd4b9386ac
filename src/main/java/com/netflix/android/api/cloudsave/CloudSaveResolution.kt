package com.netflix.android.api.cloudsave

/**
 * The enum for cloud save resolution.
 */
enum class CloudSaveResolution(val value: Int) {
    /**
     * Keeps data stored locally
     */
    KEEP_LOCAL(0),
    /**
     * Keeps data stored remotely
     */
    KEEP_REMOTE(1);

    /**
     * Each case mirrors a constant's value; a constant added without a case here makes fromValue
     * throw for it.
     */
    private companion object {
        /**
         * Converts a primitive value to a [CloudSaveResolution] enumerator.
         * Throws if the primitive is out of range.
         */
        @JvmStatic
        fun fromValue(value: Int): CloudSaveResolution =
            when (value) {
                0 -> KEEP_LOCAL
                1 -> KEEP_REMOTE
                else -> throw IndexOutOfBoundsException("Invalid value $value for CloudSaveResolution")
            }
    }
}
