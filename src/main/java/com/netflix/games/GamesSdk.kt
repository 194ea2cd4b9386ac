package com.netflix.games

import android.content.Context
import com.netflix.games.core.ServiceRegistry
import com.netflix.games.player.PlayerClient
import com.netflix.games.services.SdkServices

class GamesSdk private constructor(
    context: Context
) {
    private val registry = ServiceRegistry(context)

    fun getPlayerClient(): PlayerClient = registry.getPlayerClient()

    fun getRegistry(): ServiceRegistry = registry

    fun getServices(): SdkServices = registry.getServices()

    companion object {
        @Volatile
        private var instance: GamesSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GamesSdk {
            return instance ?: kotlin.synchronized(this) {
                instance ?: GamesSdk(context).also {
                    instance = it
                }
            }
        }
    }
}
