/*
 * Custom ConstraintLayout holding the profile avatar and a welcome header, which slides down into
 * view and back up out of it. Setting userAgent records the current profile guid for a logged-in
 * user and fills the avatar and header from the current profile. Each time the window becomes
 * visible, the view checks the agent again. After logout it removes itself from its parent; when
 * the profile guid has changed, it refreshes and expands again with the welcome message. The init
 * block inflates the layout, starts the view gone and fixes the hidden offset that expand uses.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.util.ActivityUtils
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.msl.client.locale.LocaleRepositories
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.GamesMenuLayoutBinding
import java.util.Locale

class GamesMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The guid is recorded only for a logged-in user, so a later visibility check compares against
     * null and refreshes once the user logs in.
     */
    var userAgent: UserAgent? = null
        set(userAgent) {
            field = userAgent
            if (userAgent != null) {
                if (userAgent.isUserLoggedIn) {
                    currentProfileGuid = userAgent.currentProfileGuid
                }
                val currentProfile = userAgent.currentProfile
                if (currentProfile != null) {
                    updateView(currentProfile)
                }
            }
        }
    var avatar: ImageView
    private var currentProfileGuid: String? = null
    private var gamesMenuLayout: View
    private val hiddenTranslationY: Float
    private var messageHeader: TextView

    /**
     * Moves up by the view's full height, ending just above its resting spot. A running expand is
     * cancelled first, and the anticipate curve with tension 2 dips slightly down before rising.
     */
    fun collapse(onAnimationEnd: () -> Unit) {
        this.animate().cancel()
        this.animate()
            .translationY(height * -1f)
            .setInterpolator(
                AnticipateInterpolator(
                    INTERPOLATOR_ANIMATION_TENSION
                )
            )
            .setDuration(300)
            .withEndAction {
                // The view is already GONE when the callback runs, so the popup hides content that
                // is no longer visible.
                visibility = View.GONE
                onAnimationEnd()
            }
            .start()
    }

    // Slides the menu in from above its current position
    fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // The current translationY is taken as the resting position, and the view then jumps to
        // hiddenTranslationY and animates back. For example, resting at 0 at density 2.0, it
        // starts at -200px and overshoots slightly past 0 before settling.
        val targetTranslationY = this.translationY
        this.translationY = hiddenTranslationY
        this.visibility = View.VISIBLE
        avatar.visibility = View.VISIBLE
        if (showWelcomeMessage) {
            messageHeader.visibility = View.VISIBLE
            // The header hides again after ANIMATE_COLLAPSE_TIME_MS (3000 ms), independent of the
            // 300 ms slide.
            postDelayed({ messageHeader.visibility = View.GONE }, ANIMATE_COLLAPSE_TIME_MS)
        } else {
            messageHeader.visibility = View.GONE
        }
        this.animate().cancel()
        this.animate()
            .translationY(targetTranslationY)
            .setInterpolator(OvershootInterpolator(INTERPOLATOR_ANIMATION_TENSION))
            .setDuration(if (animate) 300 else 0)
            .start()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log.d(TAG, "onWindowVisibilityChanged: $visibility ${visibility == View.VISIBLE}")
        if (visibility == View.VISIBLE) {
            userAgent?.also { userAgent ->
                if (!userAgent.isUserLoggedIn) {
                    (parent as? ViewGroup)?.removeView(this)
                } else if (userAgent.currentProfileGuid != currentProfileGuid) {
                    userAgent.currentProfile?.let { userProfile ->
                        currentProfileGuid = userAgent.currentProfileGuid
                        updateView(userProfile)
                        expand(true)
                    }
                }
            }
        }
    }

    private fun updateView(user: UserProfile) {
        try {
            // Returns early because Glide rejects loads into a destroyed activity.
            if (ActivityUtils.isFinishingOrDestroyed(context)) {
                Log.w(TAG, "updateView: activity finishing or destroyed")
                return
            }
            context?.let {
                Glide.with(it)
                    .load(user.avatarUrl)
                    .into(avatar)
                // The header is resolved against the app's chosen locale rather than the device
                // configuration, using resources built for that locale.
                val locale = LocaleRepositories.getUserLocaleRepository(it).currentAppLocale.toLocale()
                val localizedResources = localizedResources(it, locale)
                messageHeader.text = Html.fromHtml(
                    localizedResources.getString(
                        R.string.welcome_header,
                        user.profileName?.let { name -> TextUtils.htmlEncode(name) }
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
                // Mirrors the header so that accessibility services read the welcome text.
                gamesMenuLayout.contentDescription = messageHeader.text
            }
        } catch (ex: Exception) {
            Log.e(TAG, "updateView: $ex")
        }
    }

    private fun localizedResources(context: Context, locale: Locale?): Resources {
        // Copies this view's configuration first, so setLocale does not change the live one.
        val configuration: Configuration = Configuration(this.getResources().getConfiguration())
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).getResources()
    }

    companion object {
        const val TAG = "GamesMenuView"

        const val ANIMATE_COLLAPSE_TIME_MS: Long = 3000

        const val INTERPOLATOR_ANIMATION_TENSION = 2f
    }

    init {
        val binding = GamesMenuLayoutBinding.inflate(LayoutInflater.from(context))

        this.id = R.id.netflix_menu_view
        avatar = binding.profileIconImageView
        avatar.clipToOutline = true
        gamesMenuLayout = binding.gamesMenuLayout
        messageHeader = binding.messageHeader
        // 5dp converted to pixels and truncated to a whole pixel, used as elevation above sibling
        // views.
        translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()

        visibility = View.GONE
        // The hidden position is 100dp above rest, truncated to whole pixels. At density 2.625,
        // 262.5 becomes -262.
        hiddenTranslationY = -TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            100f,
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()

        // The binding was inflated without a parent, so its root is attached here as this view's
        // child.
        addView(binding.root)
    }
}
