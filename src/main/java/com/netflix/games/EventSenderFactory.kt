/*
 * Builds a Volley NetworkDispatcher over the given queue, network (eventAdded), cache
 * (VolleyJSONException) and delivery (reinitForVppa), and names its thread only when a name is
 * given; the dispatcher comes back unstarted.
 */
package com.netflix.games

import com.android.volley.NetworkDispatcher
import com.android.volley.Request
import com.android.volley.Network as eventAdded
import com.android.volley.ResponseDelivery as reinitForVppa
import com.android.volley.Cache as VolleyJSONException
import java.util.concurrent.BlockingQueue

class EventSenderFactory {
    fun createEventSender(
        queue: BlockingQueue<Request<*>>?,
        added: eventAdded?,
        exception: VolleyJSONException?,
        vppa: reinitForVppa?,
        name: String?
    ): NetworkDispatcher = NetworkDispatcher(queue, added, exception, vppa).also { if (name != null) it.name = name }
}
