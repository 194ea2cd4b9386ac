/*
 * Inflates the downloader progress binding under Robolectric and checks that its fields point at
 * the views the layout declares, both by id and by where each view sits in the tree.
 */
package com.netflix.NGP.CocomelonPlayWithJJ.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.netflix.NGP.CocomelonPlayWithJJ.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding against its layout in src/main/res, as aapt packs it. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderProgressBindingTest {
  @Test
  public void inflatesItsLayoutAndBindsEveryView() {
    DownloaderProgressBinding binding =
        DownloaderProgressBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    assertEquals(R.id.progressBar, binding.progressBar.getId());
    assertEquals(R.id.wifiSettingsButton, binding.wifiSettingsButton.getId());
    // resumeOverCellular sits inside buttonRow while approveCellular hangs directly off the root,
    // so the nesting of the layout is checked, not only the ids.
    assertSame(binding.buttonRow, binding.resumeOverCellular.getParent());
    assertSame(binding.getRoot(), binding.approveCellular.getParent());
  }
}
