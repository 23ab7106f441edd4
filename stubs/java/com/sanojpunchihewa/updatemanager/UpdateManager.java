// Stand-in for the InAppUpdater library (com.sanojpunchihewa.updatemanager), which the registry does
// not serve. It checks Google Play for a newer build of the app; there is no Play Store here, so the
// stand-in holds only the listener type the app implements, which would receive the Play Store's
// answer (how many days an update has waited, the newest version code).
package com.sanojpunchihewa.updatemanager;

public class UpdateManager {

    public interface UpdateInfoListener {
        void onReceiveVersionCode(int code);

        void onReceiveStalenessDays(int days);
    }
}
