/*
 * Builds the card for a single achievement by inflating its layout into itself, and exposes
 * setters for the title and description text. init applies padding on all four sides, wrap-content
 * size and a grey background.
 */
package com.netflix.nfgsdk.internal.achievements.ui.notification.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementNotificationsBinding as AchievementNotificationBinding

internal class AchievementNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {
    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.achievement_notification_view_padding)
        setPadding(padding, padding, padding, padding)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(context.resources.getColor(R.color.grey17, context.theme))
    }

    /**
     * Initializers run in declaration order, so the layout is inflated after init has styled this
     * view; its views are attached directly under this layout.
     */
    private val binding = AchievementNotificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null value leaves the previous text in place instead of clearing it.
     */
    fun setDesc(value: String?) {
        value?.let { binding.description.text = it }
    }

    fun setTitle(value: String?) {
        value?.let { binding.title.text = it }
    }
}
