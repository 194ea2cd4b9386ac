package com.netflix.msl.client.locale

import android.content.Context
import com.netflix.mediaclient.service.user.LocaleComponent
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

/**
 * The app's locale for the SDK's screens: the one the game set, else the device's.
 */
class UserLocaleRepository internal constructor() {
    @Volatile
    private var appLocale: UserLocale? = null

    var currentAppLocale: UserLocale
        get() = appLocale ?: UserLocale.from(Locale.getDefault())
        set(value) {
            appLocale = value
        }
}

object LocaleRepositories {
    private val userLocaleRepository = UserLocaleRepository()

    /** One repository for the process. */
    @JvmStatic
    fun getUserLocaleRepository(context: Context): UserLocaleRepository = userLocaleRepository
}

fun getUserLocaleRepository(context: Context): UserLocaleRepository =
    LocaleRepositories.getUserLocaleRepository(context)

/**
 * Gives the locale component of a context, whose provider answers the app's current locale.
 */
object LocaleComponents {
    @JvmStatic
    fun get(context: Context): LocaleComponent = object : LocaleComponent {
        override fun localeProvider(): LocaleComponent.LocaleProvider = object : LocaleComponent.LocaleProvider {
            override fun getLocale(): Locale = getUserLocaleRepository(context).currentAppLocale.toLocale()
        }
    }
}
