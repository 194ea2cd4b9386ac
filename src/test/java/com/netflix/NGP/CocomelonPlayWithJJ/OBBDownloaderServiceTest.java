package com.netflix.NGP.CocomelonPlayWithJJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import downloader.DownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licence check answers "not licensed", so the service downloads nothing and stops in that state. */
@RunWith(RobolectricTestRunner.class)
public class OBBDownloaderServiceTest {
  @Test
  public void endsNotLicensed() {
    OBBDownloaderService service =
        Robolectric.buildService(OBBDownloaderService.class).create().startCommand(0, 1).get();

    assertEquals(DownloaderService.STATE_FAILED_UNLICENSED, service.getDownloadState());
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
