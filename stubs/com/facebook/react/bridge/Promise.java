// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

/** The JavaScript promise a @ReactMethod settles; React Native hands it in. */
public interface Promise {
    void resolve(Object value);

    /**
     * React Native's Promise also has reject overloads that take an error code and a message; this
     * one has only these two.
     */
    void reject(Throwable throwable);
}
