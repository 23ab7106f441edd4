/*
 * Runs IntroSliderActivity under AppRule and waits until its pager holds both banner pages. It
 * then checks that the page indicator follows the current item and that the last button starts
 * SelectLocation and finishes the intro.
 */
package com.melviren.android.activity.intro

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.location.SelectLocation
import com.melviren.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The intro against the replacement back end: its pages are the active splash banners. */
@RunWith(RobolectricTestRunner::class)
class IntroSliderActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun slidesThroughTheBannersAndGetStartedOpensTheLocation() {
        val intro = Robolectric.buildActivity(IntroSliderActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.vpIntroSlider)!!
        val indicator = intro.findViewById<IndicatorLayout>(R.id.indicatorLayout)!!
        // Both counts are awaited because the titles below are read from the pager's child views,
        // which exist only once the pager has built its pages.
        waitFor("the splash banners") { pager.adapter?.count == 2 && pager.childCount == 2 }
        val titles = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.heading)!!.text.toString() }
        // Compared as sets because the pager's child order need not match page order.
        assertEquals(setOf("Food you love", "Groceries in minutes"), titles.toSet())
        // One dot a page, the first selected; sliding to the last page moves the dot
        assertEquals(listOf(R.drawable.indicator_selected, R.drawable.indicator_unselected), dots(indicator))
        pager.currentItem = 1
        // The dot change is polled rather than read right after setting currentItem.
        waitFor("the last page") { dots(indicator) == listOf(R.drawable.indicator_unselected, R.drawable.indicator_selected) }

        // Its end: "Get Started" goes on to choosing the delivery location
        intro.findViewById<TextView>(R.id.location_button)!!.performClick()
        val started = shadowOf(intro).nextStartedActivity
        assertEquals(SelectLocation::class.java.name, started.component!!.className)
        assertTrue(intro.isFinishing)
    }

    /**
     * Maps each indicator child, in child order, to the drawable resource id it was created from.
     */
    private fun dots(indicator: IndicatorLayout) =
        (0 until indicator.childCount).map { shadowOf((indicator.getChildAt(it) as ImageView).drawable).createdFromResId }
}
