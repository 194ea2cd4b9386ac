/*
 * Checks the status-bar progress binding two ways. Inflating its layout gives fields tied to the
 * right views. Binding a bare view tree that lacks the required views fails with a
 * NullPointerException naming the missing id.
 */
package com.netflix.NGP.CocomelonPlayWithJJ.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netflix.NGP.CocomelonPlayWithJJ.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding against its layout in src/main/res, as aapt packs it. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarOngoingEventProgressBarBindingTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void inflatesItsLayoutAndBindsEveryView() {
    StatusBarOngoingEventProgressBarBinding binding =
        StatusBarOngoingEventProgressBarBinding.inflate(LayoutInflater.from(context));

    // The root view is the notificationLayout field itself, so the layout's top element must carry
    // that id.
    assertSame(binding.getRoot(), binding.notificationLayout);
    assertEquals(R.id.progress_bar, binding.progressBar.getId());
    assertEquals(R.id.time_remaining, binding.timeRemaining.getId());
    assertSame(binding.progressBarFrame, binding.progressText.getParent());
  }

  @Test
  public void namesTheFirstMissingView() {
    // The tree holds only a view with the description id, so bind stops at appIcon and the message
    // gives its full package-qualified resource name.
    LinearLayout root = new LinearLayout(context);
    TextView description = new TextView(context);
    description.setId(R.id.description);
    root.addView(description);

    NullPointerException e = assertThrows(NullPointerException.class,
        () -> StatusBarOngoingEventProgressBarBinding.bind(root));
    assertEquals("Missing required view with ID: com.netflix.NGP.CocomelonPlayWithJJ:id/appIcon",
        e.getMessage());
  }
}
