// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application context that React Native gives its modules. It knows the activity in front,
 * set when that activity resumes, and hands that activity's results to its listeners.
 */
public class ReactApplicationContext extends ContextWrapper {
    /**
     * A listener added twice is called twice for each result here, whereas React Native's context
     * keeps its listeners in a set and calls each once.
     */
    private final CopyOnWriteArrayList<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
