/*
 * Binds an already inflated location layout with a LinearLayout root to its two text views. The
 * caller owns inflation and attachment. bind only looks up the children and wraps them, and it
 * fails at once with the missing id's resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class CurrentLocationBinding {
  /**
   * Typed as LinearLayout, so the cast in bind also checks the layout's top-level view type.
   */
  private final LinearLayout rootView;

  public final TextView currentLocationLabel;

  public final TextView text;

  private CurrentLocationBinding(LinearLayout rootView,
      TextView currentLocationLabel, TextView text) {
    this.rootView = rootView;
    this.currentLocationLabel = currentLocationLabel;
    this.text = text;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout. Otherwise throws
   * NullPointerException naming the first of the two ids for which
   * ViewBindings.findChildViewById returns null.
   */
  public static CurrentLocationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.currentLocationLabel;
      TextView currentLocationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CurrentLocationBinding((LinearLayout) rootView, currentLocationLabel, text);
    }
    // getResourceName gives the full package:type/entry form, so a missing text view yields a
    // message ending in that full name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
