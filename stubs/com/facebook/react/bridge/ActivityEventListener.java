// Stand-in for React Native, the host framework, which does not run here (see README).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/**
 * Only onActivityResult is declared here. React Native's own interface also declares
 * onNewIntent(Intent).
 */
public interface ActivityEventListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
