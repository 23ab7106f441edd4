/*
 * Builds an IndicatorLayout directly from the application context, with no activity, and checks
 * which drawable resource each child ImageView was created from after a count and a selected
 * position are set.
 */
package com.melviren.android.activity.intro

import android.widget.ImageView
import com.melviren.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndicatorLayoutTest {

    @Test
    fun oneDotPerPageWithOnlyTheCurrentPageSelected() {
        val indicator = IndicatorLayout(RuntimeEnvironment.getApplication())
        indicator.setIndicatorCount(3)
        // Positions are zero-based, so with three dots position 2 selects the last one.
        indicator.selectCurrentPosition(2)

        val dots = (0 until indicator.childCount).map {
            shadowOf((indicator.getChildAt(it) as ImageView).drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.indicator_unselected, R.drawable.indicator_unselected, R.drawable.indicator_selected), dots)
    }
}
