package com.netflix.mediaclient.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.TestAccounts
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.msl.client.locale.LocaleRepositories
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in screens and the profiles gate against the stand-in backend: welcome, then log in with an email (empty
 * email, wrong password, good) and with a phone number after picking its country; the gate lists the profiles
 * without the kids one, opens a plain one and asks a locked one for its PIN (wrong, right). The platform factory stops
 * at a hidden lookup, so the provider is given a platform holding the program's user agent on its logging, network,
 * MSL and config agents, built as the factory builds them; the screens reach it as in the program.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var net: ScreensBackend
    private lateinit var userAgent: UserAgentImpl

    @Before
    fun setUp() {
        net = ScreensBackend(context)
        startPlatform()
    }

    /** The program's user agent on the agents it needs, as NetflixPlatformFactory builds them, started where the screens find it. */
    private fun startPlatform() {
        val ctx = PlatformClientContext { context }
        userAgent = UserAgentImpl(ctx, listOf("msl"))
        val platform = NetflixPlatformImpl(ctx, ScreensBackend.factoryAgents(ctx, userAgent), emptyList())
        net.usePlatform(platform)
        platform.initialize()
        idleUntil { userAgent.isReady() }
    }

    @After
    fun tearDown() = net.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the screen did not get there")
    }

    private fun LoginDialogFragment.submit(id: String, password: String) {
        requireView().findViewById<EditText>(R.id.login_email)!!.setText(id)
        requireView().findViewById<EditText>(R.id.login_password)!!.setText(password)
        requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
    }

    private fun LoginDialogFragment.error(id: Int): String? =
        requireView().findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun <T : Fragment> AppCompatActivity.fragment(tag: String): T {
        idleUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** The sign-in screen opens on welcome; its button leads to log in. */
    private fun signIn(): Pair<SdkAuthActivity, LoginDialogFragment> {
        val activity = Robolectric.buildActivity(SdkAuthActivity::class.java).setup().get()
        activity.fragment<WelcomeDialogFragment>(WelcomeDialogFragment.TAG).requireView().findViewById<View>(R.id.button)!!.performClick()
        return activity to activity.fragment(LoginDialogFragment.TAG)
    }

    /**
     * Play services and the Play Store as a device has them: signed with the key the library checks them against (its
     * own copy of the certificate) and new enough for reCAPTCHA, so the form takes its reCAPTCHA step.
     */
    private fun installPlayServices() {
        val keys = Class.forName("com.google.android.gms.common.zzl").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val cert = Class.forName("com.google.android.gms.common.zzi").getDeclaredMethod("zzc").apply { isAccessible = true }.invoke(keys[0]) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                longVersionCode = 21_000_000L
                signatures = arrayOf(Signature(cert))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /** The login went through: the account is signed in at the backend and the screen opens the profiles gate. */
    private fun SdkAuthActivity.opensTheGate() {
        idleUntil { isFinishing }
        assertTrue(TestAccounts.isSignedIn(net.backend, EMAIL))
        assertEquals(ProfilesGateActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
    }

    /** On a device with Play services, from a signed-out account. */
    @Test
    fun welcomeThenLogInWithEmailOrWithPhoneAfterPickingTheCountry() {
        installPlayServices()
        net.post(ScreensBackend.PROFILE, "NgpLogout", "{}")
        val (activity, login) = signIn()
        login.submit("", "secret-1")
        assertEquals(context.getString(R.string.invalid_email), login.error(R.id.email_inline_error))
        assertFalse(userAgent.isUserLoggedIn)
        assertEquals(2, (login.requireView().findViewById<View>(R.id.recaptcha_info)!!.parent as ViewGroup).childCount) // disclaimer once
        login.requireView().findViewById<View>(R.id.recaptcha_notbot)!!.performClick() // the notice expands, the form folds
        val help = login.requireView().findViewById<View>(R.id.login_action_help)!!
        val notice = login.requireView().findViewById<View>(R.id.recaptcha_disclaimer)!!
        (notice.parent as View).apply { measure(0, 0); layout(0, 0, measuredWidth, measuredHeight) }
        assertTrue(help.visibility == View.VISIBLE && help.bottom <= notice.top) // "Need help?" stays, clear of it
        login.requireView().findViewById<View>(R.id.recaptcha_disclaimer_cta)!!.performClick()
        login.submit(EMAIL, "wrong-1")
        idleUntil { login.error(R.id.password_inline_error) != null }
        assertEquals(context.getString(R.string.error_incorrect_password_inline), login.error(R.id.password_inline_error))
        assertFalse(TestAccounts.isSignedIn(net.backend, EMAIL))
        login.submit(EMAIL, "secret-1")
        activity.opensTheGate()

        net.post(ScreensBackend.PROFILE, "NgpLogout", "{}") // signed out at the backend, then at a new start
        userAgent.clearUserState()
        startPlatform()
        val appLocale = LocaleRepositories.getUserLocaleRepository(context)
        appLocale.currentAppLocale = UserLocale("en", "GB") // the form preselects the United Kingdom
        val (again, phone) = signIn()
        val id = phone.requireView().findViewById<EditText>(R.id.login_email)!!
        id.setText("55")
        val picker = phone.requireView().findViewById<View>(R.id.country_picker)!!
        assertEquals(View.VISIBLE, picker.visibility)
        picker.performClick()
        val countries = { (again.supportFragmentManager.findFragmentByTag(CountrySelectorTakeoverDialogFragment.TAG) as? DialogFragment)
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { countries()?.adapter?.itemCount == 3 }
        countries()!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { again.supportFragmentManager.findFragmentByTag(CountrySelectorTakeoverDialogFragment.TAG) == null }
        idleUntil { picker.findViewById<ImageView>(R.id.flagImage)!!.drawable != null } // its flag shows
        id.setText("5550100") // typed on after the pick, which stays
        phone.requireView().findViewById<EditText>(R.id.login_password)!!.setText("secret-1")
        phone.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
        again.opensTheGate()
        appLocale.currentAppLocale = UserLocale.from(Locale.getDefault())
    }

    @Test
    fun gateListsProfilesPicksOneAndAsksTheLockedOneForItsPin() {
        val login = AtomicReference<Status>()
        userAgent.loginUser(LoginParams(EMAIL, "secret-1", null, null, false, 0, null, null, null, listOf("en")), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, userId: String?, name: String?) = login.set(status)
        })
        idleUntil { login.get()?.isSucceeded() == true }
        fun tiles(gate: ProfilesGateActivity): List<ProfileView> {
            val root = gate.findViewById<ViewGroup>(R.id.constraintLayoutRoot)!!
            idleUntil { (0 until root.childCount).count { root.getChildAt(it) is ProfileView } == 2 }
            return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ProfileView>()
        }
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java).setup().get()
        assertEquals(listOf("Player", "Guarded"), tiles(gate).map { it.profileName.text.toString() })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), tiles(gate).map { it.pinLock.visibility })
        tiles(gate)[0].performClick()
        idleUntil { gate.isFinishing }
        assertEquals("Player", userAgent.currentProfile?.profileName)

        val locked = Robolectric.buildActivity(ProfilesGateActivity::class.java).setup().get()
        tiles(locked)[1].performClick()
        val pin = locked.fragment<ProfilePinDialogFragment>("ProfilePinDialogFragment_TAG").requireView()
        pin.findViewById<EditText>(R.id.pin_input)!!.setText("9999")
        idleUntil { pin.findViewById<View>(R.id.pin_ic_input_error)!!.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.label_pin_error), pin.findViewById<TextView>(R.id.pin_message)!!.text.toString())
        assertEquals("Player", userAgent.currentProfile?.profileName)

        pin.findViewById<EditText>(R.id.pin_input)!!.setText("1234")
        idleUntil { locked.isFinishing }
        assertEquals("Guarded", userAgent.currentProfile?.profileName)
    }

    companion object {
        private const val EMAIL = "player@test.example"
    }
}
