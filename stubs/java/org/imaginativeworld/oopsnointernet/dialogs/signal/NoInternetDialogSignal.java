// Stand-in for the Oops! No Internet library (org.imaginativeworld.oopsnointernet), which the registry
// does not serve. While its Lifecycle is started it watches the connection (ConnectivityManager's
// default-network callback and the connectivity / airplane-mode broadcasts), shows a plain AlertDialog
// while there is no active network (the airplane-mode texts when airplane mode is on), hides it when a
// network comes back, and calls the ConnectionCallback each time the connection state changes.
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The dialog shown while offline is a stock AlertDialog holding only the DialogPropertiesSignal
 * texts and buttons, unlike the library's Signal dialog, which has its own layout with an animated
 * signal picture.
 */
public class NoInternetDialogSignal implements LifecycleEventObserver {

    public static class Builder {
        private final Activity activity;
        private final Lifecycle lifecycle;
        private final DialogPropertiesSignal dialogProperties = new DialogPropertiesSignal();

        public Builder(Activity activity, Lifecycle lifecycle) {
            this.activity = activity;
            this.lifecycle = lifecycle;
        }

        public DialogPropertiesSignal getDialogProperties() {
            return dialogProperties;
        }

        public NoInternetDialogSignal build() {
            NoInternetDialogSignal signal = new NoInternetDialogSignal(activity, dialogProperties);
            lifecycle.addObserver(signal);
            return signal;
        }
    }

    private final Activity activity;
    private final DialogPropertiesSignal properties;
    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean watching;
    private AlertDialog dialog;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override public void onAvailable(@NonNull Network network) { mainHandler.post(() -> update()); }
        @Override public void onLost(@NonNull Network network) { mainHandler.post(() -> update()); }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) { update(); }
    };

    private NoInternetDialogSignal(Activity activity, DialogPropertiesSignal properties) {
        this.activity = activity;
        this.properties = properties;
        this.connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connected = isConnected();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            startWatching();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopWatching();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    private void startWatching() {
        if (watching) return;
        watching = true;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        update();
    }

    private void stopWatching() {
        if (!watching) return;
        watching = false;
        activity.unregisterReceiver(receiver);
        connectivityManager.unregisterNetworkCallback(networkCallback);
        hideDialog();
    }

    private boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private boolean isAirplaneModeOn() {
        return Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Reads the connection now: shows or hides the dialog, and reports a change to the callback. */
    private void update() {
        if (!watching) return;
        boolean now = isConnected();
        if (now) hideDialog(); else showDialog();
        if (now != connected) {
            connected = now;
            if (properties.getConnectionCallback() != null) {
                properties.getConnectionCallback().hasActiveConnection(now);
            }
        }
    }

    private void showDialog() {
        if (activity.isFinishing()) return;
        hideDialog();
        boolean airplane = isAirplaneModeOn();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(properties.getCancelable());
        if (airplane) {
            builder.setTitle(properties.getOnAirplaneModeTitle());
            if (properties.getShowAirplaneModeOffButtons()) {
                builder.setMessage(properties.getOnAirplaneModeMessage() + "\n\n" + properties.getPleaseTurnOffText());
                builder.setPositiveButton(properties.getAirplaneModeOffButtonText(),
                        (d, w) -> openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
            } else {
                builder.setMessage(properties.getOnAirplaneModeMessage());
            }
        } else {
            builder.setTitle(properties.getNoInternetConnectionTitle());
            if (properties.getShowInternetOnButtons()) {
                builder.setMessage(properties.getNoInternetConnectionMessage() + "\n\n" + properties.getPleaseTurnOnText());
                builder.setPositiveButton(properties.getWifiOnButtonText(),
                        (d, w) -> openSettings(Settings.ACTION_WIFI_SETTINGS));
                builder.setNegativeButton(properties.getMobileDataOnButtonText(),
                        (d, w) -> openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS));
            } else {
                builder.setMessage(properties.getNoInternetConnectionMessage());
            }
        }
        dialog = builder.show();
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void openSettings(String action) {
        try {
            activity.startActivity(new Intent(action));
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
