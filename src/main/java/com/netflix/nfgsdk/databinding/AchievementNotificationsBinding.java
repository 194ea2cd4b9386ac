/*
 * Binds the views of an achievement notification layout that is inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. The inflate factory
 * checks three child IDs in order, keeps the two text views, and throws naming the first missing
 * ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class AchievementNotificationsBinding {
    private final View rootView;
    public final TextView description;
    public final TextView title;

    /**
     * Private, so instances come only from inflate, after every required view has been found.
     */
    private AchievementNotificationsBinding(View view, TextView textView, TextView textView2) {
        this.rootView = view;
        this.description = textView;
        this.title = textView2;
    }

    public static AchievementNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a parent and no attach flag, the layout is added to viewGroup, which is why the
        // lookups below search viewGroup rather than a returned view.
        layoutInflater.inflate(R.layout.achievement_notifications, viewGroup);
        int i = R.id.desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, i);
        if (textView != null) {
            i = R.id.title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
            if (textView2 != null) {
                i = R.id.trophy_icon;
                // The trophy icon must exist but is not stored in the binding.
                if (((NetflixImageView) ViewBindings.findChildViewById(viewGroup, i)) != null) {
                    return new AchievementNotificationsBinding(viewGroup, textView, textView2);
                }
            }
        }
        // i still holds the ID being checked when a lookup fails, so a missing title gives the
        // resource name of R.id.title.
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }

    public final View getRoot() {
        return this.rootView;
    }
}
