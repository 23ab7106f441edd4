/*
 * On each timer run, posts the Runnable to the Handler, moving the work onto its thread.
 */
package com.melviren.android.activity.home

import android.os.Handler

import java.util.TimerTask

class UpdateTimerTask(private val handler: Handler, private val update: Runnable) : TimerTask() {
    override fun run() {
        this.handler.post(this.update)
    }


}
