/*
 * Rechecks location permission on the UI thread whenever the connection callback fires, whether
 * the connection is active or not.
 */
package com.melviren.android.activity.location

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

internal class ConnectionStatusCallback(private val selectLocation: SelectLocation) : ConnectionCallback {
    override fun hasActiveConnection(hasActiveConnection: Boolean) {
        selectLocation.runOnUiThread { selectLocation.checkLocationPermission() }
    }
}
