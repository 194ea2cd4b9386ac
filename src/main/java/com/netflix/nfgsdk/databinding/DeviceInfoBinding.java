/*
 * Binds an already inflated device info layout, rooted in a ConstraintLayout, to three text views
 * and exposes them as public fields. Nothing is inflated here, because the caller supplies the
 * root. bind either returns a binding with every field set or throws, so no field of a returned
 * binding is null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import androidx.viewbinding.ViewBindings;

public final class DeviceInfoBinding {
  private final ConstraintLayout rootView;

  public final NetflixTextView deviceEsn;

  public final NetflixTextView gameAppVersion;

  public final NetflixTextView ngpUserVer;

  /**
   * Private, so instances come only from bind, which checks that every argument was found before
   * calling this constructor.
   */
  private DeviceInfoBinding(ConstraintLayout rootView, NetflixTextView deviceEsn,
      NetflixTextView gameAppVersion, NetflixTextView ngpUserVer) {
    this.rootView = rootView;
    this.deviceEsn = deviceEsn;
    this.gameAppVersion = gameAppVersion;
    this.ngpUserVer = ngpUserVer;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The ids are checked in field order, and the first null
   * from ViewBindings.findChildViewById ends the lookup with a NullPointerException naming that id.
   */
  public static DeviceInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.deviceEsn;
      // The cast runs on the lookup result before the null check, so a view with this id but of
      // another type throws ClassCastException here.
      NetflixTextView deviceEsn = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceEsn == null) {
        break missingId;
      }

      id = R.id.gameAppVersion;
      NetflixTextView gameAppVersion = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameAppVersion == null) {
        break missingId;
      }

      id = R.id.ngpUserVer;
      NetflixTextView ngpUserVer = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (ngpUserVer == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type is.
      return new DeviceInfoBinding((ConstraintLayout) rootView, deviceEsn, gameAppVersion,
          ngpUserVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
