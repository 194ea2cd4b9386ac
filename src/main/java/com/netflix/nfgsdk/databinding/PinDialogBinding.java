/*
 * Inflates the PIN dialog layout against a parent without attaching it. It then binds the progress
 * spinner, the forgot link, the input-error icon, the PIN entry field and the message. The five
 * children are looked up in a fixed order inside a labeled block, and the first one not found ends
 * binding with an exception naming its id, so a returned binding has every field set.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class PinDialogBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id dialog_pin_progress_spinner, so the field name and the layout id differ;
   * changing the layout id means changing that lookup.
   */
  public final ProgressBar progressBar;

  public final NetflixTextView pinForgot;

  public final ImageView pinIcInputError;

  public final EditText pinInput;

  public final NetflixTextView pinMessage;

  private PinDialogBinding(ConstraintLayout rootView, ProgressBar progressBar,
      NetflixTextView pinForgot, ImageView pinIcInputError,
      EditText pinInput, NetflixTextView pinMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.pinForgot = pinForgot;
    this.pinIcInputError = pinIcInputError;
    this.pinInput = pinInput;
    this.pinMessage = pinMessage;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static PinDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With false, the parent only shapes the layout parameters; the returned root is detached and
    // the caller must add it.
    View root = inflater.inflate(R.layout.pin_dialog, parent, false);
    int id;
    missingId: {
      id = R.id.dialog_pin_progress_spinner;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pin_forgot;
      NetflixTextView pinForgot = (NetflixTextView) ViewBindings.findChildViewById(root, id);
      if (pinForgot == null) {
        break missingId;
      }

      id = R.id.pin_ic_input_error;
      ImageView pinIcInputError = (ImageView) ViewBindings.findChildViewById(root, id);
      if (pinIcInputError == null) {
        break missingId;
      }

      id = R.id.pin_input;
      EditText pinInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pin_message;
      NetflixTextView pinMessage = (NetflixTextView) ViewBindings.findChildViewById(root, id);
      if (pinMessage == null) {
        break missingId;
      }

      return new PinDialogBinding((ConstraintLayout) root, progressBar, pinForgot, pinIcInputError,
          pinInput, pinMessage);
    }
    // For example, a layout without pin_message passes the first four lookups and breaks with id
    // set to R.id.pin_message, so the message ends with that id's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
