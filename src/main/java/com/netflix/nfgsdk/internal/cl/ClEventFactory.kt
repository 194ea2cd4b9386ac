package com.netflix.nfgsdk.internal.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.events.InGameEvent
import org.json.JSONException
import org.json.JSONObject

/** Builds the CL events the game sends through the SDK; an event it can't build is an IllegalArgumentException. */
class ClEventFactory {
    /** A game's event: its CL type name and its data. */
    class GameEvent(val type: String, val data: JSONObject?) : DiscreteEvent()

    companion object {
        fun fromInGameEvent(inGameEvent: InGameEvent): DiscreteEvent {
            require(inGameEvent.name.isNotBlank()) { "in-game event without a name" }
            return GameEvent(inGameEvent.name, null)
        }

        fun fromJson(clTypeName: String, eventDataJson: String): DiscreteEvent {
            require(clTypeName.isNotBlank()) { "CL event without a type name" }
            val data = try {
                JSONObject(eventDataJson)
            } catch (e: JSONException) {
                throw IllegalArgumentException("CL event $clTypeName: data is not JSON", e)
            }
            return GameEvent(clTypeName, data)
        }
    }
}
