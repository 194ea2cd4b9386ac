package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.benasher44.uuid.uuid4
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.ScreensBackend.Companion.PROFILE
import com.netflix.mediaclient.ui.ScreensBackend.Companion.idleUntil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.runBlocking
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

/**
 * The handle screen against the stand-in backend, through the platform as the program reaches it
 * ([ScreensBackend.startPlatform]): a handle too short by the screen's own rule, one another profile holds (its
 * server alert stops at a hidden name, below), a free one, then that one is set and the screen closes with its result.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityHandleTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val net = ScreensBackend(context)

    @After
    fun tearDown() = net.stop()

    @Test
    fun handleIsCheckedTooShortTakenAndFreeThenSet() {
        val profiles = net.profiles()
        net.startPlatform(net.agent(UserAgent::class.java) { name, _ ->
            when (name) {
                "getAllProfiles" -> profiles.toTypedArray()
                "getCurrentProfile" -> profiles.first { it.profileGuid == PROFILE }
                else -> null
            }
        })
        val screen = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.handle_input_field)!!
        val submit = screen.findViewById<View>(R.id.handle_creation_button)!!
        fun helper() = screen.findViewById<TextView>(R.id.handle_helper_text)!!.text.toString()
        fun check(handle: String): String {
            input.setText(handle)
            idleUntil { helper() != context.getString(R.string.handle_checking_text) }
            return helper()
        }
        idleUntil { screen.findViewById<TextView>(R.id.profile_name)?.text?.toString() == "Player" }

        assertEquals(context.getString(R.string.handle_error_dialog_message_short, 3), check("ab"))
        assertFalse(submit.isEnabled)
        // A taken handle goes to the server check; the answer's alert is read under a field name that is hidden and not
        // decoded (AlertFieldsResponseAdapter), so the check fails there: the screen says it is not available, without
        // the server's own text, and won't submit.
        assertEquals(context.getString(R.string.handle_error_not_available), check("guarded_one"))
        assertFalse(submit.isEnabled)
        assertEquals(context.getString(R.string.handle_available_text), check("newplayer"))
        assertTrue(submit.isEnabled)

        submit.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("newplayer", net.profiles().first { it.profileGuid == PROFILE }.fullHandle)
    }

    /** A server that answers the set-handle mutation with an error of type UNAVAILABLE is reported as unavailable. */
    @Test
    fun setHandleOnAnUnavailableServer() {
        val unavailable = object : GraphQLClient {
            override suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?): ApolloResponse<Q> = TODO()
            override suspend fun <M : Mutation.Data> mutation(operation: Mutation<M>, priority: RequestPriority, profileGuid: String?,
                withUserTokens: Boolean) = ApolloResponse.Builder(operation, uuid4(), null)
                .errors(listOf(Error("Try again later", null, null, mapOf("errorType" to "UNAVAILABLE"), null))).build()
        }
        val userAgent = net.agent(UserAgent::class.java) { name, _ -> if (name == "graphQLClient") unavailable else null }
        assertEquals(HandleStatus.ServerUnavailableError, runBlocking { SetHandleRequest(userAgent, "newplayer").execute() }.status)
    }
}
