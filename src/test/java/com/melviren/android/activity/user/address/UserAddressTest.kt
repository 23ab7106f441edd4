package com.melviren.android.activity.user.address

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzv
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.VictoriaGeocoder
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.row
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The saved addresses (J18): UserAddress lists the user's addresses from the back end, its add
 * button opens AddUserAddress, which saves a new one in the service area and comes back to the
 * list, and deleting one removes it on the server. On AddUserAddress, with the map handed over as a
 * device does: a picked search result fills the address parts that are saved, GPS fixes wait for
 * the map and stop with the screen, a later fix keeps what the user edits, one pulse runs, and a
 * pan's address is looked up off the main thread.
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
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.work.performClick()
        binding.buttonContinue.performClick()
        waitFor("the list to open again") { add.isFinishing }
        val saved = synchronized(store) { store.addresses.last() }
        assertEquals("Work", saved["user_address_name"])
        assertEquals("Independence Avenue, Victoria", saved["user_address_details"])
        assertEquals("-4.6205", saved["user_address_latitude"])
        val again = Robolectric.buildActivity(UserAddress::class.java, shadowOf(add).nextStartedActivity).setup().get()
        val againList = again.requireViewById<RecyclerView>(R.id.address_list)
        waitFor("both addresses") { (againList.adapter?.itemCount ?: 0) == 2 }

        // Delete the first after confirming: the server drops it and the list is reloaded
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        againList.row(0).requireViewById<View>(R.id.delete_button).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes_btn).performClick()
        waitFor("the list to reload") { again.isFinishing }
        assertEquals(listOf("Work"), synchronized(store) { store.addresses.map { it["user_address_name"] } })
        val reloaded = Robolectric.buildActivity(UserAddress::class.java, shadowOf(again).nextStartedActivity).setup().get()
        val reloadedList = reloaded.requireViewById<RecyclerView>(R.id.address_list)
        waitFor("one address") { (reloadedList.adapter?.itemCount ?: 0) == 1 }
    }

    @Test
    @Config(shadows = [VictoriaGeocoder::class])
    fun aPickedSearchResultFillsTheAddressPartsThatAreSaved() {
        app.logIn()
        AppPreferences(RuntimeEnvironment.getApplication()).setStr("GoogleMapKey", "map-key")
        val add = openAddUserAddress().get()
        add.onMapReady(DeviceMap().map)
        val binding = add.activityAddAddressBinding
        binding.searchKeyword.setQuery("market", true)
        waitFor("the places found") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val places = ShadowDialog.getLatestDialog().requireViewById<ListView>(R.id.list_places)
        places.adapter.getView(0, null, places).requireViewById<View>(R.id.address_layout).performClick()
        waitFor("the place's city") { binding.city.text.toString() == "Victoria" }
        assertEquals("Seychelles", binding.country.text.toString())

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.alternateMobile.setText("2598765")
        binding.work.performClick()
        binding.buttonContinue.performClick()
        waitFor("the list to open again") { add.isFinishing }
        val saved = synchronized(app.server.store) { app.server.store.addresses.last() }
        assertEquals("Victoria", saved["city"])
        assertEquals("Seychelles", saved["country"])
    }

    @Test
    @Config(shadows = [VictoriaGeocoder::class])
    fun aFixBeforeTheMapWaitsForItAndPauseEndsEveryUpdate() {
        app.logIn()
        val locationManager = locationOnWithAFixInVictoria()
        val screen = openAddUserAddress()
        val add = screen.get()
        assertEquals("", add.activityAddAddressBinding.secondaryText.text.toString())

        add.onMapReady(DeviceMap().map)
        waitFor("the fix's address") { add.activityAddAddressBinding.secondaryText.text.toString() == "Victoria Market, Market Street, Victoria, Seychelles " }
        assertEquals(-4.6191, add.latitude, 0.0)
        screen.pause()
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size)
        screen.resume()
        assertNotEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size)
    }

    @Test
    @Config(shadows = [VictoriaGeocoder::class])
    fun aLaterFixKeepsWhatTheUserEdits() {
        val user = app.logIn()
        app.server.store.addAddress(user, "Home", "Revolution Avenue, Victoria")
        val locationManager = locationOnWithAFixInVictoria()
        val add = openAddUserAddress(edit = true).get()
        add.onMapReady(DeviceMap().map)
        val binding = add.activityAddAddressBinding
        waitFor("the saved address") { binding.secondaryText.text.toString() == "Revolution Avenue, Victoria" }

        binding.landmark.setText("Blue gate")
        shadowOf(locationManager).simulateLocation(victoriaFix())
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("Blue gate", binding.landmark.text.toString())
    }

    @Test
    fun eachCameraIdleLeavesOnePulseRunning() {
        app.logIn()
        val add = openAddUserAddress().get()
        val map = DeviceMap()
        add.onMapReady(map.map)
        // the map's clear at the second idle removed the first pulse's overlay: its animator ends there
        map.idle!!.zzb()
        map.idle!!.zzb()
        val first = map.overlayCalls[0].get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(first, map.overlayCalls[0].get())
        assertNotEquals(0, map.overlayCalls[1].get())
    }

    @Test
    @Config(shadows = [LookupThreadGeocoder::class])
    fun aPanLooksTheAddressUpOffTheMainThread() {
        app.logIn()
        val add = openAddUserAddress().get()
        val map = DeviceMap()
        add.onMapReady(map.map)
        map.target = LatLng(-4.6191, 55.4513)
        map.idle!!.zzb()
        waitFor("the pin's address") { add.activityAddAddressBinding.secondaryText.text.toString() == "Victoria Market, Market Street, Victoria, Seychelles " }
        assertEquals(false, LookupThreadGeocoder.onMainThread)
    }

    /** Opens the saved addresses and taps add, or the first row's edit and Ok; gives the screen that opens. */
    private fun openAddUserAddress(edit: Boolean = false): ActivityController<AddUserAddress> {
        val list = Robolectric.buildActivity(UserAddress::class.java).setup().get()
        val addressList = list.requireViewById<RecyclerView>(R.id.address_list)
        if (edit) waitFor("the saved address") { (addressList.adapter?.itemCount ?: 0) == 1 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        if (edit) {
            addressList.row(0).requireViewById<View>(R.id.edit_button).performClick()
            ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes_btn).performClick()
        } else list.requireViewById<View>(R.id.add_address_button).performClick()
        return Robolectric.buildActivity(AddUserAddress::class.java, shadowOf(list).nextStartedActivity).setup()
    }

    /** Location allowed and on, the device's last fix in Victoria. */
    private fun locationOnWithAFixInVictoria(): LocationManager {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)!!
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, victoriaFix())
        return locationManager
    }

    private fun victoriaFix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = -4.6191
        longitude = 55.4513
        accuracy = 10f
        time = System.currentTimeMillis()
    }
}

