package com.netflix.android.api.common

/**
 * Direction to fetch data.
 */
enum class FetchDirection(val value: Int) {
    /**
     * Entries which appeared before the reference entry.
     */
    BEFORE(0),
    /**
     * Entries which appeared after the reference entry.
     */
    AFTER(1);

    private companion object {
        /**
         * Converts a primitive value to a [FetchDirection] enumerator.
         * Any value other than 0 maps to [AFTER].
         */
        @JvmStatic
        fun fromValue(value: Int): FetchDirection =
            when (value) {
                0 -> BEFORE
                // Out-of-range values, negatives included, fall through to AFTER instead of
                // throwing, so bad input fetches forward.
                1 -> AFTER
                else -> AFTER
            }
    }
}
