/*
 * Drives UserAgentImpl as the platform would, attached to a proxy agent repository and
 * initialized, while Apollo sends its GraphQL traffic straight to a per-test StandInBackend. The
 * collaborating agents are reflection proxies that answer by method name. The fields knownToMsl,
 * restoreData and agents let each test steer what MSL reports and which agents lookups find.
 * Callbacks land in AtomicReferences awaited by idling the main looper, so a reference must be
 * reset to null before reuse.
 */
package com.netflix.mediaclient.service.user

import android.net.ConnectivityManager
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
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.MslRestoreData
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.offline.OfflineTokenAgent
import com.netflix.nfgsdk.internal.session.GameSessionImpl
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The user agent as the platform creates it (context and dependencies, attached to the agent registry, initialized)
 * against the stand-in backend: password login lists the profiles and asks for a profile, selecting one signs in,
 * logging out signs the account out on the server.
 */
@RunWith(RobolectricTestRunner::class)
class UserAgentImplTest {
    /**
     * JUnit builds a new instance per test, so every test gets its own backend, stopped in stop().
     */
    private val backend = StandInBackend.start(0)
    private val apollo = ApolloClient.Builder().serverUrl(backend.url()).build()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Its dependency names msl, network and logging match what the agents map below supplies.
     */
    private val userAgent = UserAgentImpl(PlatformClientContext { context }, listOf("msl", "network", "logging"))

    /** Sends each operation as the given profile, else the user agent's current one. */
    private val client = object : GraphQLClient {
        // The profile header falls back from the explicit guid to the agent's current profile,
        // then to an empty string, so before any selection requests carry an empty header.
        override suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?): ApolloResponse<Q> =
            apollo.query(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid ?: userAgent.currentProfileGuid ?: "").execute()

