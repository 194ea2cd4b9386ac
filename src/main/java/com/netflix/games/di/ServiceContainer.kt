/*
 * Holds one process-wide set of SDK services, each built on first access except those that start()
 * forces. The platform is built from the GameAppContext instance and is the root of the graph. The
 * event helper and agent take their dependencies from its agent registry, while the achievement
 * client takes the platform itself. The JSON, l10n and client helpers are made once and shared by
 * every factory.
 */
package com.netflix.games.di

import android.app.Application
import android.content.Context
import com.netflix.games.GamesJson
import com.netflix.games.achievements.AchievementClient
import com.netflix.games.achievements.AchievementClientFactory
import com.netflix.games.players.PlayersClient as GameAgent
import com.netflix.games.a.PlayerClientFactory as GameAgentFactory
import com.netflix.games.messaging.MessagingClient as EventHelper
import com.netflix.games.e.NotificationsControllerFactory as EventHelperFactory
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.logging.AchievementCl as ClientHelper
import com.netflix.mediaclient.loader.ClassResolver
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameSessionAgent as ServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.l10n.ClEventLogger as L10nHelper
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievements.notifications.observer.NotificationSourceObserver

class ServiceContainer(context: Context) {
    /**
     * Only the application context is stored, so an Activity passed to from() is not kept alive by
     * the container.
     */
    private val appContext = context.applicationContext
    private val gamesJson = GamesJson()
    private val l10nHelper = L10nHelper()
    private val clientHelper = ClientHelper()
    private val clientContext = GameAppContext.getInstance(appContext)

    /**
     * The Lazy object is kept apart from the property so the platform is built only when a
     * dependent service first reads it.
     */
    private val platformLazy = lazy {
        NetflixPlatformProvider.createNetflixPlatform(clientContext)
    }
    val platform: NetflixPlatform by platformLazy

    private val eventHelperLazy = lazy {
        val agentRegistry = platform.agentRegistry()
        EventHelperFactory.create(appContext, gamesJson, agentRegistry)
    }
    val eventHelper: EventHelper by eventHelperLazy

    private val agentLazy = lazy {
        val agentRegistry = platform.agentRegistry()
        // If the registry lacks either agent, requireNotNull throws and no value is cached, so the
        // next read of agent retries the whole block.
        val userAgent = requireNotNull(agentRegistry.getAgent(UserAgent::class.java))
        // The agent class is looked up at runtime from encoded values
        val serviceAgent = requireNotNull(
            agentRegistry.getAgent(ClassResolver.resolve(263, 42, 64613.toChar()) as Class<out Agent>)
        ) as ServiceAgent
        GameAgentFactory.create(userAgent, serviceAgent, l10nHelper, gamesJson)
    }
    val agent: GameAgent by agentLazy

    val achievementClient: AchievementClient by lazy {
        AchievementClientFactory.create(appContext, platform, clientHelper, gamesJson)
    }

    /** The app's activities (foreground/background, the SDK's screens), tracked once per process. */
    val activityTracker: AppVisibilityTracker by lazy {
        // With the as? cast, a context that is not an Application still gets a tracker, but it
        // receives no activity callbacks.
        AppVisibilityTracker(clientContext).also { (appContext as? Application)?.registerActivityLifecycleCallbacks(it) }
    }

    /** Builds what hangs on the platform: the achievements client and the unlock notices it shows. */
    private fun start() {
        // Reading the property forces its lazy builder, so the client exists before the observer
        // starts.
        achievementClient
        NotificationSourceObserver().observe(activityTracker, appContext)
    }

    companion object {
        @Volatile
        private var instance: ServiceContainer? = null

        /** The process's one graph, so the platform is created once. */
        @JvmStatic
        fun from(context: Context): ServiceContainer =
            instance ?: synchronized(this) { instance ?: ServiceContainer(context).also { it.start(); instance = it } }
    }
}
