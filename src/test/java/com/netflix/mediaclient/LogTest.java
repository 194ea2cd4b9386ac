package com.netflix.mediaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Log writes through android.util.Log until disable(), then writes nothing. */
@RunWith(RobolectricTestRunner.class)
public class LogTest {
  @After
  public void enableAgain() throws Exception {
    // disable() is for the rest of the process; the other tests in this JVM still log.
    Field enabled = Log.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
  }

  @Test
  public void disableStopsWriting() {
    Log.debugFormat("nf_test", "before %d", 1);
    assertEquals(1, ShadowLog.getLogsForTag("nf_test").size());
    assertEquals("before 1", ShadowLog.getLogsForTag("nf_test").get(0).msg);
    assertTrue(Log.isEnabled());

    Log.disable();
    Log.d("nf_test", "after");
    Log.error("nf_test", "after", new RuntimeException());
    Log.logf("nf_test", "after %s", "x");

    assertFalse(Log.isEnabled());
    assertEquals(1, ShadowLog.getLogsForTag("nf_test").size());
  }
}
