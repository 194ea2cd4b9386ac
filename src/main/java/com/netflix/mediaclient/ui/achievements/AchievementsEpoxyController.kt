/*
 * Builds the Epoxy list of achievement cards from an AchievementsState, grouping consecutive
 * achievements that share an unlock status. buildModels first calls buildSpacers to find where
 * each same-status run starts and how wide it is in pixels. For every achievement it then emits a
 * spacer before each run except the first, followed by a card. The card's status text, background,
 * list title and glow depend on the status and on the recent-id set. Models are built on a
 * background handler, except under Robolectric, where the main thread is used.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementUnlock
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

    /**
     * Formats as full month name, unpadded day and four-digit year in the device's default locale,
     * and is used only for unlocked achievements that have an unlock date.
     */
    private val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

    override fun buildModels(data: AchievementsState) {
        // Converts a fixed 154dp card width to pixels using the system display metrics rather than
        // the context's, so run widths come out in pixels; at density 2.0 this is 308.
        val locationToSpacerWidth = buildSpacers(
                data.achievements,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 154f, Resources.getSystem().displayMetrics).toInt()
        )
        data.achievements.forEachIndexed { index, achievement ->
            if (locationToSpacerWidth[index] != null && index > 0) {
                val spacerBuilder: SpacerModelBuilder = SpacerModel_()
                // The spacer id is derived from the achievement id so it stays stable and distinct
                // from the card id; duplicate achievement ids would produce duplicate model ids.
                spacerBuilder.id("achievement-card-${achievement.id}-first-item-spacer")
                spacerBuilder.width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                add(spacerBuilder as EpoxyModel<*>)
            }

            // Only the first card of a run gets a title, and only when showListTitle is set; every
            // other card gets null.
            val listTitleRes = if (showListTitle && locationToSpacerWidth[index] != null) {
                when (achievement.status()) {
                    is AchievementUnlock.Locked -> R.string.achievements_list_title_locked
                    is AchievementUnlock.Unlocked -> R.string.achievements_list_title_unlocked
                }
            } else null

            val statusText = when (val networkStatus = achievement.status()) {
                is AchievementUnlock.Unlocked -> networkStatus.unlockedDate?.let {
                    dateFormat.format(it)
                }
                else -> context.getString(R.string.achievement_card_status_locked)
            }

            // With a null set, no card shows the glow.
            val isNewlyUnlocked = recentAchievementIds?.contains(achievement.id) ?: false
            val cardBuilder: AchievementCardModelBuilder = AchievementCardModel_()
            cardBuilder.id("achievement-card-${achievement.id}")
            cardBuilder.url(achievement.iconUrl?.toString())
            cardBuilder.title(achievement.title)
            cardBuilder.description(achievement.description)

            when (achievement.status()) {
                is AchievementUnlock.Unlocked -> {
                    cardBuilder.statusText(statusText)
                    cardBuilder.backgroundResId(R.drawable.achievement_card_unlocked_background)
                }
                else -> {
                    cardBuilder.statusText(statusText)
                    cardBuilder.backgroundResId(R.drawable.achievement_card_locked_background)
                }
            }

            // The width spans the whole run, so a run of three cards at 308 px each gets 924.
            locationToSpacerWidth[index]?.let { width ->
                cardBuilder.listTitleAbsoluteWidth(width)
            }
            cardBuilder.showGlowShadow(isNewlyUnlocked)
            cardBuilder.listTitleResId(listTitleRes)
            // This is set from showListTitle for every card, whether or not that card carries a
            // title.
            cardBuilder.reserveListTitleSpace(showListTitle)
            add(cardBuilder as EpoxyModel<*>)
        }
    }

    companion object {
        // Maps the first index of each run of same-status achievements to the run's total width
        private fun buildSpacers(achievements: List<Achievement>, buildTimeCardWidth: Int): Map<Int, Int> {
            val locationToSpacerWidth = mutableMapOf<Int, Int>()
            var lastStartingIndex: Int? = null
            var previousGroupStatus: AchievementUnlock? = null
            achievements.forEachIndexed { index, achievement ->
                val networkStatus = achievement.status()
                // Statuses are compared by runtime class, so two Unlocked values with different
                // dates stay in one run. A null previous status, which only happens on the first
                // item, always starts a run.
                val shouldAddSpacer = previousGroupStatus?.let { status ->
                    networkStatus::class.java != status::class.java
                } ?: true

                if (shouldAddSpacer) {
                    // Starting a new run closes the previous one at run length times card width.
                    // For statuses Unlocked, Unlocked, Locked at width 300, index 2 stores 0 to
                    // 600.
                    lastStartingIndex?.apply { locationToSpacerWidth[this] = (index - this) * buildTimeCardWidth }
                    lastStartingIndex = index
                }
                previousGroupStatus = networkStatus
            }
            // Closes the last run; in the same example this stores 2 to 300. An empty list leaves
            // lastStartingIndex null, so the map stays empty.
            lastStartingIndex?.apply { locationToSpacerWidth[this] = (achievements.size - this) * buildTimeCardWidth }
            return locationToSpacerWidth
        }
    }

}
