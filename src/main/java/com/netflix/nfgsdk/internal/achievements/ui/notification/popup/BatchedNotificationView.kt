/*
 * Builds the card shown when several achievements arrive together, using the same padding and
 * background as the single card but showing only a title. Unlike that card, init sets no layout
 * params here.
 */
package com.netflix.nfgsdk.internal.achievements.ui.notification.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementNotificationsBatchBinding as BatchedNotificationBinding

internal class BatchedNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {
    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.achievement_notification_view_padding)
        setPadding(padding, padding, padding, padding)

        setBackgroundColor(context.resources.getColor(R.color.grey17, context.theme))
    }

    private val binding = BatchedNotificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null value keeps the existing title text.
     */
    fun setTitle(value: String?) {
        value?.let { binding.title.text = it }
    }
}
