/*
 * Maps a polymorphic stat result (Stat, imported as AggregatedStatOutcome) to and from JSON, and
 * also declares plain data classes for a paged list of leaderboard entries. StatAdapter reads
 * __typename first. It then tests each of three variant type names with i_2.a and passes the same
 * reader to the matching variant adapter, so one JSON object fills both the base field and any
 * variant parts. Writing runs the other way: __typename comes first, then the fields of every
 * non-null variant are appended to that same object in a fixed order. Each adapter's fromJson and
 * toJson only forward to its named read and write functions, which hold all the logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.i_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome as Stat
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo as PageCursor

class Request {
    /**
     * A page of leaderboard results: pageInfo carries the paging data and edges wraps one Node per
     * entry. Nothing here checks the size of edges, so an empty list passes through unchanged.
     */
    data class LeaderboardEntries(
        val pageInfo: PageInfo,
        val edges: List<Edge>
    ) {
        data class Node(
            val __typename: String,
            val leaderboardEntry: LeaderboardEntry
        )
        /**
         * This class is itself named PageInfo inside LeaderboardEntries, so it refers to the
         * imported PageInfo fragment through the alias PageCursor. The plain name here would mean
         * this nested class.
         */
        data class PageInfo(
            val __typename: String,
            val pageInfo: PageCursor
        )
        data class Edge(
            val node: Node
        )
    }

    object StatAdapter : Adapter<Stat> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
            return readStat(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
            writeStat(writer, customScalarAdapters, value)
        }

        /**
         * The position of each name in this list matches the branch number in the when below, so 0
         * stands for __typename.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        fun readStat(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
            var typename: String? = null
            var statValueSuccess: Stat.OnNGPStat_StatValueSuccess? = null
            var unknownStatDefinitionError: Stat.OnNGPStat_UnknownStatDefinitionError? = null
            var statValueNotFoundError: Stat.OnNGPStat_StatValueNotFoundError? = null

            // The loop ends as soon as C returns anything but 0. If __typename is matched again,
            // the later value overwrites the earlier one.
            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename fails here with an IllegalStateException carrying this message,
            // before any variant is read.
            check(typename != null) { "__typename was not found" }
            // One D() call comes before each of the three type checks below, so every variant
            // reader starts after such a call. Keep that pairing when adding or reordering
            // variants.
            reader.D()

            // The variant is read only when i_2.a returns true for the name wrapped by i_2.c, the
            // value of f() and the typename just read; otherwise the field stays null. Nothing
            // here stops more than one check from passing, so several variants can be filled at
            // once.
            statValueSuccess = if (i_2.a(i_2.c("NGPStat_StatValueSuccess"), customScalarAdapters.f(), typename)) {
                StatValueSuccessAdapter.readStatValueSuccess(reader, customScalarAdapters)
            } else {
                null
            }
            reader.D()

            unknownStatDefinitionError = if (i_2.a(i_2.c("NGPStat_UnknownStatDefinitionError"), customScalarAdapters.f(), typename)) {
                UnknownStatDefinitionErrorAdapter.readUnknownStatDefinitionError(reader, customScalarAdapters)
            } else {
                null
            }
            reader.D()

            statValueNotFoundError = if (i_2.a(i_2.c("NGPStat_StatValueNotFoundError"), customScalarAdapters.f(), typename)) {
                StatValueNotFoundErrorAdapter.readStatValueNotFoundError(reader, customScalarAdapters)
            } else {
                null
            }

            // Example: if only the first check passes, the result holds typename, a success object
            // and two nulls.
            return Stat(typename!!, statValueSuccess, unknownStatDefinitionError, statValueNotFoundError)
        }

        /**
         * No nested object is opened for variants. Their fields go beside __typename in the
         * current object, in this order: success, then unknown-definition error, then not-found
         * error. Null variants add nothing.
         */
        fun writeStat(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPStat_StatValueSuccess != null) {
                StatValueSuccessAdapter.writeStatValueSuccess(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess)
            }
            if (value.onNGPStat_UnknownStatDefinitionError != null) {
                UnknownStatDefinitionErrorAdapter.writeUnknownStatDefinitionError(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError)
            }
            if (value.onNGPStat_StatValueNotFoundError != null) {
                StatValueNotFoundErrorAdapter.writeStatValueNotFoundError(writer, customScalarAdapters, value.onNGPStat_StatValueNotFoundError)
            }
        }
    }

    object StatValueSuccessAdapter : Adapter<Stat.OnNGPStat_StatValueSuccess> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat.OnNGPStat_StatValueSuccess {
            return readStatValueSuccess(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat.OnNGPStat_StatValueSuccess) {
            writeStatValueSuccess(writer, customScalarAdapters, value)
        }

        /**
         * Position 0 feeds statDefinitionName and position 1 feeds aggregatedStatValue in the when
         * below. Any other result ends the loop.
         */
        private val STAT_VALUE_SUCCESS_RESPONSE_NAMES = listOf("statDefinitionName", "aggregatedStatValue")

        fun readStatValueSuccess(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat.OnNGPStat_StatValueSuccess {
            var statDefinitionName: String? = null
            var aggregatedStatValue: Any? = null

            while (true) {
                when (reader.C(STAT_VALUE_SUCCESS_RESPONSE_NAMES)) {
                    0 -> statDefinitionName = Adapters.a.fromJson(reader, customScalarAdapters)
                    // aggregatedStatValue is typed Any, so whatever Adapters.g yields is stored
                    // with no further check here.
                    1 -> aggregatedStatValue = Adapters.g.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required. If either never appeared, !! throws a NullPointerException
            // rather than the message-bearing check used in readStat.
            return Stat.OnNGPStat_StatValueSuccess(statDefinitionName!!, aggregatedStatValue!!)
        }

        /**
         * Writes the fields in the same order as the names list, so a round trip through read and
         * write keeps that order.
         */
        fun writeStatValueSuccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat.OnNGPStat_StatValueSuccess) {
            writer.J("statDefinitionName")
            Adapters.a.toJson(writer, customScalarAdapters, value.statDefinitionName)

            writer.J("aggregatedStatValue")
            Adapters.g.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }

    object UnknownStatDefinitionErrorAdapter : Adapter<Stat.OnNGPStat_UnknownStatDefinitionError> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat.OnNGPStat_UnknownStatDefinitionError {
            return readUnknownStatDefinitionError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat.OnNGPStat_UnknownStatDefinitionError) {
            writeUnknownStatDefinitionError(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Only __typename is read; any C result other than 0 ends the loop.
         */
        fun readUnknownStatDefinitionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat.OnNGPStat_UnknownStatDefinitionError {
            var typename: String? = null

            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent __typename makes !! throw a NullPointerException.
            return Stat.OnNGPStat_UnknownStatDefinitionError(typename!!)
        }

        fun writeUnknownStatDefinitionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat.OnNGPStat_UnknownStatDefinitionError) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object StatValueNotFoundErrorAdapter : Adapter<Stat.OnNGPStat_StatValueNotFoundError> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat.OnNGPStat_StatValueNotFoundError {
            return readStatValueNotFoundError(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat.OnNGPStat_StatValueNotFoundError) {
            writeStatValueNotFoundError(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Same single-field loop as the unknown-definition reader, ending on any C result other
         * than 0.
         */
        fun readStatValueNotFoundError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat.OnNGPStat_StatValueNotFoundError {
            var typename: String? = null

            while (true) {
                when (reader.C(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent __typename makes !! throw a NullPointerException.
            return Stat.OnNGPStat_StatValueNotFoundError(typename!!)
        }

        fun writeStatValueNotFoundError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat.OnNGPStat_StatValueNotFoundError) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
