/*
 * Inflates the interstitial pager card and binds its back, close, done and next controls, the
 * pager and its tab strip, all of which must be present. Every required view it checks is kept as
 * a field, so a returned binding has all six controls non-null. Lookups stop at the first missing
 * view and throw a NullPointerException that names it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialViewpagerLayoutBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetflixTextButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final NetflixTextButton doneButton;

  @NonNull
  public final ViewPager2 interstitialPager;

  @NonNull
  public final TabLayout interstitialTabLayout;

  @NonNull
  public final NetflixTextButton nextButton;

  private InterstitialViewpagerLayoutBinding(@NonNull CardView rootView,
      @NonNull NetflixTextButton backButton, @NonNull ImageButton closeButton,
      @NonNull NetflixTextButton doneButton, @NonNull ViewPager2 interstitialPager,
      @NonNull TabLayout interstitialTabLayout, @NonNull NetflixTextButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.nextButton = nextButton;
  }

  /**
   * Same object as getRoot, typed as CardView so card-specific calls need no cast.
   */
  @NonNull
  public CardView getRootCardView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root is not attached to parent; the caller must add it, and parent may be null.
    View root = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);
    int id;
    missingId: {
      id = R.id.back_button;
      NetflixTextButton backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      // This ID is spelled closeButton in camel case, unlike the snake-case IDs around it, so the
      // layout's ID must match that spelling exactly.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = ViewBindings.findChildViewById(root, id);
      if (doneButton == null) {
        break missingId;
      }

      // The pager and tab layout are only found here; nothing in this binding links them to each
      // other.
      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = ViewBindings.findChildViewById(root, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = ViewBindings.findChildViewById(root, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      NetflixTextButton nextButton = ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new InterstitialViewpagerLayoutBinding((CardView) root, backButton, closeButton,
          doneButton, interstitialPager, interstitialTabLayout, nextButton);
    }
    // If done_button is missing after back_button and closeButton were found, for example, id
    // equals R.id.done_button and the message names it; the pager, tabs and next button are not
    // checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
