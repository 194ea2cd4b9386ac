package com.netflix.games.achievements.uiInfra.api.models

import java.net.URL

/**
 * One achievement as the screens and the pop-up show it: its title, the locked or unlocked text, the icon and the
 * status. Sorted by status (unlocked newest first, then visible locked, then hidden). Equality compares the icon by
 * its text (URL.equals would resolve the host).
 */
class Achievement(
    val id: String,
    val title: String,
    val description: String,
    val iconUrl: URL?,
    private val status: AchievementUnlock
) : Comparable<Achievement> {
    fun status(): AchievementUnlock = status

    fun describe(): String = "Achievement(id=$id, title=$title, status=$status)"

    override fun compareTo(other: Achievement): Int = status.compareTo(other.status)

    override fun equals(other: Any?): Boolean = other is Achievement && id == other.id && title == other.title &&
        description == other.description && iconUrl.toString() == other.iconUrl.toString() && status == other.status

    override fun hashCode(): Int = listOf(id, title, description, iconUrl.toString(), status).hashCode()

    override fun toString(): String = describe()
}
