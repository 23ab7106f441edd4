/*
 * Checks the intro screen two ways. First, its data-binding layout inflates to the generated Impl
 * class through DataBindingUtil. Second, an IntroFragment made by newInstance and committed into a
 * bare FragmentActivity shows the heading and description it was given.
 */
package com.melviren.android.fragment

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melviren.android.R
import com.melviren.android.databinding.FragmentIntroscreenBinding
import com.melviren.android.databinding.FragmentIntroscreenBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntroFragmentTest {

    @Test
    fun dataBindingLayoutInflatesThroughTheAppMapper() {
        // DataBindingUtil chooses the binding class by layout id from the app's mapper, so an Impl
        // result shows the mapper knows this layout.
        val binding = DataBindingUtil.inflate<FragmentIntroscreenBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_introscreen, null, false)
        // The binding's class name is the failure message, so a wrong type is named in the report.
        assertTrue(binding.javaClass.name, binding is FragmentIntroscreenBindingImpl)
    }

    @Test
    fun introPageShowsItsBannersTitleAndText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's views exist before the lookups
        // below; android.R.id.content is the activity's root container.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IntroFragment.newInstance("Fast delivery", "From shops near you", null))
            .commitNow()

        assertEquals("Fast delivery", activity.findViewById<android.widget.TextView>(R.id.heading)!!.text.toString())
        assertEquals("From shops near you", activity.findViewById<android.widget.TextView>(R.id.description)!!.text.toString())
    }
}
