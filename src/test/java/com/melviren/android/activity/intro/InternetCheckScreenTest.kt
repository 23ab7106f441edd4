/*
 * Starts InternetCheckScreen while Robolectric's connectivity shadow reports no active network,
 * then reads the title, message and image the screen shows.
 */
package com.melviren.android.activity.intro

import android.net.ConnectivityManager
import android.widget.TextView
import com.melviren.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InternetCheckScreenTest {

    @Test
    fun offlineItSaysThereIsNoInternet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The offline state has to be in place before the activity is built, because the
        // assertions follow setup() directly without idling the looper, so the screen must have
        // chosen its texts during creation.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val screen = Robolectric.buildActivity(InternetCheckScreen::class.java).setup().get()

        assertEquals("No Internet Connection", screen.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("Please enable your internet in your setting.", screen.findViewById<TextView>(R.id.message)!!.text.toString())
        assertEquals(R.drawable.network, shadowOf(screen.findViewById<android.widget.ImageView>(R.id.image)!!.drawable).createdFromResId)
    }
}
