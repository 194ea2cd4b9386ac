/*
 * Holds the recycler list and toolbar of a full-screen country selector dialog layout, inflated
 * detached from its parent. Both views are required; inflate checks recyclerView then toolbar and
 * throws with the resource name of whichever was absent. The root is cast to ConstraintLayout, so
 * the layout's top element must be one.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCountrySelectorTakeoverBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private DialogCountrySelectorTakeoverBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    public static DialogCountrySelectorTakeoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the new tree out of viewGroup; the caller must attach getRoot()
        // itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_country_selector_takeover, viewGroup, false);
        // Reassigned before each lookup so the message at the end names the failing ID; if the
        // toolbar is missing, i holds R.id.toolbar.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
            if (toolbar != null) {
                return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) inflate, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
