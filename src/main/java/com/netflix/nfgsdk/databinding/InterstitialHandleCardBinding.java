/*
 * Inflates the interstitial handle card layout against a parent without attaching it, then binds
 * its title and its nested profile section. The profile section is a sub-layout whose own children
 * are bound by ProfileViewBinding. This binding therefore carries that nested binding rather than
 * a single view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class InterstitialHandleCardBinding {
  private final NestedScrollView rootView;

  public final NetflixTextView handleCardTitle;

  public final ProfileViewBinding profileAvatar;

  private InterstitialHandleCardBinding(NestedScrollView rootView,
      NetflixTextView handleCardTitle, ProfileViewBinding profileAvatar) {
    this.rootView = rootView;
    this.handleCardTitle = handleCardTitle;
    this.profileAvatar = profileAvatar;
  }

  /**
   * Returns the same object as getRoot, typed as the scroll view so callers need no cast.
   */
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static InterstitialHandleCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false means the parent only supplies layout parameters, so the caller must add
    // getRoot() to a container itself.
    View root = inflater.inflate(R.layout.interstitial_handle_card, parent, false);
    // The subtitle is optional: it is looked up but not required.
    ViewBindings.findChildViewById(root, R.id.handle_card_subtitle);
    int id;
    missingId: {
      id = R.id.handle_card_title;
      NetflixTextView handleCardTitle = (NetflixTextView) ViewBindings.findChildViewById(root, id);
      if (handleCardTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(root, id);
      if (profileAvatar == null) {
        break missingId;
      }
      // If any child inside the profile section is missing, ProfileViewBinding.bind throws with
      // that inner id; the section's root must also be a ConstraintLayout.
      ProfileViewBinding binding_profileAvatar = ProfileViewBinding.bind(profileAvatar);

      return new InterstitialHandleCardBinding((NestedScrollView) root, handleCardTitle,
          binding_profileAvatar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
