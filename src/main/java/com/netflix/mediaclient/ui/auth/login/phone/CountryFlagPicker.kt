/*
 * A horizontal layout holding a single flag image. updateFlag loads that image with Glide from the
 * URL that CountryFlagUtils gives for a country code. To accessibility services the view reports
 * itself as a Button and has a fixed content description.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CountryFlagPickerBinding

class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private var binding: CountryFlagPickerBinding = CountryFlagPickerBinding.inflate(
            LayoutInflater.from(context),
            this,
    )
    private val flagImage: NetflixImageView = binding.flagImage
    /**
     * Screen readers announce the picker as a button, not as a plain layout.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Each call starts a new Glide load into the same image view, and Glide replaces any earlier
     * request for that view.
     */
    fun updateFlag(countryCode: String) {
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            .into(flagImage)
    }

    init {
        orientation = HORIZONTAL
        // These wrap-content params are set at construction. Params the parent assigns later
        // override them.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        contentDescription = context.getString(R.string.accessibility_country_code)
    }
}