/** VictoriaGeocoder's answer to a position, noting whether the lookup ran on the main thread. */
@Implements(Geocoder::class)
class LookupThreadGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> {
        onMainThread = Looper.myLooper() == Looper.getMainLooper()
        return VictoriaGeocoder().getFromLocation(latitude, longitude, max)
    }

    companion object {
        @Volatile
        var onMainThread: Boolean? = null

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}

/**
 * The map Google Play services hands to onMapReady on a device (under Robolectric it never comes):
 * it keeps where the camera was moved and its idle listener, and counts the calls on each ground
 * overlay; any other call gets a default answer.
 */
private class DeviceMap {
    var target = LatLng(0.0, 0.0)
    var idle: zzp? = null
    val overlayCalls = mutableListOf<AtomicInteger>()
    val map = GoogleMap(answering(IGoogleMapDelegate::class.java) { name, args ->
        when (name) {
            "moveCamera" -> { target = (ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as CameraPosition).target; null }
            "getCameraPosition" -> CameraPosition(target, 20f, 0f, 0f)
            "setOnCameraIdleListener" -> { idle = args!![0] as zzp?; null }
            "addGroundOverlay" -> AtomicInteger().also { overlayCalls += it }.let { calls ->
                answering(zzv::class.java) { call, _ -> if (call.startsWith("zz")) calls.incrementAndGet(); null }
            }
            else -> null
        }
    })
}

/** A delegate of [type] answering what [answer] gives, else the return type's default (a delegate for a delegate). */
private fun <T> answering(type: Class<T>, answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        answer(method.name, args) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            java.lang.Integer.TYPE -> 0
            else -> if (method.returnType.isInterface && method.name != "asBinder") answering(method.returnType) else null
        }
    })
