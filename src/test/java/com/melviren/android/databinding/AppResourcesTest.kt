package com.melviren.android.databinding

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.melviren.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    // Every view binding's inflate() runs bind(), which throws when its layout lacks a bound view.
    @Test
    fun everyBindingBindsItsLayout() {
        // an activity, as the app inflates them: a layout's <fragment> needs its FragmentManager
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val inflater = LayoutInflater.from(activity)
        // The path is relative, so the test must run from the module's root directory.
        val names = File("src/main/java/com/melviren/android/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }
        val failures = names.mapNotNull { name ->
            // a binding still on excluded-sources.txt is not built yet
            val type = try { Class.forName("com.melviren.android.databinding.$name") } catch (e: ClassNotFoundException) { return@mapNotNull null }
            // Data bindings are skipped; only plain view bindings are inflated here.
            if (ViewDataBinding::class.java.isAssignableFrom(type)) return@mapNotNull null
            try {
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // Reading root makes sure the inflated binding carries a usable view.
                binding.root
                null
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Comparing against "" makes a failure list every broken binding at once.
        assertEquals("", failures.joinToString("\n"))
    }

    // Each row of the profile's menu shows its word: the rows were empty 48dp boxes under "Scratch cards".
    @Test
    fun everyProfileRowShowsItsWord() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val profile = ActivityUserProfileBinding.inflate(activity.layoutInflater)
        activity.setContentView(profile.root)
        // The rows are listed in the same order as the words expected below.
        val rows = with(profile) {
            listOf(orderStatusLayout, batchOrderStatusLayout, addressLayout, notificationLayout, referalLayout, helpLayout,
                contactLayout, aboutLayout, privacyLayout, termsLayout, logoutContainer)
        }
        fun shownTexts(view: View): List<String> = when {
            // Only text that is shown and non-blank counts, so an empty row yields an empty list.
            view is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(
            listOf("My Orders", "Batch orders", "Address", "Notification", "Refer a friend", "Help", "Contact Us", "About Us",
                "Privacy Policy", "Terms and Conditions", "Logout").map { listOf(it) },
            rows.map { shownTexts(it) })
    }

    // The ids the code was built against (the first commit's R.java, pinned by public.xml) reach the
    // resources Robolectric loads.
    @Test
    fun pinnedIdsResolveToTheAppsResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Fails if the generated R no longer carries the pinned id.
        assertEquals(2131886120, R.string.amount_symbol)
        assertEquals("₹", resources.getString(R.string.amount_symbol))
        // getColor returns a signed int, so the ARGB literal is converted with toInt() before
        // comparing.
        assertEquals(0xFFE53935.toInt(), resources.getColor(R.color.red, null))
        assertTrue(resources.getDrawable(R.drawable.banner_loading, null) is BitmapDrawable)
        assertNotNull(ResourcesCompat.getFont(RuntimeEnvironment.getApplication(), R.font.redhatdisplay_bold))
    }
}
