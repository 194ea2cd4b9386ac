/* Stand-in for the renamed JSON library (the org.json of the platform under another package): the classes the MSL files call, over org.json. */
package com.netflix.android.org.json;

/** org.json.JSONArray. */
public class JSONArray extends org.json.JSONArray {
}
