package com.netflix.games.achievements

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Helpers for achievement ids and RFC 3339 timestamps
 */
class AchievementUtils {

    companion object {
        /**
         * Read on each call, so a service built after this class was first touched is seen.
         */
        fun isEnabled() = AchievementServiceImpl.getInstance() != null

        fun randomUuid(): String = UUID.randomUUID().toString()

        /** Converts an RFC 3339 date string into epoch milliseconds */
        fun parseRfc3339(rfc3339DateTime: String): Long {
            // A new format per call (SimpleDateFormat is not thread-safe); a time without
            // milliseconds ("1970-01-01T00:00:01Z") is read by the pattern without them.
            val dateFormat = SimpleDateFormat(if (rfc3339DateTime.contains('.'))
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            // The 'Z' is matched as a literal, so UTC is set here; e.g. "1970-01-01T00:00:01.500Z"
            // gives 1500.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                dateFormat.parse(rfc3339DateTime).time
            } catch (e: ParseException) {
                throw RuntimeException("Error parsing DateTime string: $rfc3339DateTime", e)
            }
        }
        fun toDate(millis: Long) = Date(millis)
    }
}
