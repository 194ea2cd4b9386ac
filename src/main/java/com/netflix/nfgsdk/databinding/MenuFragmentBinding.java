/*
 * Inflates the menu screen and looks up its buttons, profile view and two included layouts in a
 * fixed order, stopping at the first required view that is missing with a NullPointerException
 * that names its ID. The included device info and achievement count layouts are bound through
 * their own binding classes right after each is found, so an exception from either nested bind
 * also ends inflation before later views are checked. One lookup is optional, and one required
 * image view is checked without being stored.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding for the included device info layout, not the raw view.
   */
  @NonNull
  public final DeviceInfoBinding aboutDevice;

  @NonNull
  public final NetflixTextButton accountSettings;

  /**
   * Binding for the included achievement count card; AchievementCountGroupBinding.bind guarantees
   * that its achievementCount text view is present.
   */
  @NonNull
  public final AchievementCountGroupBinding achievementCountGroup;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final NetflixTextButton communityGuidelinesSettings;

  @NonNull
  public final NetflixTextButton helpSettings;

  @NonNull
  public final NetflixTextButton manageGameHandleButton;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ProfileView profileView;

  @NonNull
  public final NetflixTextButton signOutSetting;

  @NonNull
  public final NetflixTextButton switchProfileButton;

  private MenuFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull DeviceInfoBinding aboutDevice, @NonNull NetflixTextButton accountSettings,
      @NonNull AchievementCountGroupBinding achievementCountGroup,
      @NonNull NetflixImageView closeButton, @NonNull NetflixTextButton communityGuidelinesSettings,
      @NonNull NetflixTextButton helpSettings, @NonNull NetflixTextButton manageGameHandleButton,
      @NonNull ConstraintLayout menu, @NonNull ProfileView profileView,
      @NonNull NetflixTextButton signOutSetting, @NonNull NetflixTextButton switchProfileButton) {
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.accountSettings = accountSettings;
    this.achievementCountGroup = achievementCountGroup;
    this.closeButton = closeButton;
    this.communityGuidelinesSettings = communityGuidelinesSettings;
    this.helpSettings = helpSettings;
    this.manageGameHandleButton = manageGameHandleButton;
    this.menu = menu;
    this.profileView = profileView;
    this.signOutSetting = signOutSetting;
    this.switchProfileButton = switchProfileButton;
  }

  /**
   * Same object as getRoot, typed as NestedScrollView.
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
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated without attaching to parent; the caller adds the root, and parent may be null.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    int id;
    missingId: {
      id = R.id.aboutDevice;
      View aboutDevice = ViewBindings.findChildViewById(root, id);
      if (aboutDevice == null) {
        break missingId;
      }
      // bind runs before any later lookup, so any exception it throws ends inflation here, before
      // account_settings is checked.
      DeviceInfoBinding binding_aboutDevice = DeviceInfoBinding.bind(aboutDevice);

      id = R.id.account_settings;
      NetflixTextButton accountSettings = ViewBindings.findChildViewById(root, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.achievement_count_group;
      View achievementCountGroup = ViewBindings.findChildViewById(root, id);
      if (achievementCountGroup == null) {
        break missingId;
      }
      // AchievementCountGroupBinding.bind casts this view to a card view and requires
      // achievement_count inside it; a miss there throws a NullPointerException that names
      // achievement_count, not achievement_count_group.
      AchievementCountGroupBinding binding_achievementCountGroup = AchievementCountGroupBinding.bind(achievementCountGroup);

      // optional view, looked up without a presence check
      ViewBindings.findChildViewById(root, R.id.centerGuideline);

      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.community_guidelines_settings;
      NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(root, id);
      if (communityGuidelinesSettings == null) {
        break missingId;
      }

      id = R.id.help_settings;
      NetflixTextButton helpSettings = ViewBindings.findChildViewById(root, id);
      if (helpSettings == null) {
        break missingId;
      }

      id = R.id.manage_game_handle_button;
      NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(root, id);
      if (manageGameHandleButton == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(root, id);
      if (menu == null) {
        break missingId;
      }

      // This image view must be present for binding to succeed but is not kept in a field.
      id = R.id.netflixImageView;
      NetflixImageView netflixImageView = ViewBindings.findChildViewById(root, id);
      if (netflixImageView == null) {
        break missingId;
      }

      // profile_view is taken directly as a view class, not through a nested binding, unlike
      // aboutDevice and achievement_count_group.
      id = R.id.profile_view;
      ProfileView profileView = ViewBindings.findChildViewById(root, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.signOutSetting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(root, id);
      if (signOutSetting == null) {
        break missingId;
      }

      id = R.id.switch_profile_button;
      NetflixTextButton switchProfileButton = ViewBindings.findChildViewById(root, id);
      if (switchProfileButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a NestedScrollView.
      return new MenuFragmentBinding((NestedScrollView) root, binding_aboutDevice, accountSettings,
          binding_achievementCountGroup, closeButton, communityGuidelinesSettings, helpSettings,
          manageGameHandleButton, menu, profileView, signOutSetting, switchProfileButton);
    }
    // Reached only through a break; id names the first missing required view, for example
    // help_settings when every view before it was found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
