/*
 * Binds a reCAPTCHA disclaimer layout that is inflated directly into the caller's parent, making
 * that parent the binding's root. Both the info text and the button are required; inflate looks
 * them up in order and throws naming whichever is first absent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class RecaptchaDisclaimerBinding {
    private final View rootView;
    public final NetflixTextView recaptchaInfo;
    public final NetflixTextButton recaptchaNotbot;

    private RecaptchaDisclaimerBinding(View view, NetflixTextView netflixTextView, NetflixTextButton netflixTextButton) {
        this.rootView = view;
        this.recaptchaInfo = netflixTextView;
        this.recaptchaNotbot = netflixTextButton;
    }

    public static RecaptchaDisclaimerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The two-argument inflate attaches the layout to viewGroup, so viewGroup must be non-null
        // and the children are searched there.
        layoutInflater.inflate(R.layout.recaptcha_disclaimer, viewGroup);
        int i = R.id.recaptcha_info;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
        if (netflixTextView != null) {
            i = R.id.recaptcha_notbot;
            NetflixTextButton netflixTextButton = (NetflixTextButton) ViewBindings.findChildViewById(viewGroup, i);
            if (netflixTextButton != null) {
                // The parent is stored as root, so getRoot returns viewGroup itself.
                return new RecaptchaDisclaimerBinding(viewGroup, netflixTextView, netflixTextButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }

    public final View getRoot() {
        return this.rootView;
    }
}
