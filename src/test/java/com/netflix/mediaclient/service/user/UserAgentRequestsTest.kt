/*
 * Runs the user agent's request classes one by one against a per-test StandInBackend, over a
 * GraphQLRepositoryImpl whose client sends Apollo requests straight to it. The user agent and
 * current profile are reflection proxies that answer only what the requests ask. profileGuid, set
 * by a successful switchTo, decides which profile later requests go out as. Each helper starts a
 * request and awaits its callback by idling the main looper.
 */
package com.netflix.mediaclient.service.user

import android.os.Looper
import backend.StandInBackend
import backend.TestAccounts
import backend.TestMembership
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.user.auth.RenewSsoTokenRequest
import com.netflix.mediaclient.service.user.game.access.GameAccessChecker
import com.netflix.mediaclient.service.user.login.LoginRequest
import com.netflix.mediaclient.service.user.request.CreateSSOTokenRequest
import com.netflix.mediaclient.service.user.request.LogoutRequest
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.session.GameSessionImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference

/**
 * The user agent's requests against the stand-in backend over HTTP (Apollo straight to the backend's GraphQL endpoint;
 * the MSL path: MslNetworkPathTest): password login, logout, profile switch with and without PIN, SSO token create and
 * renew, the game-access (membership) check, denied unless the test sets the account paid, and the offline token.
 */
@RunWith(RobolectricTestRunner::class)
class UserAgentRequestsTest {
    private val backend = StandInBackend.start(0)
    private val apollo = ApolloClient.Builder().serverUrl(backend.url()).build()
    /**
     * Set by a successful switchTo and used as the header fallback; null sends an empty profile
     * header.
     */
    private var profileGuid: String? = null

    /** Sends each operation as the current profile, as the SDK's GraphQL client does. */
    private val client = object : GraphQLClient {
        // Explicit guid first, then the last switched profile, then an empty string; priority and
        // withUserTokens are ignored below.
        override suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?): ApolloResponse<Q> =
            apollo.query(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid ?: this@UserAgentRequestsTest.profileGuid ?: "").execute()

