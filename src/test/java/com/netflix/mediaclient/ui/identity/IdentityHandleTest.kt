package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.ScreensBackend.Companion.idleUntil
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The handle screen's view model against the stand-in backend: a free handle checks Ok and is set. The repository is
 * IdentityRepositoryImpl's requests on the signed-in user agent (the platform provider it waits on is not joined yet).
 */
@RunWith(RobolectricTestRunner::class)
class IdentityHandleTest {
    private val net = ScreensBackend(RuntimeEnvironment.getApplication())
    private val userAgent = net.userAgent()
    private val repository = object : IdentityRepository {
        override suspend fun checkHandleAvailability(handle: String) = CheckHandleAvailabilityRequest(userAgent, handle).checkAvailability()
        override fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit) = onResponse(CommonStatus.OK, emptyList(), null)
        override suspend fun setHandle(handle: String) = SetHandleRequest(userAgent, handle).execute()
    }

    @After
    fun tearDown() = net.stop()

    @Test
    fun freeHandleIsCheckedAndSet() {
        val viewModel = IdentityViewModel(repository)
        val events = mutableListOf<IdentityViewModel.Event>()
        viewModel.uiEvents.observeForever { events += it }

        viewModel.checkHandleAvailability("new_player")
        idleUntil { events.isNotEmpty() }
        assertEquals(HandleStatus.Ok, (events.single() as IdentityViewModel.Event.HandleAvailabilityResult).status?.status)

        viewModel.setHandle("new_player")
        idleUntil { events.size == 2 }
        val set = events[1] as IdentityViewModel.Event.SetHandleResult
        assertEquals(HandleStatus.Ok, set.status?.status)
        assertEquals("new_player", set.status?.handle?.fullHandle)
    }
}
