/*
 * Inflates the identity screen under an optional parent and looks up each child view in a fixed
 * order, stopping at the first required one that is missing with a NullPointerException that names
 * it. The included profile_avatar layout is passed to ProfileViewBinding.bind, and that binding is
 * stored instead of the raw view. On success every field is non-null except loadingView, which is
 * null when that view is absent from the layout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextButton handleCreationButton;

  @NonNull
  public final NetflixTextView handleDesc;

  @NonNull
  public final LinearLayout handleEntryContainer;

  @NonNull
  public final NetflixTextView handleHelperText;

  @NonNull
  public final TextInputEditText handleInputField;

  @NonNull
  public final NetflixTextView handleTextCounter;

  @NonNull
  public final TextInputLayout handleTextInputLayout;

  @NonNull
  public final Toolbar handleToolbar;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Nullable because the layout may omit this view, so callers must check it before use.
   */
  @Nullable
  public final ProgressBar loadingView;

  /**
   * Holds the binding for the included profile avatar layout rather than the view itself.
   */
  @NonNull
  public final ProfileViewBinding profileAvatar;

  private IdentityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton handleCreationButton, @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer, @NonNull NetflixTextView handleHelperText,
      @NonNull TextInputEditText handleInputField, @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextInputLayout, @NonNull Toolbar handleToolbar,
      @NonNull ProgressBar loadingIndicator, @Nullable ProgressBar loadingView,
      @NonNull ProfileViewBinding profileAvatar) {
    this.rootView = rootView;
    this.handleCreationButton = handleCreationButton;
    this.handleDesc = handleDesc;
    this.handleEntryContainer = handleEntryContainer;
    this.handleHelperText = handleHelperText;
    this.handleInputField = handleInputField;
    this.handleTextCounter = handleTextCounter;
    this.handleTextInputLayout = handleTextInputLayout;
    this.handleToolbar = handleToolbar;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.profileAvatar = profileAvatar;
  }

  /**
   * Returns the same object as getRoot, typed as NestedScrollView.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, when given, only supplies layout parameters; the caller
    // must add the returned root to a view hierarchy itself, and a null parent is accepted.
    View root = inflater.inflate(R.layout.identity_fragment, parent, false);
    int id;
    missingId: {
      // Lookups run in this order, and the first missing required view decides which ID the
      // exception reports; later views are not checked.
      id = R.id.handle_creation_button;
      NetflixTextButton handleCreationButton = ViewBindings.findChildViewById(root, id);
      if (handleCreationButton == null) {
        break missingId;
      }

      // optional view, looked up without a presence check
      ViewBindings.findChildViewById(root, R.id.handle_creation_button_container);

      id = R.id.handle_desc;
      NetflixTextView handleDesc = ViewBindings.findChildViewById(root, id);
      if (handleDesc == null) {
        break missingId;
      }

      id = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = ViewBindings.findChildViewById(root, id);
      if (handleEntryContainer == null) {
        break missingId;
      }

      id = R.id.handle_helper_text;
      NetflixTextView handleHelperText = ViewBindings.findChildViewById(root, id);
      if (handleHelperText == null) {
        break missingId;
      }

      // The helper text container is required for binding to succeed but is not stored in a field.
      id = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = ViewBindings.findChildViewById(root, id);
      if (handleHelperTextContainer == null) {
        break missingId;
      }

      id = R.id.handle_input_field;
      TextInputEditText handleInputField = ViewBindings.findChildViewById(root, id);
      if (handleInputField == null) {
        break missingId;
      }

      id = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = ViewBindings.findChildViewById(root, id);
      if (handleTextCounter == null) {
        break missingId;
      }

      id = R.id.handle_text_input_layout;
      TextInputLayout handleTextInputLayout = ViewBindings.findChildViewById(root, id);
      if (handleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.handle_toolbar;
      Toolbar handleToolbar = ViewBindings.findChildViewById(root, id);
      if (handleToolbar == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(root, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // may be absent from the layout
      ProgressBar loadingView = ViewBindings.findChildViewById(root, R.id.loading_view);

      // profile_avatar must exist before its children are checked; a missing avatar reports
      // profile_avatar itself rather than any ID inside it.
      id = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(root, id);
      if (profileAvatar == null) {
        break missingId;
      }
      // profile_avatar is an included layout. ProfileViewBinding.bind checks its children and
      // can throw for one of them.
      ProfileViewBinding binding_profileAvatar = ProfileViewBinding.bind(profileAvatar);

      // The cast to NestedScrollView throws ClassCastException if the layout's root is some other
      // type.
      return new IdentityFragmentBinding((NestedScrollView) root, handleCreationButton, handleDesc,
          handleEntryContainer, handleHelperText, handleInputField, handleTextCounter,
          handleTextInputLayout, handleToolbar, loadingIndicator, loadingView,
          binding_profileAvatar);
    }
    // Reached only through a break from the block above; getResourceName turns the last assigned
    // id into its full resource name for the message, for example the name of handle_toolbar when
    // that is the first view missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
