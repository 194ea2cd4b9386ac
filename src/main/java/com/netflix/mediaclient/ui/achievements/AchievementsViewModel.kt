/*
 * Turns the repository's achievement stream into LiveData through one shared StateFlow.
 * fetchAchievements splits every emission into all, unlocked and locked lists, and
 * fetchAchievementCount reduces it to unlocked and total counts. Each call launches a collector in
 * viewModelScope that runs until the view model is cleared, so a second call adds another
 * collector and each emission is then posted twice.
 */
package com.netflix.mediaclient.ui.achievements

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.achievements.uiInfra.api.AchievementsQuery
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.AchievementUnlock as AchievementStatus
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * [AchievementsViewModel] exposes the achievements from [AchievementsRepo] as all, unlocked and
 * locked lists, together with the unlocked/total count.
 */
class AchievementsViewModel(
    achievementsRepo: AchievementsRepo
) : ViewModel() {
    val navigateTo: SingleLiveEvent<Event> = SingleLiveEvent()

    var currentProfile: UserProfile? = null

    sealed class Event {
        object Loading : Event()
        object ShowNoNetworkConnectivity : Event()
        object ShowTokenError : Event()
        object Close : Event()
    }

    /**
     * Asks the repository for both unlocked and locked items. The flow stays subscribed upstream
     * for 5 seconds after the last collector stops, and it starts as an empty list, so the first
     * value a collector sees may be empty.
     */
    private val achievements: StateFlow<List<Achievement>> = achievementsRepo.achievements(AchievementsQuery(listOf(AchievementFilter.Unlocked, AchievementFilter.Locked)))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()) // Convert Flow to StateFlow

    private val authAchievements = MutableLiveData<AchievementsState>()
    val allAchievements: LiveData<AchievementsState> = authAchievements

    private val serverAchievements = MutableLiveData<AchievementsState>()
    val unlockedAchievements: MutableLiveData<AchievementsState> = serverAchievements

    private val localAchievements = MutableLiveData<AchievementsState>()
    val lockedAchievements: MutableLiveData<AchievementsState> = localAchievements

    val achievementCount: MutableLiveData<AchievementCount> = MutableLiveData<AchievementCount>()

    /**
     * Posts an AchievementCount on every emission. With 10 achievements of which 3 are Unlocked it
     * posts AchievementCount(3, 10), and the initial empty list posts (0, 0).
     */
    fun fetchAchievementCount() {
        viewModelScope.launch {
            achievements.collect { data ->
                val serverCount = data.filter { (it.status() is AchievementStatus.Unlocked) }.size
                achievementCount.postValue(AchievementCount(serverCount, data.size))
            }
        }
    }

    fun fetchAchievements() {
        // Loading is posted before collection starts, so observers get it before any list.
        navigateTo.postValue(Event.Loading)
        viewModelScope.launch {
            achievements.collect { data ->
                Log.d("*****", "fetchAchievements: $data")
                // Sorting uses Achievement's own ordering, and both filtered lists are taken from
                // this sorted list, so they keep the same order.
                val achievementsData = AchievementsState(data.sorted())
                authAchievements.postValue(achievementsData)
                serverAchievements.postValue(
                    AchievementsState(
                        achievementsData.achievements.filter { (it.status() is AchievementStatus.Unlocked) }
                    )
                )
                // An item whose status matches neither check appears only in the all list.
                lockedAchievements.postValue(
                    AchievementsState(
                        achievementsData.achievements.filter { (it.status() is AchievementStatus.Locked) }
                    )
                )
            }
        }
    }

    fun handleNoNetworkConnectivity() {
        navigateTo.postValue(Event.ShowNoNetworkConnectivity)
    }

    companion object : LogTag("AchievementsViewModel")
}
