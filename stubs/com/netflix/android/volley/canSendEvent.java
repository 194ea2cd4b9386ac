/* Shim: the renamed Volley's RequestQueue constructor that also takes the queue's name and the factory of its
 * network dispatchers (com.netflix.games.EventSenderFactory), onto Volley 1.2.1's RequestQueue. Volley 1.2.1 makes
 * its own unnamed dispatchers, so the name and the factory are taken and not used. */
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.netflix.games.EventSenderFactory;

public class canSendEvent extends RequestQueue {
    public canSendEvent(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery, String name,
            EventSenderFactory dispatcherFactory) {
        super(cache, network, threadPoolSize, delivery);
    }
}
