/*
 * Binds a profile chooser screen whose scrolling root holds a ConstraintLayout and a Flow helper.
 * inflate requires constraintLayoutRoot, profilesFlow and textView2, in that order, throwing with
 * the first missing ID's resource name. The text view is only checked for presence, so the binding
 * exposes two child views plus the root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class ProfilesGateLayoutBinding {
    private final NestedScrollView rootView;
    /**
     * Found under the ID constraintLayoutRoot, though it is a child of the NestedScrollView root
     * rather than the root itself.
     */
    public final ConstraintLayout constraintLayout;
    public final Flow profilesFlow;

    private ProfilesGateLayoutBinding(NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2, Flow flow) {
        this.rootView = nestedScrollView;
        this.constraintLayout = constraintLayout2;
        this.profilesFlow = flow;
    }

    public static ProfilesGateLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.profiles_gate_layout, viewGroup, false);
        int i = R.id.constraintLayoutRoot;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.profilesFlow;
            Flow flow = (Flow) ViewBindings.findChildViewById(inflate, i);
            if (flow != null) {
                i = R.id.textView2;
                // textView2 must exist, but the binding keeps no reference to it.
                if (((NetflixTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    return new ProfilesGateLayoutBinding((NestedScrollView) inflate, constraintLayout, flow);
                }
            }
        }
        // i still holds the last ID tried, so a missing profilesFlow gives a message ending in
        // that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final NestedScrollView getRootScrollView() {
        return this.rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
