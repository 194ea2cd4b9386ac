package com.netflix.games

import com.netflix.android.volley.EventSender
import com.netflix.android.volley.Request
import com.netflix.android.volley.eventAdded
import com.netflix.android.volley.reinitForVppa
import com.netflix.android.volley.send
import com.netflix.android.volley.JSONException as VolleyJSONException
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
