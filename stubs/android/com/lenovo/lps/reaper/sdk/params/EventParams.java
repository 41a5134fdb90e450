/*
 * Stand-in for the analytics SDK's event parameter set under its readable name (no registry
 * serves the SDK); the same set as com.lenovo.lps.reaper.sdk.b.a.
 */
package com.lenovo.lps.reaper.sdk.params;

import com.lenovo.lps.reaper.sdk.b.a;

public class EventParams extends a {

    public EventParams put(int index, String key, String value) {
        a(index, key, value);
        return this;
    }

    public EventParams put(String key, String value) {
        a(key, value);
        return this;
    }
}
