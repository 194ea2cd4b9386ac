// The GraphQL enums that the enum adapters ContextRefAdapter, DebugAdapter and SessionDumpAdapter read and write.
// No operation, document or caller names their values, so each holds only UNKNOWN__, which every raw value reads
// as (as Apollo's generated enums do for a value they don't know).
@file:Suppress("ClassName")

package com.netflix.nfgsdk.internal.graphql.data.type

enum class ContextRef(val ref: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromString(ref: String): ContextRef = values().firstOrNull { it.ref == ref } ?: UNKNOWN__
    }
}

enum class debug(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): debug = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class SessionDump(val dump: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromString(dump: String): SessionDump = values().firstOrNull { it.dump == dump } ?: UNKNOWN__
    }
}
