// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

/** Base of a native module: JavaScript knows it by getName(). */
public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        reactApplicationContext = reactContext;
    }

    public abstract String getName();

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
