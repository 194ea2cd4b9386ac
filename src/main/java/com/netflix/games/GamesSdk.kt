/*
 * Gives process-wide access to one SDK object, which wraps a service container built from the
 * first Context passed in and hands out its player client.
 */
package com.netflix.games

import android.content.Context
import com.netflix.games.di.ServiceContainer as ServiceRegistry
import com.netflix.games.di.ServiceContainer as SdkServices
import com.netflix.games.players.PlayersClient as PlayerClient

class GamesSdk private constructor(
    context: Context
) {
    private val registry = ServiceRegistry.from(context)

    fun getPlayerClient(): PlayerClient = registry.agent

    fun getRegistry(): ServiceRegistry = registry

    fun getServices(): SdkServices = registry

    companion object {
        @Volatile
        private var instance: GamesSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GamesSdk {
            // Checked again under the lock so two racing first callers build only one instance;
            // any context passed after that is ignored.
            return instance ?: kotlin.synchronized(this) {
                instance ?: GamesSdk(context).also {
                    instance = it
                }
            }
        }
    }
}
