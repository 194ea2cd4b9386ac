/* Stand-in for the renamed JSON library (the org.json of the platform under another package): the classes the MSL files call, over org.json. */
package com.netflix.android.org.json;

/** A JSON value as the MSL callbacks pass it. */
public class NoConnectionError extends JSONObject {
}
