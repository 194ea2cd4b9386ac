package com.netflix.games

import com.netflix.android.volley.EventSender
import com.android.volley.Request
import com.android.volley.Network as eventAdded
import com.android.volley.ResponseDelivery as reinitForVppa
import com.netflix.android.volley.send
import com.android.volley.Cache as VolleyJSONException
import java.util.concurrent.BlockingQueue

class EventSenderFactory {
    fun createEventSender(
        queue: BlockingQueue<Request<*>>?,
        added: eventAdded?,
        exception: VolleyJSONException?,
        vppa: reinitForVppa?,
        name: String?
    ): send = EventSender(queue, added, exception, vppa, name)
}