        override suspend fun <M : Mutation.Data> mutation(operation: Mutation<M>, priority: RequestPriority, profileGuid: String?, withUserTokens: Boolean): ApolloResponse<M> =
            apollo.mutation(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid ?: this@UserAgentRequestsTest.profileGuid ?: "").execute()
    }
    private val repository: GraphQLRepository = GraphQLRepositoryImpl(client)
    /**
     * Receives the token passed to onGamerAccessTokenRenewed; stays null when the access check
     * renews nothing.
     */
    private val renewedGamerToken = AtomicReference<String>()
    /**
     * What the profile proxy reports as its gamer access token; set by the offline token test.
     */
    private var gamerToken: String? = null
    private val profile = Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, m, _ ->
        if (m.name == "getGamerAccessToken") gamerToken else null
    } as UserProfile
    /**
     * Answers only the members the requests use; every other call returns null, which the proxy
     * cannot return for a primitive result type.
     */
    private val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
        when (m.name) {
            "graphQLClient", "getGraphQLClient" -> client
            "getCurrentProfile" -> profile
            "onGamerAccessTokenRenewed" -> { renewedGamerToken.set(args[0] as String); null }
            else -> null
        }
    } as UserAgent

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Up to 400 rounds of idling the main looper, reading and sleeping 10 ms; a reference must be
     * cleared before reuse, or its old value returns at once.
     */
    private fun <T> await(ref: AtomicReference<T>): T {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            ref.get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * Looks the guid up by profile name, switches with the given PIN and waits; only a success
     * moves profileGuid, so a failed switch leaves later requests on the previous profile.
     */
    private fun switchTo(name: String, pin: String?): Pair<Status, ProfileSwitchRequest.ProfileInfo?> {
        val done = AtomicReference<Pair<Status, ProfileSwitchRequest.ProfileInfo?>>()
        val guid = TestAccounts.profileGuid(backend, EMAIL, name)
        ProfileSwitchRequest(guid, pin, repository, object : ProfileSwitchRequest.ProfileSwitchCallback {
            override fun onProfileSwitchRequestDone(status: Status, profileInfo: ProfileSwitchRequest.ProfileInfo?, detail: String?) {
                done.set(status to profileInfo)
            }
        }).switchProfile()
        return await(done).also { if (it.first.isSucceeded()) profileGuid = guid }
    }

    private fun checkAccess(gamerAccessToken: String): GameAccessResult {
        val done = AtomicReference<GameAccessResult>()
        GameAccessChecker(userAgent, "", gamerAccessToken).checkAccess(object : GameCheckAccessCallback {
            override fun onResult(result: GameAccessResult) = done.set(result)
            override fun onError(status: Status) = throw AssertionError(status.toString())
        })
        return await(done)
    }

    /**
     * Logs in with the password and waits for the account data and status; the account is null on
     * failure, as the wrong-password case checks.
     */
    private fun login(password: String): Pair<AccountData?, Status> {
        val done = AtomicReference<Pair<AccountData?, Status>>()
        val params = LoginParams(EMAIL, password, null, null, false, 0, null, null, null, listOf("en"))
        LoginRequest(repository, params, object : LoginRequest.LoginCallback {
            override fun onLoginResult(account: AccountData?, status: Status) = done.set(account to status)
        }).requestLogin()
        return await(done)
    }

    @Test
    fun passwordLoginSignsInAndListsTheProfiles() {
        val (account, status) = login("secret-1")
        assertTrue(status.isSucceeded())
        assertEquals(listOf("Player", "Kid", "Guarded"), account!!.userProfiles.map { it.profileName })
        assertTrue(TestAccounts.isSignedIn(backend, EMAIL))
        val (none, wrong) = login("wrong-password")
        assertNull(none)
        // A wrong password yields no account and ERROR_INCORRECT_PASSWORD rather than a generic
        // failure.
        assertEquals(StatusCode.ERROR_INCORRECT_PASSWORD, wrong.getStatusCode())
    }

    @Test
    fun logoutSignsTheAccountOut() {
        // Signs the account in on the backend directly, skipping LoginRequest.
        TestAccounts.signIn(backend, EMAIL)
        // Selecting a profile makes the logout go out with that profile's header.
        switchTo("Player", null)
        LogoutRequest(repository, null).logout()
        // The server signs the account out; reading its success reply stops at a hidden string (LogoutSuccessAdapter),
        // so the request tells no listener.
        for (i in 0 until 400) if (TestAccounts.isSignedIn(backend, EMAIL)) Thread.sleep(10)
        // The loop above polls up to 400 times at 10 ms while the account stays signed in, since
        // the logout runs asynchronously and reports nothing.
        assertFalse(TestAccounts.isSignedIn(backend, EMAIL))
    }

    @Test
    fun offlineTokenComesOnlyFromAGrantedCheck() {
        TestAccounts.signIn(backend, EMAIL)
        // The gamer access token from the switch reply becomes what the profile proxy reports.
        gamerToken = switchTo("Player", null).second!!.accessToken
        val context = RuntimeEnvironment.getApplication()
        // A real game session that finds the user agent proxy through any agent lookup.
        val session = GameSessionImpl({ context }, listOf(UserAgent.NAME)) { null }
        session.attach(Proxy.newProxyInstance(AgentRepository::class.java.classLoader, arrayOf(AgentRepository::class.java)) { _, m, _ ->
            if (m.name == "getAgent" || m.name == "findAgent") userAgent else null
        } as AgentRepository)
        val answer = AtomicReference<Any>()
        // One callback serves both outcomes: answer holds either a GameAccessResult or a Status,
        // so each assertion casts to the one it expects.
        val callback = object : GameCheckAccessCallback {
            override fun onResult(result: GameAccessResult) = answer.set(result)
            override fun onError(status: Status) = answer.set(status)
        }
        session.checkNgpAccess(callback)
        // An unpaid account is denied, and a denied check leaves no valid offline token.
        assertFalse((await(answer) as GameAccessResult).isGranted)
        assertFalse(session.hasValidOfflineToken())

        // Paid: the granted play token is kept as the offline token; reading its expiry goes through a hidden lookup,
        // which stops there (the check then reports an internal error).
        TestMembership.setPaid(backend, EMAIL, true)
        answer.set(null)
        session.checkNgpAccess(callback)
        assertEquals(StatusCode.INTERNAL_ERROR, (await(answer) as Status).getStatusCode())
        // The token was stored even though the check reported an error, yet the session still does
        // not count it as valid.
        assertNotNull(PreferenceUtils.getString(context, "pref_ngp_offlinetoken", null))
        assertFalse(session.hasValidOfflineToken())
    }

    @Test
    fun profileSwitchSendsThePin() {
        TestAccounts.signIn(backend, EMAIL)
        // Player has no PIN, so the switch succeeds without one and returns an access token.
        val (open, info) = switchTo("Player", null)
        assertTrue(open.isSucceeded())
        assertNotNull(info!!.accessToken)
        // Guarded needs a PIN: none gives PROFILE_ACCESS_PIN_NOT_SUPPLIED, 9999 gives
        // PROFILE_ACCESS_PIN_INCORRECT, and only 1234 succeeds.
        assertEquals(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED, switchTo("Guarded", null).first.getStatusCode())
        assertEquals(StatusCode.PROFILE_ACCESS_PIN_INCORRECT, switchTo("Guarded", "9999").first.getStatusCode())
        assertTrue(switchTo("Guarded", "1234").first.isSucceeded())
    }

    @Test
    fun ssoTokenIsCreatedAndRenewedOnce() {
        TestAccounts.signIn(backend, EMAIL)
        switchTo("Player", null)
        val created = AtomicReference<String>()
        CreateSSOTokenRequest(repository, object : CreateSSOTokenRequest.ResponseCallback {
            override fun onError(error: Status) = throw AssertionError(error.toString())
            override fun onSsoTokenCreated(ssoToken: String) = created.set(ssoToken)
        }).createSsoToken()
        val token = await(created)
        val renewed = AtomicReference<Any>()
        // Shared by both renewals; renewed holds either the new token string or the failure
        // Status.
        val callback = object : RenewSsoTokenRequest.ResponseCallback {
            override fun onSuccess(ssoToken: String) = renewed.set(ssoToken)
            override fun onFailure(status: Status) = renewed.set(status)
        }
        RenewSsoTokenRequest(repository, token, callback).renewSsoToken()
        val newToken = await(renewed)
        assertTrue(newToken is String)
        // A successful renewal hands back a token different from the one sent.
        assertNotEquals(token, newToken)
        // Cleared before the original token is renewed a second time.
        renewed.set(null)
        RenewSsoTokenRequest(repository, token, callback).renewSsoToken()
        // The first renewal spent the original token, so renewing it again fails with
        // RENEW_SSO_TOKEN_INVALID.
        assertEquals(StatusCode.RENEW_SSO_TOKEN_INVALID, (await(renewed) as Status).getStatusCode())
    }

    @Test
    fun accessCheckIsDeniedUnlessTheAccountIsPaid() {
        TestAccounts.signIn(backend, EMAIL)
        // The access check takes the gamer access token returned by the Player switch.
        val token = switchTo("Player", null).second!!.accessToken
        val denied = checkAccess(token)
        assertFalse(denied.isGranted)
        // A denial carries NEEDS_SIGNUP as its action, and no renewed gamer token reaches the user
        // agent.
        assertEquals("NEEDS_SIGNUP", denied.accessDenied!!.action)
        assertNull(renewedGamerToken.get())

        // TestMembership marks the account paid on the backend, so the same token is now granted.
        TestMembership.setPaid(backend, EMAIL, true)
        val granted = checkAccess(token)
        assertTrue(granted.isGranted)
        assertNotNull(granted.gamePurchaseInitToken)
        // A granted check also reports a renewed gamer token through onGamerAccessTokenRenewed.
        assertNotNull(renewedGamerToken.get())
    }

    companion object {
        /**
         * The account every test signs in: password secret-1, profiles Player, Kid and Guarded,
         * the last with PIN 1234.
         */
        private const val EMAIL = "player@test.example"
    }
}
