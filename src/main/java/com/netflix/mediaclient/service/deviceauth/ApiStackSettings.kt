package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The API stack chosen for debugging: the ordinal of an [EdgeStack] stored under "api_stack_preference". */
class ApiStackSettings private constructor(private val context: Context) {
    /** The stored stack's ordinal, -1 when none is stored. */
    fun currentStack(): Int = PreferenceUtils.getInt(context, "api_stack_preference", -1)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ApiStackSettings = ApiStackSettings(context.applicationContext)
    }
}
