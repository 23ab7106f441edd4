// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry does not
// serve. There is no monitoring service here: instrument() hands the connection back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
