package com.ralnetix;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** React Native's part: the app's activity in front, and a React context on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReactHost {
    protected Activity activity;
    protected ReactApplicationContext reactContext;

    @Before
    public void startReactHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onHostResume(activity);
    }

    /** A JavaScript object of string fields, as the bridge hands it over. */
    protected static WritableMap jsMap(String... keysAndValues) {
        WritableMap map = Arguments.createMap();
        for (int i = 0; i < keysAndValues.length; i += 2) map.putString(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
