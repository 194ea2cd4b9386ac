/*
 * Converts a paged connection between JSON and its model. The connection adapter reads pageInfo
 * and a list of edges, and each edge reads one node. The node and page-info adapters each read
 * __typename, rewind the same object, and pass it whole to SendAdapter or StartAdapter for the
 * fragment fields. Writing follows the same order, and node and page-info objects are buffered so
 * that rewinding is possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request.LeaderboardEntries as PagedConnection

object PagedConnectionAdapters {
    object PagedConnectionAdapter : Adapter<PagedConnection> {
        /**
         * The position of each name in NAMES sets the index that the when below matches: 0 is
         * pageInfo and 1 is edges.
         */
        private val NAMES = listOf("pageInfo", "edges")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PagedConnection {
            var pageInfo: PagedConnection.PageInfo? = null
            var edges: List<PagedConnection.Edge>? = null

            // Reads fields in any order until selectName stops matching. If a key repeats, the
            // later value replaces the earlier one.
            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers the page-info object so PageInfoAdapter can rewind it and
                    // read it twice.
                    0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If pageInfo or edges is missing, the !! throws a NullPointerException instead of
            // building a partial connection.
            return PagedConnection(
                pageInfo = pageInfo!!,
                edges = edges!!
            )
        }

        /**
         * Writes only names and values; the caller, such as an obj wrapper, supplies the enclosing
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PagedConnection) {
            writer.name("pageInfo")
            PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object EdgeAdapter : Adapter<PagedConnection.Edge> {
        private val NAMES = listOf("node")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PagedConnection.Edge {
            var node: PagedConnection.Node? = null
            // Loops while the matched name is node, so a repeated node key keeps the last value.
            // The edge itself is read unbuffered because EdgeAdapter never rewinds.
            while (reader.selectName(NAMES) == 0) {
                node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            return PagedConnection.Edge(
                node!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PagedConnection.Edge
        ) {
            writer.name("node")
            NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    object NodeAdapter: Adapter<PagedConnection.Node> {
        private val NAMES = listOf(
            "__typename"
        )

        override fun fromJson (
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PagedConnection.Node {
            var __typename: String? = null
            // Looks only for __typename; SendAdapter reads the remaining fields after the rewind.
            loop@ while (true){
                when(reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(__typename ==  null) {
                throw IllegalStateException("__typename was not found")
            }
            // Read the same object again for the fragment fields.
            reader.rewind()
            // The rewind works because obj(true) in EdgeAdapter buffered this node, so SendAdapter
            // sees __typename and the other fields from the start.
            val nodeFragment = SendAdapters.SendAdapter.fromJson(reader, customScalarAdapters)
            return PagedConnection.Node(__typename, nodeFragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PagedConnection.Node
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // SendAdapter's fields go straight into the same object after __typename, with no
            // nested name, matching how fromJson reads both from one object.
            SendAdapters.SendAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }

    object PageInfoAdapter: Adapter<PagedConnection.PageInfo> {
        private val NAMES = listOf(
            "__typename"
        )

        override fun fromJson (
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PagedConnection.PageInfo{
            var __typename: String? = null
            loop@ while (true){
                when(reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(__typename ==  null) {
                throw IllegalStateException("__typename was not found")
            }
            // Read the same object again for the fragment fields.
            reader.rewind()
            // As in NodeAdapter, this depends on obj(true) buffering in PagedConnectionAdapter so
            // StartAdapter can reread the page-info object.
            val pageInfoFragment = StartAdapters.StartAdapter.fromJson(reader, customScalarAdapters)
            return PagedConnection.PageInfo(__typename, pageInfoFragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PagedConnection.PageInfo
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            StartAdapters.StartAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
