/*
 * Room entity for one stat value queued for a profile, keyed by unique_key, with a retry count and
 * first sync time that both start at 0. retries is the only mutable field. equals, hashCode and
 * toString all cover the same seven fields in constructor order.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stats_table")
class Stat(
    @PrimaryKey @ColumnInfo(name = "unique_key") val uniqueKey: String,
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    val name: String,
    val value: Long,
    val timestamp: Long,
    var retries: Int = 0,
    @ColumnInfo(name = "first_sync_timestamp") val firstSyncTimestamp: Long = 0,
) {
    /**
     * Every field counts, including retries, so a stat whose retries was incremented is no longer
     * equal to a copy taken before.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stat) return false

        if (uniqueKey != other.uniqueKey) return false
        if (profileGuid != other.profileGuid) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (retries != other.retries) return false
        if (firstSyncTimestamp != other.firstSyncTimestamp) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, so stats that are equal always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = 31 * result + profileGuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retries.hashCode()
        result = 31 * result + firstSyncTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // Renders the stat as a pipe-delimited table row, which the request logs one line per
        // stat.
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
    }
}
