/*
 * Serves as the base of every test here. Before each test it clears FileProvider's root cache,
 * starts a Robolectric activity and resumes a ReactApplicationContext on it. Subclasses build
 * their modules from reactContext. The helpers make bridge maps, read the shared intent from a
 * chooser, and write a three-byte image file.
 */
package com.ralnetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** React Native's part: the app's activity in front, and a React context on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReactHost {
    protected Activity activity;
    protected ReactApplicationContext reactContext;

    @Before
    public void startReactHost() throws Exception {
        // Each test is a new app with a data folder of its own, but FileProvider keeps the roots
        // it first read for the rest of the JVM.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // setup() takes the activity through create, start and resume, so it is in front when the
        // modules look for it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(activity.getApplication());
        // onHostResume makes getCurrentActivity return this activity. Without it, the modules'
        // getMainActivity would give null.
        reactContext.onHostResume(activity);
    }

    /** A JavaScript object of string fields, as the bridge hands it over. */
    protected static WritableMap jsMap(String... keysAndValues) {
        WritableMap map = Arguments.createMap();
        // Keys and values alternate: jsMap("vendor", "advert_one", "codeId", "x") gives two
        // fields. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) map.putString(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The intent that the chooser started next offers to share. */
    protected Intent nextSharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Shares go through a chooser, so the intent that targets the app is the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    protected static File image() throws IOException {
        File image = File.createTempFile("shot", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        return image;
    }
}
