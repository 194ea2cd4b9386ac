/*
 * Shows one achievement card in an Epoxy list, with an image, title, description, optional status
 * text, background, glow and a title row above the card. Epoxy creates the Holder, which looks up
 * the card's child views by id, then calls bind to copy the model's attributes onto those views.
 * bind sets every view on every call, including the default and hidden cases, so a recycled holder
 * never keeps state from an earlier card. unbind lets go of the image before Epoxy reuses the
 * holder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {

    @EpoxyAttribute var url : String? = null
    @EpoxyAttribute var backgroundResId : Int = 0
    @EpoxyAttribute var listTitleAbsoluteWidth : Int = 0       // 0 lets the list title wrap its content
    @EpoxyAttribute var statusText : String? = null
    @EpoxyAttribute var title : String? = null
    @EpoxyAttribute var description : String? = null

    @EpoxyAttribute var showGlowShadow : Boolean = false

    // The top title of the card, only shown when reserveListTitleSpace is set
    @EpoxyAttribute var listTitleResId : Int? = null
    // Reserves the space above the card for the listTitle; the space stays empty when no listTitleResId is set
    // Set as false to remove the listTitle entirely
    @EpoxyAttribute var reserveListTitleSpace : Boolean = false

    /**
     * Looks up each child of the achievement_card layout by id, and bind and unbind read them from
     * here.
     */
    class Holder : KotlinEpoxyHolder() {
        val glowingShadow by bindRequiredView<View>(R.id.glowing_shadow, true)
        val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, true)
        val group by bindRequiredView<View>(R.id.group, true)
        val listTitle by bindRequiredView<NetflixTextView>(R.id.list_title, true)
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
        val titleView by bindRequiredView<NetflixTextView>(R.id.title, true)
        val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, true)
        val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, true)
    }

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null or blank URL clears the image rather than skipping it, so a reused view does not
        // go on showing the previous card's picture.
        url.let {
            if (it.isNullOrBlank()) {
                holder.imageView.clearImage()
            } else {
                holder.imageView.showImage(it)
            }
        }
        holder.titleView.text = title
        holder.descriptionView.text = description
        // Only null hides the status view, using GONE so it takes no space; an empty string still
        // leaves it VISIBLE.
        holder.statusTextView.visibility = if (statusText == null) View.GONE else View.VISIBLE
        holder.statusTextView.text = statusText
        // With the default backgroundResId of 0, setBackgroundResource removes any background left
        // by an earlier card.
        holder.group.setBackgroundResource(backgroundResId)

        // Both branches set the glow background and the stroke colour, so turning showGlowShadow
        // off on a reused view also removes its glow.
        if (showGlowShadow) {
            holder.glowingShadow.setBackgroundResource(R.drawable.achievement_card_glow)
            holder.card.setStrokeColor(ContextCompat.getColor(holder.card.context, R.color.achievement_card_glow_stroke))
        } else {
            holder.glowingShadow.setBackgroundResource(0)
            holder.card.setStrokeColor(ContextCompat.getColor(holder.card.context, R.color.achievement_card_stroke))
        }

        // There are three outcomes: reserve plus resId shows the text, reserve without resId keeps
        // the row's space but INVISIBLE, and no reserve makes the row GONE.
        if (reserveListTitleSpace) {
            if (listTitleResId != null) {
                holder.listTitle.text = holder.listTitle.resources.getString(listTitleResId ?: 0)
                holder.listTitle.visibility = View.VISIBLE
            } else {
                holder.listTitle.visibility = View.INVISIBLE
            }
        } else {
            holder.listTitle.visibility = View.GONE
        }

        // The width is set on every bind, so a card with width 0 gets WRAP_CONTENT back even if
        // the view last held a fixed width such as 300.
        if (listTitleAbsoluteWidth != 0) {
            holder.listTitle.layoutParams.width = listTitleAbsoluteWidth
        } else {
            holder.listTitle.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun unbind(holder: Holder) {
        // The image view is released before super.unbind, while the holder still belongs to this
        // model.
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }
}
