/*
 * Binds a web-page screen made of a toolbar, a view flipper and a WebView, inflated with no parent
 * at all. inflate requires four views in order, centered_logo, externalWebView, flipper and
 * web_toolbar, and throws naming the first one absent; the logo is only checked, not kept. This
 * factory takes no ViewGroup, so the caller places getRoot() wherever it needs.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class ExternalWebBinding {
    private final LinearLayout rootView;
    public final SafeViewFlipper flipper;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * Arguments come in web view, flipper, toolbar order, which differs from the field declaration
     * order; the call in inflate follows this signature.
     */
    private ExternalWebBinding(LinearLayout linearLayout, WebView webView2, SafeViewFlipper safeViewFlipper, Toolbar toolbar2) {
        this.rootView = linearLayout;
        this.webView = webView2;
        this.flipper = safeViewFlipper;
        this.toolbar = toolbar2;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static ExternalWebBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root's layout_ attributes are not turned into layout parameters,
        // so whoever attaches the root must supply its own.
        View inflate = layoutInflater.inflate(R.layout.external_web, (ViewGroup) null, false);
        int i = R.id.centered_logo;
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.externalWebView;
            WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, i);
            if (webView2 != null) {
                i = R.id.flipper;
                SafeViewFlipper safeViewFlipper = (SafeViewFlipper) ViewBindings.findChildViewById(inflate, i);
                if (safeViewFlipper != null) {
                    i = R.id.web_toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
                    if (toolbar != null) {
                        return new ExternalWebBinding((LinearLayout) inflate, webView2, safeViewFlipper, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
