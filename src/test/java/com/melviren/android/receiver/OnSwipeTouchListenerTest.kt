/*
 * Feeds down/up pairs through OnSwipeTouchListener's onInterceptTouchEvent on a RecyclerView and
 * records which OnTouchActionListener callback each gesture triggers. Four gestures are sent: two
 * 500-pixel horizontal swipes, a one-pixel tap and a 40-pixel move. Only the first three report
 * anything.
 */
package com.melviren.android.receiver

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnSwipeTouchListenerTest {

    /**
     * Callback names are kept in firing order, so the final assertion checks order as well as
     * content.
     */
    private val calls = ArrayList<String>()
    private val listener = object : OnSwipeTouchListener.OnTouchActionListener {
        override fun onLeftSwipe(view: View?) { calls.add("left") }
        override fun onRightSwipe(view: View?) { calls.add("right") }
        override fun onTouchAction(customView: View?) { calls.add("touch") }
        override fun onSwipedUp(view: View?) { calls.add("up") }
        override fun onSwipedDown(view: View?) { calls.add("down") }
        override fun onSwipedUpFullyVisibility() { calls.add("upFully") }
        override fun onSwipedDownFullyVisibility() { calls.add("downFully") }
    }

    /**
     * A gesture is a down and an up 150 ms apart on the same time base. The listener must return
     * false for both, so the RecyclerView is never taken over.
     */
    private fun gesture(swipe: OnSwipeTouchListener, rv: RecyclerView, fromX: Float, toX: Float, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0)
        val up = MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0)
        assertEquals(false, swipe.onInterceptTouchEvent(rv, down))
        assertEquals(false, swipe.onInterceptTouchEvent(rv, up))
    }

    @Test
    fun horizontalSwipeDirectionFollowsTheFingerAndATapIsATouch() {
        val context = RuntimeEnvironment.getApplication()
        val rv = RecyclerView(context)
        val swipe = OnSwipeTouchListener(context, rv, listener)

        // From x 600 to 100 is a 500-pixel leftward move with only 20 pixels of vertical drift,
        // which makes it a left swipe.
        gesture(swipe, rv, 600f, 100f, 300f, 320f) // right to left
        gesture(swipe, rv, 100f, 600f, 300f, 280f) // left to right
        gesture(swipe, rv, 300f, 301f, 300f, 301f) // tap
        gesture(swipe, rv, 300f, 340f, 300f, 310f) // too short to be a swipe, too long for a tap

        // No up or down callbacks appear, since every gesture here is mostly horizontal or too
        // small.
        assertEquals(listOf("left", "right", "touch"), calls)
    }
}
