// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which the registry does not
// serve: a resolved dynamic link, i.e. the deep link it points to.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
