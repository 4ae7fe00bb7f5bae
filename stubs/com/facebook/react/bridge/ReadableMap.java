// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

/** A JavaScript object handed to Java. */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);
}
