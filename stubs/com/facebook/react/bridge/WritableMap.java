// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

/** A map that Java builds and hands to JavaScript. */
public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);
}
