/*
 * Declares the MSL agent contract: sending requests as an object or as a path and payload, and
 * preparing Volley requests. It also covers turning MslErrorException into a Status, resetting,
 * and key and profile queries. Readiness is exposed with listeners, along with access to stored
 * restore data.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.msl.MslErrorException;

public interface MslAgent extends Agent {
   void sendRequest(MSLRequest request);

   void sendRequest(String path, String payload);

   Status handleError(MslErrorException exception);

   void reset();

   boolean hasKey(String name);

   boolean hasKey(String name, String type);

   boolean isReady();

   boolean hasProfile(String profileGuid);

   void prepareRequest(MSLVolleyRequest<?> request);

   void addAgentReadyListener(AgentReadyListener<Agent> listener);

   /** The stored MSL re-authorization data of the last user, or null when there is none. */
   MslRestoreData restoreData();
}
