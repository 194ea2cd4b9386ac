package com.netflix.mediaclient.service.msl;

/** A request the MSL agent sends for another agent (see MslAgent.sendRequest). */
public interface MSLRequest {
}
