package com.netflix.mediaclient.service

import com.netflix.games.achievements.db.AchievementType
import com.netflix.games.achievements.db.NotificationState

/**
 * The achievements database's type converter: each enum is stored as its ordinal.
 */
internal class Request {
    /**
     * Inverse of fromNotificationState(): toNotificationState(fromNotificationState(s)) == s. An index outside 0 until
     * values().size throws ArrayIndexOutOfBoundsException. Reordering the enum changes what stored
     * ints map to.
     */
    fun toNotificationState(i: Int): NotificationState {
        return NotificationState.values()[i]
    }

    fun fromNotificationState(state: NotificationState): Int {
        return state.ordinal
    }

    /**
     * Same ordinal round trip as toNotificationState(), for AchievementType.
     */
    fun toAchievementType(i: Int): AchievementType {
        return AchievementType.values()[i]
    }

    fun fromAchievementType(state: AchievementType): Int {
        return state.ordinal
    }

    companion object {
        /** The platform's client context, read by request builders. */
        @JvmStatic
        fun getClientContext(): com.netflix.nfgsdk.internal.PlatformClientContext? = ClientContextHolder.getContext()
    }
}
