/*
 * A profile tile: it inflates its layout through a generated binding, exposes the avatar, PIN
 * lock, name and handle views as public fields for callers to fill, and presents itself to
 * accessibility services as a button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.databinding.ProfileViewBinding

class ProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Views
    lateinit var avatar: NetflixImageView
    lateinit var pinLock: NetflixImageView
    lateinit var profileName: NetflixTextView
    lateinit var profileHandle: NetflixTextView
    lateinit var profileHandleContainer: LinearLayout
    lateinit var profileHandleIcon: NetflixImageView

    /**
     * Every lateinit field is set here, so all of them are ready once the constructor returns. The
     * binding is inflated without a parent, and its root is then added to this layout.
     */
    init {
        val binding = ProfileViewBinding.inflate(LayoutInflater.from(context))

        this.avatar = binding.avatar
        this.profileName = binding.profileName
        this.profileHandle = binding.profileHandle
        this.profileHandleContainer = binding.profileHandleContainer
        this.profileHandleIcon = binding.iconHandle
        this.pinLock = binding.avatarPinLock

        this.addView(binding.root)
    }

    /**
     * Returning the Button class name makes screen readers announce the tile as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
