package com.netflix.msl.client.e;

/** The message callbacks of one ESN-migration run (handed to the MSL context builder); it keeps the runner. */
final class JSONException$5 {
    private final JSONException runner;

    JSONException$5(JSONException runner) {
        this.runner = runner;
    }
}
