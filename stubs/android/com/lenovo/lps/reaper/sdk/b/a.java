/*
 * Stand-in for the analytics SDK's short-named event parameter set (no registry serves the SDK):
 * the key/value pairs that go with one event, in the order they were set.
 */
package com.lenovo.lps.reaper.sdk.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /** Sets a parameter in the given slot. */
    public void a(int index, String key, String value) {
        values.put(key, value);
    }

    public void a(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
