package com.netflix.NGP.CocomelonPlayWithJJ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.NGP.CocomelonPlayWithJJ.R;

/**
 * Binding for the status_bar_ongoing_event_progress_bar layout. The root must be a LinearLayout,
 * and every child view listed is required.
 */
public final class StatusBarOngoingEventProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  private StatusBarOngoingEventProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView description,
      @NonNull LinearLayout notificationLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarFrame, @NonNull TextView progressText,
      @NonNull TextView timeRemaining, @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.description = description;
    this.notificationLayout = notificationLayout;
    this.progressBar = progressBar;
    this.progressBarFrame = progressBarFrame;
    this.progressText = progressText;
    this.timeRemaining = timeRemaining;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarOngoingEventProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarOngoingEventProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, then added manually. A null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.status_bar_ongoing_event_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarOngoingEventProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up, so the message after a break names the
    // first absent one.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // the root layout itself serves as the notification layout
      LinearLayout notificationLayout = (LinearLayout) rootView;

      // These ids use underscores, unlike appIcon and description. They must match the layout's
      // ids exactly.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_frame;
      FrameLayout progressBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFrame == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and notificationLayout return the same view object.
      return new StatusBarOngoingEventProgressBarBinding((LinearLayout) rootView, appIcon,
          description, notificationLayout, progressBar, progressBarFrame, progressText,
          timeRemaining, title);
    }
    // Resolves the failing id to its resource name. The failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
