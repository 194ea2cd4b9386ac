/*
 * Room database holding only the achievement entity, at schema version 1, exposing its DAO.
 */
package com.netflix.games.achievements.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [AchievementEntry::class],
    version = 1
)
internal abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
