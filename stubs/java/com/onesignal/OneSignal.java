// Stand-in for the OneSignal push SDK (com.onesignal), which the registry does not serve. There is no
// push service here: it keeps the external user id and the tags the app sets, in memory for this
// process, and logs each change under the tag "OneSignal".
package com.onesignal;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    private static final String TAG = "OneSignal";
    private static String externalUserId;
    private static final Map<String, String> tags = new HashMap<>();

    private OneSignal() {
    }

    public static synchronized void setExternalUserId(String id) {
        externalUserId = id;
        Log.d(TAG, "external user id: " + id);
    }

    public static synchronized void removeExternalUserId() {
        externalUserId = null;
        Log.d(TAG, "external user id removed");
    }

    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
        Log.d(TAG, "tag " + key + " = " + value);
    }
}
