/*
 * Builds an error event and checks the JSON it serializes to. It then starts the shared Logger
 * with a listener that collects entries, and checks that logging the event hands the same object
 * on as an event entry.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A client-logging event's JSON, and the logger handing a logged event to the platform's listener. */
public class LoggerTest {
  @Test
  public void eventTurnsIntoJsonAndIsHandedOn() throws Exception {
    ErrorOccurred event = new ErrorOccurred(ErrorType.cloudSave,
        new ErrorDetails("7", "ERROR_NETWORK", null, "trace", null));

    JSONObject json = event.toJSONObject();
    assertEquals("cloudSave", json.getString("errorType"));
    JSONObject details = json.getJSONObject("errorDetails");
    assertEquals("7", details.getString("errorCode"));
    assertEquals("ERROR_NETWORK", details.getString("errorDescription"));
    assertEquals("trace", details.getString("stackTrace"));
    // The two null arguments to ErrorDetails leave their keys out rather than writing JSON nulls,
    // so exactly three keys remain: code, description and trace.
    assertFalse(details.has("isFatal"));
    assertEquals(3, details.length());

    List<Logger.Entry> received = new ArrayList<>();
    Logger.INSTANCE.start(new Logger.Listener() {
      @Override public void onEntry(Logger.Entry entry) { received.add(entry); }
      @Override public void flush() { }
    });
    Logger.INSTANCE.logEvent(event);

    // Only the newest entry is read, because the list may hold entries other than this event.
    Logger.Entry last = received.get(received.size() - 1);
    assertEquals(Logger.Kind.event, last.getKind());
    assertSame(event, last.getModel());
  }
}
