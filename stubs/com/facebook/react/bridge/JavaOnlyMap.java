// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A WritableMap held in plain Java, as JavaScript sees it: its entries are the object's fields. */
public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
    @Override
    public boolean hasKey(String name) {
        return containsKey(name);
    }

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
