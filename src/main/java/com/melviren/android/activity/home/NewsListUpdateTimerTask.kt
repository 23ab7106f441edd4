/*
 * Posts the Runnable to the Handler on each timer tick, running it on that handler's thread.
 */
package com.melviren.android.activity.home

import android.os.Handler

import java.util.TimerTask

class NewsListUpdateTimerTask (
    private val handler: Handler,
    private val update: Runnable
) : TimerTask() {
    override fun run() {
        this.handler.post(this.update)
    }

}
