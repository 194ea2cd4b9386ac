// Shim: the renamed Volley's network dispatcher as EventSenderFactory names it (`send` the thread, `EventSender` its
// constructor taking the request queue, network, cache, delivery and a thread name), onto Volley 1.2.1's NetworkDispatcher.
package com.netflix.android.volley

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.NetworkDispatcher
import com.android.volley.Request
import com.android.volley.ResponseDelivery
import java.util.concurrent.BlockingQueue

typealias send = NetworkDispatcher

fun EventSender(
    queue: BlockingQueue<Request<*>>?,
    network: Network?,
    cache: Cache?,
    delivery: ResponseDelivery?,
    name: String?
): send = NetworkDispatcher(queue, network, cache, delivery).also { if (name != null) it.name = name }
