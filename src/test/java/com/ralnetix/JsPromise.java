/*
 * Records how a promise settled in a CompletableFuture so tests can read the outcome back. resolve
 * and reject complete the future. value() and rejection() block on it for up to five seconds, and
 * toString reports the outcome without throwing.
 */
package com.ralnetix;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/** A JavaScript promise as React Native hands it to a module. A second settle is a fault. */
public class JsPromise implements Promise {
    private final CompletableFuture<Object> outcome = new CompletableFuture<>();

    @Override
    public void resolve(Object value) {
        // complete returns false when the future is already done, which turns a second settle into
        // an AssertionError thrown at the caller.
        if (!outcome.complete(value)) throw new AssertionError("settled twice");
    }

    @Override
    public void reject(Throwable throwable) {
        if (!outcome.completeExceptionally(throwable)) throw new AssertionError("settled twice");
    }

    /** What it resolves with, waiting a little for work on other threads. */
    public Object value() throws Exception {
        return outcome.get(5, TimeUnit.SECONDS);
    }

    /** The message it rejects with. */
    public String rejection() throws Exception {
        try {
            // value() throws ExecutionException when the promise was rejected, so reaching this
            // throw means it resolved. A timeout escapes as TimeoutException.
            throw new AssertionError("resolved with " + value());
        } catch (ExecutionException e) {
            return e.getCause().getMessage();
        }
    }

    public boolean isSettled() {
        return outcome.isDone();
    }

    @Override
    public String toString() {
        try {
            return "resolved with " + value();
        } catch (ExecutionException e) {
            return "rejected with " + e.getCause().getMessage();
        } catch (Exception e) {
            return "not settled";
        }
    }
}
