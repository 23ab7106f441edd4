// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry does not
// serve. There is no monitoring service here: execute() runs the OkHttp call as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
