/*
 * Checks that StatusBundleConverter.writeTo and fromBundle round-trip a NetflixStatus through a
 * Bundle, keeping its code, show-message flag and display message, and that the result equals the
 * original. It also checks fromBundle's second argument, an integer code that decides the result
 * when the bundle holds no status.
 */
package com.netflix.mediaclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A status survives the trip through a Bundle (as the error screen passes it). */
@RunWith(RobolectricTestRunner.class)
public class StatusBundleConverterTest {
  @Test
  public void statusRoundTripsThroughBundle() {
    NetflixStatus status = new NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED);
    status.setShowMessage(true);
    status.setDisplayMessage("Too many devices");
    Bundle bundle = new Bundle();
    StatusBundleConverter.writeTo(status, bundle);

    // INTERNAL_ERROR's value is passed as the fallback code. The bundle written above holds a
    // code, so a correct read must not return that fallback.
    Status back = StatusBundleConverter.fromBundle(bundle, StatusCode.INTERNAL_ERROR.getValue());

    assertEquals(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED, back.getStatusCode());
    assertTrue(back.shouldShowMessage());
    // The text set with setDisplayMessage before writing is what getStatusMessage returns after
    // the trip.
    assertEquals("Too many devices", back.getStatusMessage());
    // Beyond the single fields, the whole rebuilt status must compare equal to the one written.
    assertEquals(status, back);
    // An empty bundle gives the default code; one no code has gives OK.
    assertEquals(StatusCode.INTERNAL_ERROR,
        StatusBundleConverter.fromBundle(new Bundle(), StatusCode.INTERNAL_ERROR.getValue()).getStatusCode());
    assertEquals(CommonStatus.OK, StatusBundleConverter.fromBundle(new Bundle(), 12345));
  }
}
