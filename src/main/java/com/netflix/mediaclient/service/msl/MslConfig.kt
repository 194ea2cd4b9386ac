package com.netflix.mediaclient.service.msl

/** MSL settings the SDK core reads. Nothing configures them here, so each keeps its default. */
object MslConfig {
    /** Whether a logout MSL forces (reason MSL) is reported to the game's handlers: not by default. */
    @JvmStatic
    fun isMslLogoutReported(): Boolean = false
}
