/*
 * Builds a typed holder for the achievements screen, inflated from a layout without attaching it
 * to the parent. inflate walks the IDs in a fixed order: four views are required and any missing
 * one aborts with an exception naming it, while both list titles and all three recycler views are
 * looked up but may come back null. The list-title views are wrapped through ListTitleBinding.bind
 * only when present. The root scroll view is exposed both through getRootScrollView and, as a
 * plain View, through getRoot.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class AchievementsFragmentBinding {
    private final NestedScrollView rootView;
    public final NetflixTextView achievementCount;
    public final EpoxyRecyclerView allAchievementsRecyclerView;
    public final NetflixImageView backButton;
    /**
     * Null when the layout has no list_title_locked view; the same holds for listTitleUnlocked and
     * all three recycler-view fields, so callers must check before use.
     */
    public final ListTitleBinding listTitleLocked;
    public final ListTitleBinding listTitleUnlocked;
    public final EpoxyRecyclerView lockedAchievementsRecyclerView;
    public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

    private AchievementsFragmentBinding(NestedScrollView nestedScrollView, NetflixTextView achievementCount2, EpoxyRecyclerView allAchievementsRecyclerView2, NetflixImageView backButton2, ListTitleBinding listTitleLocked2, ListTitleBinding listTitleUnlocked2, EpoxyRecyclerView lockedAchievementsRecyclerView2, EpoxyRecyclerView unlockedAchievementsRecyclerView2) {
        this.rootView = nestedScrollView;
        this.achievementCount = achievementCount2;
        this.allAchievementsRecyclerView = allAchievementsRecyclerView2;
        this.backButton = backButton2;
        this.listTitleLocked = listTitleLocked2;
        this.listTitleUnlocked = listTitleUnlocked2;
        this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView2;
        this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView2;
    }

    public static AchievementsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: viewGroup only supplies layout parameters, and the caller decides
        // when to add the returned root.
        View inflate = layoutInflater.inflate(R.layout.achievements_fragment, viewGroup, false);
        // i tracks the ID of the required view being checked, so the exception at the end reports
        // that exact resource name, for example achievement_count if this first lookup fails.
        int i = R.id.achievement_count;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(inflate, i);
        if (netflixTextView != null) {
            // Recycler views and list titles are optional and may be null.
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.all_achievements_recycler_view);
            i = R.id.back_button;
            NetflixImageView netflixImageView = (NetflixImageView) ViewBindings.findChildViewById(inflate, i);
            if (netflixImageView != null) {
                i = R.id.centered_logo;
                // centered_logo is required but not kept in the binding.
                if (((NetflixImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    View lockedTitleView = ViewBindings.findChildViewById(inflate, R.id.list_title_locked);
                    // The null guard is needed because bind throws on a null view instead of
                    // returning null.
                    ListTitleBinding lockedTitle = lockedTitleView != null ? ListTitleBinding.bind(lockedTitleView) : null;
                    View unlockedTitleView = ViewBindings.findChildViewById(inflate, R.id.list_title_unlocked);
                    ListTitleBinding unlockedTitle = unlockedTitleView != null ? ListTitleBinding.bind(unlockedTitleView) : null;
                    EpoxyRecyclerView lockedRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.locked_achievements_recycler_view);
                    i = R.id.title;
                    // The title text view is likewise only checked for presence.
                    if (((NetflixTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        EpoxyRecyclerView unlockedRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.unlocked_achievements_recycler_view);
                        return new AchievementsFragmentBinding((NestedScrollView) inflate, netflixTextView, epoxyRecyclerView, netflixImageView, lockedTitle, unlockedTitle, lockedRecyclerView, unlockedRecyclerView);
                    }
                }
            }
        }
        // Reached only when one of the four required lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final NestedScrollView getRootScrollView() {
        return this.rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
