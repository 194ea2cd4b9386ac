/*
 * Inflates the welcome layout against a parent without attaching it and requires six children to
 * be present, but it exposes only the main button. The other five lookups act as presence and type
 * checks. If any of them fails, the binding is never built and an exception names the missing id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class WelcomeGamesBinding {
  /**
   * Root of the detached inflated layout; the caller attaches it and reads it through getRoot or
   * the scroll view accessor.
   */
  private final NestedScrollView rootView;

  public final NetflixTextButton button;

  private WelcomeGamesBinding(NestedScrollView rootView, NetflixTextButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static WelcomeGamesBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With false, the root stays detached and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.welcome_games_layout, parent, false);
    int id;
    missingId: {
      id = R.id.button;
      NetflixTextButton button = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      // The view under this id must be a ConstraintLayout, and the views below must be of their
      // cast types, or a ClassCastException is thrown before any binding is built.
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      NetflixImageView imageView = (NetflixImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signout;
      NetflixTextButton signout = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = (NetflixTextView) ViewBindings.findChildViewById(root, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView2 = (NetflixTextView) ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a NestedScrollView or this
      // cast throws.
      return new WelcomeGamesBinding((NestedScrollView) root, button);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
