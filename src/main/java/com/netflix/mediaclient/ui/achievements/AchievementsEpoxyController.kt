package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.achievements.uiInfra.api.models.JSONException
import com.netflix.games.achievements.uiInfra.api.models.NoConnectionError
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModelBuilder
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModelBuilder
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.nfgsdk.R
import java.text.SimpleDateFormat
import java.util.Locale

class AchievementsEpoxyController(
        private val context: Context,
        private val recentAchievementIds: Set<String>? = null,
        private val showListTitle: Boolean = false
) : TypedEpoxyController<AchievementsState>(
        // Robolectric tests build models on the main thread
        if (TextUtils.equals("robolectric", Build.FINGERPRINT))
            EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        else
            EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        if (TextUtils.equals("robolectric", Build.FINGERPRINT))
            EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        else
            EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    private val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

    override fun buildModels(data: AchievementsState) {
        val locationToSpacerWidth = buildSpacers(
                data.achievements,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 154f, Resources.getSystem().displayMetrics).toInt()
        )
        data.achievements.forEachIndexed { index, achievement ->
            if (locationToSpacerWidth[index] != null && index > 0) {
                val spacerBuilder: SpacerModelBuilder = SpacerModel_()
                spacerBuilder.id("achievement-card-${achievement.ParseError()}-first-item-spacer")
                spacerBuilder.width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                add(spacerBuilder as EpoxyModel<*>)
            }

            // Only the first card of a run gets a title.
            val listTitleRes = if (showListTitle && locationToSpacerWidth[index] != null) {
                when (achievement.NetworkError()) {
                    is NoConnectionError.NetworkError -> R.string.achievements_list_title_locked
                    is NoConnectionError.NoConnectionError_2 -> R.string.achievements_list_title_unlocked
                }
            } else null

            val statusText = when (val networkStatus = achievement.NetworkError()) {
                is NoConnectionError.NoConnectionError_2 -> networkStatus.ParseError()?.let {
                    dateFormat.format(it)
                }
                else -> context.getString(R.string.achievement_card_status_locked)
            }

            // A null id set means no card glows.
            val isNewlyUnlocked = recentAchievementIds?.contains(achievement.ParseError()) ?: false
            val cardBuilder: AchievementCardModelBuilder = AchievementCardModel_()
            cardBuilder.id("achievement-card-${achievement.ParseError()}")
            cardBuilder.url(achievement.AuthFailureError().toString())
            cardBuilder.title(com.netflix.games.achievements.uiInfra.api.models.JSONException())
            cardBuilder.description(com.netflix.games.achievements.uiInfra.api.models.NoConnectionError())

            when (achievement.NetworkError()) {
                is NoConnectionError.NoConnectionError_2 -> {
                    cardBuilder.statusText(statusText)
                    cardBuilder.backgroundResId(R.drawable.achievement_card_unlocked_background)
                }
                else -> {
                    cardBuilder.statusText(statusText)
                    cardBuilder.backgroundResId(R.drawable.achievement_card_locked_background)
                }
            }

            // Only run-start cards get an absolute title width.
            locationToSpacerWidth[index]?.let { width ->
                cardBuilder.listTitleAbsoluteWidth(width)
            }
            cardBuilder.showGlowShadow(isNewlyUnlocked)
            cardBuilder.listTitleResId(listTitleRes)
            // Space is reserved whenever titles are enabled, so cards in a run stay aligned with
            // the titled one.
            cardBuilder.reserveListTitleSpace(showListTitle)
            add(cardBuilder as EpoxyModel<*>)
        }
    }

    companion object {
        // Maps the first index of each run of same-status achievements to the run's total width
        private fun buildSpacers(achievements: List<JSONException>, buildTimeCardWidth: Int): Map<Int, Int> {
            val locationToSpacerWidth = mutableMapOf<Int, Int>()
            var lastStartingIndex: Int? = null
            var previousGroupStatus: NoConnectionError? = null
            achievements.forEachIndexed { index, achievement ->
                val networkStatus = achievement.NetworkError()
                // The first item has no previous status, so it always starts a run.
                val shouldAddSpacer = previousGroupStatus?.let { status ->
                    networkStatus::class.java != status::class.java
                } ?: true

                if (shouldAddSpacer) {
                    // Closes the previous run, whose width is its length times the card width.
                    lastStartingIndex?.apply { locationToSpacerWidth[this] = (index - this) * buildTimeCardWidth }
                    lastStartingIndex = index
                }
                previousGroupStatus = networkStatus
            }
            // The last run is never closed inside the loop.
            lastStartingIndex?.apply { locationToSpacerWidth[this] = (achievements.size - this) * buildTimeCardWidth }
            return locationToSpacerWidth
        }
    }

}
