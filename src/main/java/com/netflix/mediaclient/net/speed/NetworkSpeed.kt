package com.netflix.mediaclient.net.speed

/** The debug network-speed settings: the stored value and the bit rate it limits to (-1: no limit). */
enum class NetworkSpeed(val value: Int, val bitsPerSecond: Long) {
    NoLimit(0, -1L);

    companion object {
        /** The setting stored under the value; unknown values give NoLimit. */
        @JvmStatic
        fun fromValue(value: Int): NetworkSpeed = values().firstOrNull { it.value == value } ?: NoLimit
    }
}
