/*
 * Inflates the leaderboard interstitial card, requires its three example entries and its title to
 * be present, and keeps only the title and the scroll view root in the binding. A missing required
 * view ends inflation with a NullPointerException that names that view's ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialLeaderboardCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView leaderboardCardTitle;

  private InterstitialLeaderboardCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView leaderboardCardTitle) {
    this.rootView = rootView;
    this.leaderboardCardTitle = leaderboardCardTitle;
  }

  /**
   * Same object as getRoot, typed as NestedScrollView.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root is not attached to parent; the caller adds it, and parent, which may be null, only
    // informs layout parameters.
    View root = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    int id;
    missingId: {
      // The bronze, gold and silver example views are checked in that order for presence only and
      // then dropped; if gold is missing, for instance, silver and the title are never looked up.
      id = R.id.example_leaderboard_bronze;
      NetflixTextView exampleLeaderboardBronze = ViewBindings.findChildViewById(root, id);
      if (exampleLeaderboardBronze == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_gold;
      NetflixTextView exampleLeaderboardGold = ViewBindings.findChildViewById(root, id);
      if (exampleLeaderboardGold == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_silver;
      NetflixTextView exampleLeaderboardSilver = ViewBindings.findChildViewById(root, id);
      if (exampleLeaderboardSilver == null) {
        break missingId;
      }

      // optional view, looked up without a presence check
      ViewBindings.findChildViewById(root, R.id.leaderboard_card_subtitle);

      id = R.id.leaderboard_card_title;
      NetflixTextView leaderboardCardTitle = ViewBindings.findChildViewById(root, id);
      if (leaderboardCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new InterstitialLeaderboardCardBinding((NestedScrollView) root, leaderboardCardTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