        override suspend fun <M : Mutation.Data> mutation(operation: Mutation<M>, priority: RequestPriority, profileGuid: String?, withUserTokens: Boolean): ApolloResponse<M> =
            apollo.mutation(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid ?: userAgent.currentProfileGuid ?: "").execute()
    }

    /**
     * Builds a dynamic proxy of T that hands the method name and arguments to answer. A null
     * answer can only be returned for object return types, so boolean members such as hasProfile
     * and isReady must be answered explicitly.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Guids for which the MSL stub's hasProfile is true; empty until a test adds one.
     */
    private val knownToMsl = mutableSetOf<String>()
    /**
     * What the MSL stub's restoreData returns; null means nothing to restore.
     */
    private var restoreData: MslRestoreData? = null
    private val msl = stub<MslAgent> { name, args ->
        when (name) { "hasProfile" -> args!![0] in knownToMsl; "isReady" -> true; "restoreData" -> restoreData; else -> null }
    }
    /**
     * Mutable and read on every lookup, so tests can register further agents (OfflineTokenAgent,
     * UserAgent) after the repository stub is built.
     */
    private val agents = mutableMapOf<Class<*>, Any>(
        MslAgent::class.java to msl,
        NetworkAgent::class.java to stub<NetworkAgent> { name, _ -> if (name == "getGraphQlClient") client else null },
        LoggingAgent::class.java to stub<LoggingAgent> { _, _ -> null },
    )
    /**
     * getAgentByName resolves only msl, and each NgpStore lookup gets a new stub whose every call
     * returns null.
     */
    private val repository = stub<AgentRepository> { name, args ->
        when (name) {
            "getAgent", "findAgent" -> agents[args!![0]]
            "getAgentByName" -> if (args!![0] == "msl") msl else null
            "getNgpStoreApi", "getNgpStore" -> stub<NgpStoreApi> { _, _ -> null }
            else -> null
        }
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Up to 500 rounds of idling the main looper, reading and sleeping 10 ms. Posted callbacks run
     * only while the looper is idled, and a stale non-null value is returned at once.
     */
    private fun <T> await(ref: AtomicReference<T>): T {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            ref.get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun logInSelectAProfileAndLogOut() {
        userAgent.attach(repository)
        userAgent.initialize(null)
        // Runs any work initialize posted to the main looper before readiness is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(userAgent.isReady())
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)

        val login = AtomicReference<Status>()
        val logins = mutableListOf<Unit>()
        userAgent.addListener(object : UserStatusListener { override fun onLogin() { logins.add(Unit) } })
        // A wrong password comes first; the failed attempt must not reach the listener.
        userAgent.loginUser(LoginParams(EMAIL, "wrong-password", null, null, false, 0, null, null, null, listOf("en")), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, userId: String?, name: String?) = login.set(status)
        })
        assertFalse(await(login).isSucceeded())
        // Cleared so await waits for the second login instead of returning the first status.
        login.set(null)
        userAgent.loginUser(LoginParams(EMAIL, "secret-1", null, null, false, 0, null, null, null, listOf("en")), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, userId: String?, name: String?) = login.set(status)
        })
        assertTrue(await(login).isSucceeded())
        // Profile names in the order the backend lists them for the account.
        assertEquals(listOf("Player", "Kid", "Guarded"), userAgent.allProfiles!!.map { it.profileName })
        assertEquals("listeners told of the good login only, once", 1, logins.size)
        // Logged in but with no profile chosen, the state asks for a selection.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.userState)

        val selected = AtomicReference<Status>()
        val guid = TestAccounts.profileGuid(backend, EMAIL, "Player")
        userAgent.selectProfile(guid, null, object : UserAgentCallback {
            override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) = selected.set(status)
        })
        assertTrue(await(selected).isSucceeded())
        assertEquals(guid, userAgent.currentProfileGuid)
        assertEquals(UserAgent.UserState.SignedIn, userAgent.userState)

        // The server signs the account out; reading its success reply stops at a hidden string (LogoutSuccessAdapter),
        // so the local sign-out after it does not run.
        userAgent.logoutUser(object : UserAgentCallback {})
        // logoutUser returns before the request completes, so this polls the backend up to 400
        // times, sleeping 10 ms while the account is still signed in.
        for (i in 0 until 400) if (TestAccounts.isSignedIn(backend, EMAIL)) Thread.sleep(10)
        assertFalse(TestAccounts.isSignedIn(backend, EMAIL))
    }

    /** Logs in with the password and selects the profile (no PIN), as logInSelectAProfileAndLogOut does. */
    private fun signIn(profileName: String): String {
        // Same steps as the first test without its readiness checks; await's looper idling also
        // runs any work posted by initialize.
        userAgent.attach(repository)
        userAgent.initialize(null)
        val login = AtomicReference<Status>()
        userAgent.loginUser(LoginParams(EMAIL, "secret-1", null, null, false, 0, null, null, null, listOf("en")), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, userId: String?, name: String?) = login.set(status)
        })
        assertTrue(await(login).isSucceeded())
        val guid = TestAccounts.profileGuid(backend, EMAIL, profileName)
        assertTrue(select(guid).isSucceeded())
        return guid
    }

    private fun select(guid: String): Status {
        val selected = AtomicReference<Status>()
        userAgent.selectProfile(guid, null, object : UserAgentCallback {
            override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) = selected.set(status)
        })
        return await(selected)
    }

    /** Offline, a profile switch needs the profile's MSL user id token. */
    @Test
    fun offlineSwitchWithAndWithoutTheUserIdToken() {
        val guid = signIn("Player")
        // Clearing the shadow's active network makes the device look offline to anything reading
        // ConnectivityManager.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Selecting the signed-in profile again fails while the MSL stub's hasProfile is false for
        // it.
        assertEquals(StatusCode.MSL_SWITCH_PROFILE_FAILED, select(guid).getStatusCode())
        // Now hasProfile answers true for this guid, and the same offline switch succeeds.
        knownToMsl.add(guid)
        assertTrue(select(guid).isSucceeded())
        assertEquals(UserAgent.UserState.SignedIn, userAgent.userState)
    }

    /** The MSL logout signs out at once and drops the offline token (the checks that store it: UserAgentRequestsTest). */
    @Test
    fun mslLogoutDropsTheOfflineToken() {
        signIn("Player")
        // A real game session on the application context, with the user agent as its dependency.
        val session = GameSessionImpl({ context }, listOf(UserAgent.NAME)) { null }
        // Every agent lookup from the session resolves to the user agent under test.
        session.attach(stub<AgentRepository> { name, _ -> if (name == "getAgent" || name == "findAgent") userAgent else null })
        // Registered so the user agent finds the session when it looks up OfflineTokenAgent.
        agents[OfflineTokenAgent::class.java] = session
        PreferenceUtils.putString(context, "pref_ngp_offlinetoken", "token")

        userAgent.requestMslLogout()
        // Checked with no looper idling, so the sign-out and the token removal happen before
        // requestMslLogout returns.
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
        assertNull(PreferenceUtils.getString(context, "pref_ngp_offlinetoken", null))
    }

    /** A new user agent started on the stored user data, as at a cold start. */
    private fun coldStart(): UserAgentImpl {
        // Same application context, so it starts from the preferences the earlier sign-in wrote;
        // only msl is a dependency here.
        val agent = UserAgentImpl(PlatformClientContext { context }, listOf("msl"))
        agents[UserAgent::class.java] = agent
        agent.attach(repository)
        agent.initialize(null)
        for (i in 0 until 500) if (!agent.isReady()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(agent.isReady())
        return agent
    }

    /** A stored user that MSL does not know is recovered at start with MSL's re-authorization data, else logged out. */
    @Test
    fun coldStartRestoresTheLastUserOnlyWithRestoreData() {
        val guid = signIn("Player")
        // Restore data naming the signed-in guid; knownToMsl stays empty, so only this data can
        // recover the stored user.
        restoreData = MslRestoreData(guid, "crypto-keys", "hmac-keys")
        val restored = coldStart()
        assertEquals(guid, restored.currentProfileGuid)
        assertEquals(UserAgent.UserState.SignedIn, restored.userState)

        // Without restore data the next cold start logs the stored user out and removes the stored
        // current profile id.
        restoreData = null
        assertEquals(UserAgent.UserState.NotSignedIn, coldStart().userState)
        assertNull(PreferenceUtils.getString(context, "useragent_current_profile_id", null))
    }

    companion object {
        private const val EMAIL = "player@test.example"
    }
}
