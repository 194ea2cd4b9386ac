/*
 * Binds the login screen: a form sub-binding plus a status group and a status message, all inside
 * a FrameLayout root inflated detached from its parent. inflate checks login_form,
 * login_status_group and login_status_message in that order and throws naming the first absent
 * one. The form view is handed to LoginFormBinding.bind as soon as it is found, before the later
 * checks.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoginLayoutBinding {
    private final FrameLayout rootView;
    public final LoginFormBinding loginForm;
    public final LinearLayout loginStatusGroup;
    public final NetflixTextView loginStatusMessage;

    private LoginLayoutBinding(FrameLayout frameLayout, LoginFormBinding loginFormBinding, LinearLayout linearLayout, NetflixTextView netflixTextView) {
        this.rootView = frameLayout;
        this.loginForm = loginFormBinding;
        this.loginStatusGroup = linearLayout;
        this.loginStatusMessage = netflixTextView;
    }

    public final FrameLayout getRootFrame() {
        return this.rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static LoginLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.login_layout, viewGroup, false);
        int i = R.id.login_form;
        // Looked up as a plain View because it is wrapped in its own binding rather than stored
        // directly.
        View loginFormView = ViewBindings.findChildViewById(inflate, i);
        if (loginFormView != null) {
            // Bound before the remaining checks, so this bind runs even when a later required view
            // is missing and inflate then throws.
            LoginFormBinding loginForm = LoginFormBinding.bind(loginFormView);
            i = R.id.login_status_group;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.login_status_message;
                NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(inflate, i);
                if (netflixTextView != null) {
                    return new LoginLayoutBinding((FrameLayout) inflate, loginForm, linearLayout, netflixTextView);
                }
            }
        }
        // i names the last ID tried, so a missing status message gives the resource name of
        // R.id.login_status_message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
