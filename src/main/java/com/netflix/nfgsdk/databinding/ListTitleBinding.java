/*
 * Wraps a layout whose root is itself the title text view, so rootView and title refer to one
 * object. bind throws a NullPointerException for a null view, and the cast fails for a view that
 * is not a NetflixTextView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class ListTitleBinding {
    private final NetflixTextView rootView;
    public final NetflixTextView title;

    private ListTitleBinding(NetflixTextView netflixTextView, NetflixTextView netflixTextView2) {
        this.rootView = netflixTextView;
        this.title = netflixTextView2;
    }

    public static ListTitleBinding bind(View view) {
        if (view != null) {
            NetflixTextView netflixTextView = (NetflixTextView) view;
            return new ListTitleBinding(netflixTextView, netflixTextView);
        }
        throw new NullPointerException("rootView");
    }

    public final View getRoot() {
        return this.rootView;
    }
}
