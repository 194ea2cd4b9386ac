/*
 * Inflates the flag picker layout directly into a caller-supplied parent and returns a binding
 * whose root is that parent and whose one field is the required flag image. If the image is not
 * found, no partial binding is returned; the missing id is reported by its resource name instead.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class CountryFlagPickerBinding {
  /**
   * Holds the parent that was passed to inflate rather than a view created by the layout, because
   * the layout is attached to that parent.
   */
  private final View rootView;

  public final NetflixImageView flagImage;

  private CountryFlagPickerBinding(View rootView, NetflixImageView flagImage) {
    this.rootView = rootView;
    this.flagImage = flagImage;
  }

  public final View getRoot() {
    return rootView;
  }

  public static CountryFlagPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.widget_country_flag_picker, parent);
    // Set before the lookup so that, when the block is left by break, the error after it can name
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.flagImage;
      NetflixImageView flagImage = (NetflixImageView) ViewBindings.findChildViewById(parent, id);
      if (flagImage == null) {
        break missingId;
      }

      return new CountryFlagPickerBinding(parent, flagImage);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
