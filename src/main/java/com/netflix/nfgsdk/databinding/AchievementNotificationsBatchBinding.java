/*
 * Inflates the notification batch layout straight into a caller-supplied parent, checks that its
 * title and trophy icon views exist, and exposes the title through a field, with the parent as
 * root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class AchievementNotificationsBatchBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private AchievementNotificationsBatchBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementNotificationsBatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // the layout is inflated directly into the parent, which then serves as the root
    inflater.inflate(R.layout.achievement_notifications_batch, parent);
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the code after the block can name it in the exception.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }

      // The trophy icon must be present for binding to succeed but is not kept in a field.
      id = R.id.trophy_icon;
      NetflixImageView trophyIcon = ViewBindings.findChildViewById(parent, id);
      if (trophyIcon == null) {
        break missingId;
      }

      return new AchievementNotificationsBatchBinding(parent, title);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
