/*
 * Runs AlarmReceiver under Robolectric and records which service, if any, it started. The main
 * expansion file lives in the app's OBB directory and is named with version 32 and the package
 * name. Whether that file exists, and its length, decide the outcome.
 */
package com.netflix.NGP.CocomelonPlayWithJJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alarm starts the download service only when the main expansion file is not there at its size. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final File main = new File(app.getObbDir(), "main.32." + app.getPackageName() + ".obb");

  private Intent alarm() {
    new AlarmReceiver().onReceive(app, new Intent());
    return shadowOf(app).getNextStartedService();
  }

  private void mainFileOfSize(long size) throws Exception {
    // The rw mode creates the file if it is missing, and setLength then sets it to exactly size
    // bytes.
    try (RandomAccessFile f = new RandomAccessFile(main, "rw")) {
      f.setLength(size);
    }
  }

  @Test
  public void startsTheServiceWhenTheMainFileIsAbsent() {
    main.delete(); // the OBB dir outlives a test
    assertEquals(OBBDownloaderService.class.getName(), alarm().getComponent().getClassName());
  }

  @Test
  public void startsTheServiceWhenTheMainFileHasAnotherSize() throws Exception {
    mainFileOfSize(1000);
    assertEquals(OBBDownloaderService.class.getName(), alarm().getComponent().getClassName());
  }

  @Test
  public void startsNothingWhenTheMainFileIsThereAtItsSize() throws Exception {
    // At this length the alarm starts nothing. The 1000 bytes used above counts as another size.
    mainFileOfSize(360448822L);
    assertNull(alarm());
  }
}
