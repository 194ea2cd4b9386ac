/*
 * Inflates the social interstitial card, checks that its invite, online, play, subtitle and title
 * views exist in that order, and keeps only the title plus the scroll view root. The first missing
 * view stops inflation with a NullPointerException that names its ID.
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

public final class InterstitialSocialCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView socialCardTitle;

  private InterstitialSocialCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView socialCardTitle) {
    this.rootView = rootView;
    this.socialCardTitle = socialCardTitle;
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
  public static InterstitialSocialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root is returned unattached; parent may be null and serves only for layout parameters.
    View root = inflater.inflate(R.layout.interstitial_social_card, parent, false);
    int id;
    missingId: {
      // The invite, online, play and subtitle views are checked here but not stored, so the
      // binding exposes only socialCardTitle.
      id = R.id.social_card_invite;
      NetflixTextView socialCardInvite = ViewBindings.findChildViewById(root, id);
      if (socialCardInvite == null) {
        break missingId;
      }

      id = R.id.social_card_online;
      NetflixTextView socialCardOnline = ViewBindings.findChildViewById(root, id);
      if (socialCardOnline == null) {
        break missingId;
      }

      id = R.id.social_card_play;
      NetflixTextView socialCardPlay = ViewBindings.findChildViewById(root, id);
      if (socialCardPlay == null) {
        break missingId;
      }

      id = R.id.social_card_subtitle;
      NetflixTextView socialCardSubtitle = ViewBindings.findChildViewById(root, id);
      if (socialCardSubtitle == null) {
        break missingId;
      }

      id = R.id.social_card_title;
      NetflixTextView socialCardTitle = ViewBindings.findChildViewById(root, id);
      if (socialCardTitle == null) {
        break missingId;
      }

      return new InterstitialSocialCardBinding((NestedScrollView) root, socialCardTitle);
    }
    // id holds the lookup that failed, for example social_card_play if invite and online were
    // found but play was not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
