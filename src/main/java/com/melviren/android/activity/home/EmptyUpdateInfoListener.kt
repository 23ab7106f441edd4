/*
 * Implements the update manager's info listener with handlers that ignore the staleness days and
 * the version code.
 */
package com.melviren.android.activity.home

import com.sanojpunchihewa.updatemanager.UpdateManager

class EmptyUpdateInfoListener : UpdateManager.UpdateInfoListener {
    override fun onReceiveStalenessDays(stalenessDays: Int) = Unit
    override fun onReceiveVersionCode(versionCode: Int) = Unit
}
