/*
 * Inflates the games menu layout with no parent, checks that its header text and profile icon
 * views exist, and returns a binding that holds them together with the root constraint layout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class GamesMenuLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gamesMenuLayout;

  @NonNull
  public final TextView messageHeader;

  @NonNull
  public final ImageView profileIconImageView;

  private GamesMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gamesMenuLayout, @NonNull TextView messageHeader,
      @NonNull ImageView profileIconImageView) {
    this.rootView = rootView;
    this.gamesMenuLayout = gamesMenuLayout;
    this.messageHeader = messageHeader;
    this.profileIconImageView = profileIconImageView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is not added anywhere and its layout
    // parameters from the XML are not applied; the caller must attach it.
    View root = inflater.inflate(R.layout.games_menu_layout, null, false);
    int id;
    missingId: {
      // The root doubles as gamesMenuLayout, so both fields refer to one view; a root of another
      // type throws ClassCastException.
      ConstraintLayout gamesMenuLayout = (ConstraintLayout) root;

      id = R.id.message_header;
      TextView messageHeader = ViewBindings.findChildViewById(root, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.profile_icon_image_view;
      ImageView profileIconImageView = ViewBindings.findChildViewById(root, id);
      if (profileIconImageView == null) {
        break missingId;
      }

      return new GamesMenuLayoutBinding((ConstraintLayout) root, gamesMenuLayout, messageHeader,
          profileIconImageView);
    }
    // Reached only through a break: if message_header is missing, for example, id still equals
    // R.id.message_header, the profile icon is never looked up, and the message names
    // message_header.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
