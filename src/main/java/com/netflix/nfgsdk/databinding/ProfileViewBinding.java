/*
 * Binds a profile layout, rooted in a ConstraintLayout, to its avatar, avatarPinLock image, handle
 * icon, handle text, handle container and name. It can inflate the layout itself with no parent,
 * or bind a root inflated elsewhere. InterstitialHandleCardBinding uses the second path, calling
 * bind directly for its nested profile section. Both paths end in bind, which returns only when
 * all six children are found.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class ProfileViewBinding {
  private final ConstraintLayout rootView;

  public final NetflixImageView avatar;

  public final NetflixImageView avatarPinLock;

  public final NetflixImageView iconHandle;

  public final NetflixTextView profileHandle;

  public final LinearLayout profileHandleContainer;

  public final NetflixTextView profileName;

  private ProfileViewBinding(ConstraintLayout rootView,
      NetflixImageView avatar, NetflixImageView avatarPinLock,
      NetflixImageView iconHandle, NetflixTextView profileHandle,
      LinearLayout profileHandleContainer, NetflixTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarPinLock = avatarPinLock;
    this.iconHandle = iconHandle;
    this.profileHandle = profileHandle;
    this.profileHandleContainer = profileHandleContainer;
    this.profileName = profileName;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are created for the root and it is not
   * attached; the caller sets both when adding it, and any lookup failure propagates from bind.
   */
  public static ProfileViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.profile_view, null, false));
  }

  public static ProfileViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // Lookups run in field order; a view found under an id but of the wrong type throws
      // ClassCastException at its cast, before the null check.
      NetflixImageView avatar = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_pin_lock;
      NetflixImageView avatarPinLock = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarPinLock == null) {
        break missingId;
      }

      id = R.id.icon_handle;
      NetflixImageView iconHandle = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHandle == null) {
        break missingId;
      }

      id = R.id.profile_handle;
      NetflixTextView profileHandle = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileHandle == null) {
        break missingId;
      }

      id = R.id.profile_handle_container;
      LinearLayout profileHandleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileHandleContainer == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a ConstraintLayout fails
      // only once every child has been found.
      return new ProfileViewBinding((ConstraintLayout) rootView, avatar, avatarPinLock, iconHandle,
          profileHandle, profileHandleContainer, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
