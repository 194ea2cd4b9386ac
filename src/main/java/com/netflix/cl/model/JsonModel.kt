package com.netflix.cl.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * Base of the client-logging events, contexts and items. Its JSON has one key per constructor
 * property, under the property's name: nested items as their own JSON, enums by name, arrays as
 * JSON arrays. Null properties are left out.
 */
abstract class JsonModel : TrackingInfo {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        val json = JSONObject()
        var type: Class<*>? = javaClass
        while (type != null && type != JsonModel::class.java) {
            for (field in type.declaredFields) {
                if (field.isSynthetic || Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                toJson(field.get(this))?.let { json.put(field.name, it) }
            }
            type = type.superclass
        }
        return json
    }

    override fun toString(): String = "${javaClass.simpleName}${toJSONObject()}"

    private fun toJson(value: Any?): Any? = when (value) {
        null -> null
        is TrackingInfo -> value.toJSONObject()
        is Enum<*> -> value.name
        is Array<*> -> JSONArray().also { array -> value.forEach { array.put(toJson(it) ?: JSONObject.NULL) } }
        else -> value
    }
}
