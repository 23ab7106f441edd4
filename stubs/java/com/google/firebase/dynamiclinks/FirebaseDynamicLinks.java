// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which the registry does not
// serve. There is no Dynamic Links service here, so getDynamicLink() completes at once with no link
// (a null PendingDynamicLinkData), as the service does for an intent that carries none.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }
}
