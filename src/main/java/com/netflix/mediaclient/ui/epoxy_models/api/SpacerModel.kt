/*
 * Epoxy model for a plain view used as a spacer, whose size, visibility, click listener and
 * measuring tag are applied to the item view on each bind.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    override fun getDefaultLayout(): Int = R.layout.epoxy_basic_view

    /**
     * The model binds only itemView, so an empty anonymous holder suffices.
     */
    override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
        return object : KotlinEpoxyHolder() {}
    }

    @EpoxyAttribute
    var width: Int? = null

    @EpoxyAttribute
    var height: Int? = null

    @EpoxyAttribute
    var visibility: Int = View.VISIBLE

    @EpoxyAttribute
    var optInMeasuring: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: KotlinEpoxyHolder) {
        // Tag the item view with the opt_in_row_config_measuring flag
        holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)

        // Update visibility
        holder.itemView.visibility = visibility

        // Update width and height
        width?.let { w ->
            holder.itemView.layoutParams.width = w
        }
        // Null width or height leaves what the layout params already hold, which on a recycled
        // view may be an earlier model's value.
        height?.let { h ->
            holder.itemView.layoutParams.height = h
        }
        // Needed because changing layoutParams in place does not itself trigger a layout pass.
        holder.itemView.requestLayout()

        // A null listener removes any listener from an earlier bind.
        holder.itemView.setOnClickListener(clickListener)
    }
}
