package com.melviren.android.receiver

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Watches the touches on a RecyclerView without taking them, so the list still scrolls, and
 * reports each finished gesture to the listener: a horizontal swipe as left or right, a vertical
 * swipe as up or down (the "FullyVisibility" forms when the list cannot scroll further that way,
 * i.e. its last or first row is fully shown), and a tap as a touch action. The view passed is the
 * row under the start of the gesture, or null.
 */
class OnSwipeTouchListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val onTouchActionListener: OnTouchActionListener?
) : RecyclerView.OnItemTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            // ACTION_CANCEL is not handled, so a cancelled gesture reports nothing.
            MotionEvent.ACTION_UP -> onGestureEnd(e.x - downX, e.y - downY)
        }
        // Returning false never claims the gesture, so the list keeps scrolling and onTouchEvent
        // is never called for this listener.
        return false
    }

    private fun onGestureEnd(diffX: Float, diffY: Float) {
        val listener = onTouchActionListener ?: return
        // The row is found at the down point, not where the finger lifted.
        val child: View? = recyclerView.findChildViewUnder(downX, downY)
        // Equal horizontal and vertical travel counts as vertical.
        if (abs(diffX) > abs(diffY)) {
            // Travel between touchSlop and 100 px on the dominant axis reports nothing.
            if (abs(diffX) > SWIPE_THRESHOLD) {
                // Finger moving right to left is a left swipe.
                if (diffX > 0) listener.onRightSwipe(child) else listener.onLeftSwipe(child)
            } else if (abs(diffX) < touchSlop) {
                listener.onTouchAction(child)
            }
        } else if (abs(diffY) > SWIPE_THRESHOLD) {
            // A negative diffY is an upward finger move; canScrollVertically(1) being false means
            // the list is already at its end.
            if (diffY < 0) {
                if (!recyclerView.canScrollVertically(1)) listener.onSwipedUpFullyVisibility()
                else listener.onSwipedUp(child)
            } else {
                if (!recyclerView.canScrollVertically(-1)) listener.onSwipedDownFullyVisibility()
                else listener.onSwipedDown(child)
            }
        } else if (abs(diffY) < touchSlop) {
            listener.onTouchAction(child)
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    interface OnTouchActionListener {
        fun onLeftSwipe(view: View?)

        fun onRightSwipe(view: View?)

        fun onTouchAction(customView: View?)

        fun onSwipedUp(view: View?)

        fun onSwipedDown(view: View?)

        fun onSwipedUpFullyVisibility()

        fun onSwipedDownFullyVisibility()
    }

    companion object {
        /** Least travel, in pixels, that counts as a swipe. */
        private const val SWIPE_THRESHOLD = 100
    }
}
