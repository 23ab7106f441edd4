/*
 * Turns horizontal swipes into tab changes on the shop page's sliding tabs by stepping a shared
 * index and selecting the tab at that index. Left swipes move forward and wrap from the last tab
 * to the first. Right swipes move back but stop at the first tab. Each swipe steps from the stored
 * index rather than from the tab on screen, so the IntRef must follow selections made elsewhere.
 * Touches and vertical swipes are ignored.
 */
package com.melviren.android.activity.home.productDetails

import android.view.View

import com.melviren.android.receiver.OnSwipeTouchListener

import kotlin.jvm.internal.Ref

/**
 * Count is a shared IntRef holding the current tab index, so both swipe directions and the caller
 * see the same value.
 */
class CategorySwipeListener internal constructor(internal val details: AllServiceProductsDetails, internal val count: Ref.IntRef) : OnSwipeTouchListener.OnTouchActionListener {
    /**
     * Left swipe moves forward; with 3 tabs, count 2 becomes 3, which is out of range and wraps to
     * 0.
     */
    public override fun onLeftSwipe(view: View?) {
        // Prevent Overrun.
        var tabCount: Int = details.activitySingleShopPageBinding.slidingTabs!!.getTabCount()
        // The index is advanced before the check, so the comparison tests the target tab rather
        // than the current one.
        count.element++
        if (count.element < tabCount) {
            // When swipe the tab it will go to the next tab
            details.activitySingleShopPageBinding.slidingTabs!!.getTabAt(count.element)!!.select()
        } else {
            // Wraps past the last tab back to the first.
            count.element = 0
            // With no tabs, tabCount is 0, so every left swipe ends here and getTabAt(0) returns
            // null, which the force-unwrap turns into an exception.
            details.activitySingleShopPageBinding.slidingTabs!!.getTabAt(count.element)!!.select()
        }
    }

    /**
     * Right swipe moves back; from tab 0 the count drops to -1 and is clamped to 0, so it does not
     * wrap to the last tab.
     */
    public override fun onRightSwipe(view: View?) {
        // Prevent Overrun.
        var tabCount: Int = details.activitySingleShopPageBinding.slidingTabs!!.getTabCount()
        count.element--
        if (count.element >= 0) {
            // When swipe the tab it will go to the previous tab
            details.activitySingleShopPageBinding.slidingTabs!!.getTabAt(count.element)!!.select()
        } else {
            // Stays on the first tab instead of going negative.
            count.element = 0
            // If tab 0 is already selected, TabLayout reports this as a reselection to its
            // listeners rather than a new selection.
            details.activitySingleShopPageBinding.slidingTabs!!.getTabAt(count.element)!!.select()
        }
    }

    /**
     * These callbacks are required by the listener interface but take no action for this tab
     * strip.
     */
    public override fun onTouchAction(customView: View?) {
    }

    public override fun onSwipedUp(view: View?) {}
    public override fun onSwipedDown(view: View?) {}
    public override fun onSwipedUpFullyVisibility() {}
    public override fun onSwipedDownFullyVisibility() {}
}
