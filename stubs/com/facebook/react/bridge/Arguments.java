// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        // Gives a JavaOnlyMap held in Java, whereas React Native's Arguments.createMap gives a
        // WritableNativeMap.
        return new JavaOnlyMap();
    }
}
