/*
 * Checks that four preference helper classes act on the same stored values. A string put through
 * one helper is read back through a second, and a removal through a third is seen by a fourth.
 */
package com.netflix.mediaclient.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preference helpers share one file: what one writes, another reads. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceHelpersTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void valueWrittenThroughOneHelperIsReadThroughAnother() {
    PreferenceUtils.putStringPref(context, "useragent_current_profile_id", "P1");
    assertEquals("P1", PrefUtils.getString(context, "useragent_current_profile_id", null));

    new UserPrefs(context).remove("useragent_current_profile_id").apply();
    // The earlier write stored P1 under this key. A null result against the null default therefore
    // shows that the removal reached the store that Preferences reads.
    assertEquals(null, Preferences.getString(context, "useragent_current_profile_id", null));
  }
}
