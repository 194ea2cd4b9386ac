/*
 * Epoxy model that binds an image URL, optional background colour, accessibility text and click
 * listener onto a NetflixImageView, and resets the view on unbind so recycled holders start clean.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

/**
 * Basic epoxy model for displaying a background image
 */
@EpoxyModelClass
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.epoxy_image_url_model

    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    var backgroundColor: Int? = null

    @EpoxyAttribute
    var contentDescription: CharSequence? = null

    /**
     * DoNotHash keeps the listener out of Epoxy's model diffing, so a new listener instance alone
     * does not rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        // A null or blank URL clears the image and leaves the background untouched; otherwise the
        // background is the colour, or none when backgroundColor is null.
        url.let {
            if (!it.isNullOrBlank()) {
                holder.imageView.showImage(it)
                holder.imageView.background = backgroundColor?.let(::ColorDrawable)
            } else {
                holder.imageView.clearImage()
            }
        }

        holder.imageView.contentDescription = contentDescription
        // The listener is attached only with a description; without one the view is hidden from
        // accessibility and relies on unbind having cleared any earlier listener.
        contentDescription?.let {
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            holder.imageView.setOnClickListener(onClick)
        } ?: run {
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        val imageView: NetflixImageView by bindRequiredView(R.id.image, true)
    }
}
