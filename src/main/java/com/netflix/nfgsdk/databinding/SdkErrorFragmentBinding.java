/*
 * Inflates the error screen layout against a parent without attaching it. It binds the title, the
 * message and the primary and secondary action buttons. Five ids are required but only four views
 * are kept: the centre guideline must exist for binding to succeed, yet no field holds it. A
 * returned binding therefore has every field set, and a missing id ends in one exception that
 * names it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SdkErrorFragmentBinding {
  private final ConstraintLayout rootView;

  public final TextView messageTextView;

  public final NetflixTextButton primaryActionButton;

  public final NetflixTextButton secondaryActionButton;

  public final TextView titleTextView;

  private SdkErrorFragmentBinding(ConstraintLayout rootView,
      TextView messageTextView, NetflixTextButton primaryActionButton,
      NetflixTextButton secondaryActionButton, TextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }

  /**
   * The same object as getRoot, typed as a ConstraintLayout so callers that need the layout type
   * can skip a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static SdkErrorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.sdk_error_fragment, parent, false);
    int id;
    missingId: {
      id = R.id.centerGuideline;
      // Checked first, so a layout lacking the guideline fails before the text views and buttons
      // are looked up.
      Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(root, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      NetflixTextButton primaryActionButton = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      NetflixTextButton secondaryActionButton = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The constructor takes the four stored views in field order; the guideline local is not
      // passed on.
      return new SdkErrorFragmentBinding((ConstraintLayout) root, messageTextView,
          primaryActionButton, secondaryActionButton, titleTextView);
    }
    // For example, if secondaryActionButton is absent, id still holds R.id.secondaryActionButton
    // after the break, so the message gives that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
