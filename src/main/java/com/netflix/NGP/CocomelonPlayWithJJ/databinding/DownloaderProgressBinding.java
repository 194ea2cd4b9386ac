package com.netflix.NGP.CocomelonPlayWithJJ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.NGP.CocomelonPlayWithJJ.R;

/**
 * Binding for the downloader_progress layout. Every field is required, and bind fails if any view
 * is absent, so none of them is ever null after construction.
 */
public final class DownloaderProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout approveCellular;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout downloaderButtons;

  @NonNull
  public final LinearLayout downloaderDashboard;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final TextView progressAsFraction;

  @NonNull
  public final TextView progressAsPercentage;

  @NonNull
  public final TextView progressAverageSpeed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTimeRemaining;

  @NonNull
  public final Button resumeOverCellular;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textPausedParagraph1;

  @NonNull
  public final TextView textPausedParagraph2;

  @NonNull
  public final Button wifiSettingsButton;

  private DownloaderProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout approveCellular, @NonNull LinearLayout buttonRow,
      @NonNull Button cancelButton, @NonNull LinearLayout downloaderButtons,
      @NonNull LinearLayout downloaderDashboard, @NonNull Button pauseButton,
      @NonNull TextView progressAsFraction, @NonNull TextView progressAsPercentage,
      @NonNull TextView progressAverageSpeed, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTimeRemaining, @NonNull Button resumeOverCellular,
      @NonNull TextView statusText, @NonNull TextView textPausedParagraph1,
      @NonNull TextView textPausedParagraph2, @NonNull Button wifiSettingsButton) {
    this.rootView = rootView;
    this.approveCellular = approveCellular;
    this.buttonRow = buttonRow;
    this.cancelButton = cancelButton;
    this.downloaderButtons = downloaderButtons;
    this.downloaderDashboard = downloaderDashboard;
    this.pauseButton = pauseButton;
    this.progressAsFraction = progressAsFraction;
    this.progressAsPercentage = progressAsPercentage;
    this.progressAverageSpeed = progressAverageSpeed;
    this.progressBar = progressBar;
    this.progressTimeRemaining = progressTimeRemaining;
    this.resumeOverCellular = resumeOverCellular;
    this.statusText = statusText;
    this.textPausedParagraph1 = textPausedParagraph1;
    this.textPausedParagraph2 = textPausedParagraph2;
    this.wifiSettingsButton = wifiSettingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the call returns the layout root
    // rather than the parent. It is then added by hand when asked. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.downloader_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloaderProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Lookups
    // run in field order, so only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.approveCellular;
      LinearLayout approveCellular = ViewBindings.findChildViewById(rootView, id);
      if (approveCellular == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloaderButtons;
      LinearLayout downloaderButtons = ViewBindings.findChildViewById(rootView, id);
      if (downloaderButtons == null) {
        break missingId;
      }

      id = R.id.downloaderDashboard;
      LinearLayout downloaderDashboard = ViewBindings.findChildViewById(rootView, id);
      if (downloaderDashboard == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.progressAsFraction;
      TextView progressAsFraction = ViewBindings.findChildViewById(rootView, id);
      if (progressAsFraction == null) {
        break missingId;
      }

      id = R.id.progressAsPercentage;
      TextView progressAsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressAsPercentage == null) {
        break missingId;
      }

      id = R.id.progressAverageSpeed;
      TextView progressAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressAverageSpeed == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTimeRemaining;
      TextView progressTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeRemaining == null) {
        break missingId;
      }

      id = R.id.resumeOverCellular;
      Button resumeOverCellular = ViewBindings.findChildViewById(rootView, id);
      if (resumeOverCellular == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textPausedParagraph1;
      TextView textPausedParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (textPausedParagraph1 == null) {
        break missingId;
      }

      id = R.id.textPausedParagraph2;
      TextView textPausedParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (textPausedParagraph2 == null) {
        break missingId;
      }

      id = R.id.wifiSettingsButton;
      Button wifiSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DownloaderProgressBinding((RelativeLayout) rootView, approveCellular, buttonRow,
          cancelButton, downloaderButtons, downloaderDashboard, pauseButton, progressAsFraction,
          progressAsPercentage, progressAverageSpeed, progressBar, progressTimeRemaining,
          resumeOverCellular, statusText, textPausedParagraph1, textPausedParagraph2,
          wifiSettingsButton);
    }
    // The numeric id is turned into its resource name for the message. A missing view is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
