/*
 * Wraps an already inflated card view and its count text view so callers can reach both through
 * fields; bind is the only way to build an instance, and it fails at once when the count view is
 * absent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCountGroupBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  public final MaterialCardView achievementCountGroup;

  private AchievementCountGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull NetflixTextView achievementCount,
      @NonNull MaterialCardView achievementCountGroup) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountGroup = achievementCountGroup;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementCountGroupBinding bind(@NonNull View rootView) {
    // If achievement_count is not found under the root, the exception message carries that ID's
    // full resource name.
    int id = R.id.achievement_count;
    NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
    if (achievementCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The group field is the root itself, taken by a cast rather than a lookup; a root that is not
    // a card view throws ClassCastException here.
    MaterialCardView achievementCountGroup = (MaterialCardView) rootView;

    return new AchievementCountGroupBinding((MaterialCardView) rootView, achievementCount,
        achievementCountGroup);
  }
}
