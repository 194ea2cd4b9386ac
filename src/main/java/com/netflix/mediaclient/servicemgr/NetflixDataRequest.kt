package com.netflix.mediaclient.servicemgr

/** A request the network agent's queue carries: an MSL request or a direct HTTPS one. */
interface NetflixDataRequest
