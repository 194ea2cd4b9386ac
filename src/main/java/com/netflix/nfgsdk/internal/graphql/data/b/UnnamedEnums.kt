// The GraphQL enums that the enum adapters CommandValueAdapter, MobileConnectionAdapter and RemovedContextAdapter
// read and write. No operation, document or caller names their values, so each holds only UNKNOWN__, which every
// raw value reads as (as Apollo's generated enums do for a value they don't know).
package com.netflix.nfgsdk.internal.graphql.data.b

enum class CommandValue(val command: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromString(command: String): CommandValue = values().firstOrNull { it.command == command } ?: UNKNOWN__
    }
}

enum class MobileConnection(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): MobileConnection = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

enum class RemovedContext(val contextId: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromString(contextId: String): RemovedContext = values().firstOrNull { it.contextId == contextId } ?: UNKNOWN__
    }
}
