/*
 * Drives the access button and the menu activity with a user agent built by net.agent, which
 * answers by method name. Profile lookups return the backend's profiles with PROFILE as the
 * current one, logoutUser only sets a flag, and every other call returns null. The first test
 * shows, hides and shows the button again, opens the menu from it, and checks that destroying the
 * game activity takes the button down. The second test starts the achievements service and the
 * platform before building the menu, then follows each entry: help, the account page,
 * achievements, sign out after its confirmation dialog, and switch profile. For each entry it
 * reads the activity that was started.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.ScreensBackend.Companion.ESN
import com.netflix.mediaclient.ui.ScreensBackend.Companion.PROFILE
import com.netflix.mediaclient.ui.ScreensBackend.Companion.idleUntil
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.achievements.AchievementsScreenTest
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The access button and the menu against the stand-in backend: the button shows, hides and shows again and opens the
 * menu; the menu shows the signed-in profile and opens help, the account page, achievements, sign out (after its
 * confirmation) and switch profile. The menu reaches the platform as the program does ([ScreensBackend.startPlatform]);
 * the user agent's profiles and token requests are the project's, sent to the backend; its logout records the call (the
 * logout request itself: the user agent's tests).
 */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val net = ScreensBackend(context)
    private val profiles: List<UserProfile> = net.profiles()
    /**
     * The lambda reads loggedOut, which is declared further down; it only runs after construction,
     * by which point the flag has been set to false.
     */
    private val userAgent = net.agent(UserAgent::class.java) { name, _ ->
        when (name) {
            "getAllProfiles" -> profiles.toTypedArray()
            "getCurrentProfile" -> profiles.first { it.profileGuid == PROFILE }
            "logoutUser" -> { loggedOut = true; null }
            else -> null
        }
    }

    /**
     * Volatile because logoutUser may run on another thread, while idleUntil polls the flag on the
     * test thread.
     */
    @Volatile private var loggedOut = false

    @After
    fun tearDown() = net.stop()

    @Test
    fun accessButtonShowsHidesShowsAgainAndOpensTheMenu() {
        // The theme is applied before setup, so the popup inflates with the SDK theme's
        // attributes.
        val game = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_NetflixSdk) }.setup()
        val button = GamesMenuPopupWindow(game.get())
        button.show(userAgent, game.get(), 2)
        idleUntil { button.isShowing }
        button.hide()
        idleUntil { !button.isShowing }
        assertFalse(button.isShowing)
        button.show(userAgent, game.get(), 2)
        idleUntil { button.isShowing }
        assertTrue(button.isShowing)
        // Clicking the button starts MenuActivity from the game activity; the shadow records that
        // start.
        button.contentView.performClick()
        assertEquals(MenuActivity::class.java.name, shadowOf(game.get()).nextStartedActivity.component!!.className)
        // Shown again, the button watches its activity again: the game's end takes it down.
        game.destroy()
        assertFalse(button.isShowing)
    }

    @Test
    fun menuShowsTheProfileAndOpensSwitchHelpAccountAchievementsAndSignOut() {
        // The achievements service must be running first, or the achievement count group that is
        // awaited below would never show.
        AchievementsScreenTest.startService(context, net)
        net.startPlatform(userAgent)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // The profile name fills in asynchronously, so the test waits for text before comparing
        // it.
        idleUntil { menu.findViewById<TextView>(R.id.profile_name)?.text?.isNotEmpty() == true }
        assertEquals("Player", menu.findViewById<TextView>(R.id.profile_name)!!.text.toString())
        fun click(id: Int) = menu.findViewById<View>(id)!!.performClick()
        fun next() = shadowOf(menu).nextStartedActivity

        click(R.id.help_settings)
        val help = next()
        assertEquals(ExternalLinkActivity::class.java.name, help.component!!.className)
        // The help page is built from the exact intent the menu started, so its WebView loads the
        // url extra.
        val page = Robolectric.buildActivity(ExternalLinkActivity::class.java, help).setup().get()
        assertEquals(help.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.externalWebView)).lastLoadedUrl)

        click(R.id.account_settings)
        // The account page starts later than the help page, so the test waits for the started
        // intent before taking it.
        idleUntil { shadowOf(menu).peekNextStartedActivity() != null }
        val account = next()
        assertEquals(AccountWebViewActivity::class.java.name, account.component!!.className)
        // The account URL must carry the device's ESN as a query parameter.
        assertTrue(account.getStringExtra("url")!!.contains("esn=$ESN"))
        val accountPage = Robolectric.buildActivity(AccountWebViewActivity::class.java, account).setup().get()
        assertEquals(account.getStringExtra("url"), shadowOf(accountPage.findViewById<WebView>(R.id.externalWebView)).lastLoadedUrl)

        idleUntil { menu.findViewById<View>(R.id.achievement_count_group)!!.visibility == View.VISIBLE }
        click(R.id.achievement_count_group)
        assertEquals(AchievementsActivity::class.java.name, next().component!!.className)

        click(R.id.signOutSetting)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.logout_confirmation_dialog_message), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Opening the dialog alone must not log out; only the positive button calls logoutUser.
        assertFalse(loggedOut)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { loggedOut }
        assertTrue(loggedOut)
        click(R.id.switch_profile_button)
        assertEquals(ProfilesGateActivity::class.java.name, next().component!!.className)
    }
}
