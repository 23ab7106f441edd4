package com.melviren.android.activity.user.address

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.row
import com.melviren.android.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The saved addresses (J18): UserAddress lists the user's addresses from the back end, its add
 * button opens AddUserAddress, which saves a new one in the service area and comes back to the
 * list, and deleting one removes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class UserAddressTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun addressesAreListedAddedAndDeletedOnTheServer() {
        val user = app.logIn()
        val store = app.server.store
        store.addAddress(user, "Home", "Revolution Avenue, Victoria")

        val list = Robolectric.buildActivity(UserAddress::class.java).setup().get()
        val addressList = list.requireViewById<RecyclerView>(R.id.address_list)
        // The list loads asynchronously. Until then the adapter may be unset, which counts as zero
        // rows.
        waitFor("the saved address") { (addressList.adapter?.itemCount ?: 0) == 1 }
        val row = addressList.row(0)
        assertEquals("Home", row.requireViewById<AppCompatTextView>(R.id.address_name).text.toString())
        assertEquals(View.GONE, list.requireViewById<View>(R.id.no_address_status).visibility)

        // Add: a new address (edit_mode "no") opens the add screen; the pin stands where the map's
        // camera would settle (Google Play services' map does not load under Robolectric)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        list.requireViewById<View>(R.id.add_address_button).performClick()
        val addIntent = shadowOf(list).nextStartedActivity
        assertEquals("no", addIntent.getStringExtra("edit_mode"))
        val add = Robolectric.buildActivity(AddUserAddress::class.java, addIntent).setup().get()
        add.latitude = -4.6205
        add.longtitude = 55.4530
        val binding = add.activityAddAddressBinding
        binding.secondaryText.setText("Independence Avenue, Victoria")
        binding.alternateMobile.setText("2598765")
        binding.city.setText("Victoria")
        // Two seconds on the clock, so the Work and Continue taps are not dropped as double taps.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Work names the address; it is saved as "Work".
        binding.work.performClick()
        binding.buttonContinue.performClick()
        waitFor("the list to open again") { add.isFinishing }
        // The store is read under its lock, as the server writes it from its own thread.
        val saved = synchronized(store) { store.addresses.last() }
        assertEquals("Work", saved["user_address_name"])
        assertEquals("Independence Avenue, Victoria", saved["user_address_details"])
        // Coordinates are saved as strings: -4.6205 becomes "-4.6205".
        assertEquals("-4.6205", saved["user_address_latitude"])
        // The add screen finishes and starts UserAddress again, and that intent is built into a
        // fresh list.
        val again = Robolectric.buildActivity(UserAddress::class.java, shadowOf(add).nextStartedActivity).setup().get()
        val againList = again.requireViewById<RecyclerView>(R.id.address_list)
        waitFor("both addresses") { (againList.adapter?.itemCount ?: 0) == 2 }

        // Delete the first after confirming: the server drops it and the list is reloaded
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        againList.row(0).requireViewById<View>(R.id.delete_button).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes_btn).performClick()
        // Deleting finishes the list and starts it again instead of refreshing it in place.
        waitFor("the list to reload") { again.isFinishing }
        assertEquals(listOf("Work"), synchronized(store) { store.addresses.map { it["user_address_name"] } })
        val reloaded = Robolectric.buildActivity(UserAddress::class.java, shadowOf(again).nextStartedActivity).setup().get()
        val reloadedList = reloaded.requireViewById<RecyclerView>(R.id.address_list)
        waitFor("one address") { (reloadedList.adapter?.itemCount ?: 0) == 1 }
    }
}
