/*
 * Epoxy model that shows a single text view, either from a string resource or from raw text, with
 * optional click handling, tappable links and a sticky flag exposed through StickyHeader. Epoxy
 * generates the concrete subclass from the @EpoxyAttribute fields. bind copies those attributes
 * onto the holder's view, and unbind clears the click listener.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
    override fun getDefaultLayout() = R.layout.epoxy_text_model

    @EpoxyAttribute
    private var sticky = false

    override fun isSticky() = sticky

    override fun setSticky(value: Boolean) {
        sticky = value
    }

    @EpoxyAttribute
    var linksClickable = false

    @EpoxyAttribute
    var text: CharSequence? = null

    @EpoxyAttribute
    var stringId = -1

    /**
     * DoNotHash leaves the listener out of the model's hash, so a new listener instance alone does
     * not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        // A positive string resource id takes precedence over the plain text
        holder.textView.text = if (stringId > 0) {
            holder.textView.resources.getString(stringId)
        } else {
            text
        }
        holder.textView.setOnClickListener(onClick)
        holder.textView.isFocusable = true
        // LinkMovementMethod makes link spans in the text respond to taps. Setting null removes it
        // from a recycled view that had links enabled before.
        holder.textView.movementMethod = if (linksClickable) {
            LinkMovementMethod.getInstance()
        } else {
            null
        }
    }

    override fun unbind(holder: Holder) {
        holder.textView.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var textView: NetflixTextView

        override fun onViewBound(itemView: View) {
            // Looks up R.id.text inside the bound view and falls back to the root itself when the
            // layout is only that view. If neither is a NetflixTextView, the cast throws.
            textView = (itemView.findViewById<NetflixTextView>(R.id.text)) ?: (itemView as NetflixTextView)
        }
    }
}
