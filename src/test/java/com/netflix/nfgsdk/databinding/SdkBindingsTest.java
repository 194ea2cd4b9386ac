/*
 * Inflates the SDK's generated view bindings with a themed inflater and checks that each binding's
 * fields point at the views of its layout. The checks cover the interstitial pager and tab ids, a
 * button's text, a menu icon's parent and an achievement count label. Both the inflate and the
 * bind paths are checked.
 */
package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.netflix.nfgsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's bindings against their layouts in src/main/res, as aapt packs them (com.netflix.nfgsdk.R). */
@RunWith(RobolectricTestRunner.class)
public class SdkBindingsTest {
  /**
   * Wrapping the application in Theme_NetflixSdk lets theme attributes used by the layouts resolve
   * during inflation.
   */
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NetflixSdk));

  @Test
  public void interstitialDialogBindsItsPagerTabsAndButtons() {
    // With a null parent, the binding's root comes back detached rather than attached to a
    // container.
    InterstitialViewpagerLayoutBinding binding = InterstitialViewpagerLayoutBinding.inflate(inflater, null);

    assertEquals(R.id.interstitial_pager, binding.interstitialPager.getId());
    assertEquals(R.id.interstitial_tab_layout, binding.interstitialTabLayout.getId());
    assertEquals("Next", binding.nextButton.getText().toString());
  }

  @Test
  public void menuButtonAndAchievementCountBind() {
    GamesMenuLayoutBinding menu = GamesMenuLayoutBinding.inflate(inflater);
    // The profile icon must be a direct child of the layout's root, so its parent is the very root
    // object.
    assertSame(menu.getRoot(), menu.profileIconImageView.getParent());

    // bind works on a view that is already inflated, unlike inflate above. This path checks that
    // lookup by id finds the count text in an existing hierarchy.
    AchievementCountGroupBinding count =
        AchievementCountGroupBinding.bind(inflater.inflate(R.layout.achievement_count_group, null));
    assertEquals("Achievements", count.achievementCount.getText().toString());
  }
}
