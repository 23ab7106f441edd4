package com.melviren.android

import android.content.pm.Signature
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.melviren.backend.BackendServer
import com.melviren.backend.Store
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

/**
 * What a device gives the app at its start and Robolectric leaves to the test: the providers of the
 * manifest (FacebookInitProvider initializes the SDK the screens' app events use, PicassoProvider
 * hands Picasso.get() its context, FirebaseInitProvider starts the default FirebaseApp the screens'
 * FirebaseMessaging calls need), Google Play services' maps module (the factories of marker icons
 * and camera moves; each product wraps what it is made from, the map itself stays blank) and a signing
 * certificate (SplashActivity and OTPVerification hash it); and the replacement back end
 * (stubs/server) on a free loopback port, at noon of today (the seed's shops open, no peak charge),
 * with RetrofitClient pointed at it.
 */
class AppRule(private val hour: Int = 12) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // Each test starts from a fresh default FirebaseApp, not one left by an earlier test.
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        // Marker icons and camera moves are served by the proxy from mapsModule instead of a
        // loaded maps module.
        BitmapDescriptorFactory.zza(mapsModule(zzi::class.java))
        CameraUpdateFactory.zza(mapsModule(ICameraUpdateFactoryDelegate::class.java))
        // The signature bytes are fixed, so every hash the screens take of the certificate is the
        // same on every run.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .signatures = arrayOf(Signature("30820122"))
        val zone = ZoneId.systemDefault()
        // The clock is frozen at the given hour today, in the JVM's zone; AppRule(20) sets the
        // store at 20:00.
        val clock = Clock.fixed(LocalDate.now().atTime(hour, 0).atZone(zone).toInstant(), zone)
        // Port 0 lets the system pick a free port, and baseUrl carries the port that was chosen.
        server = BackendServer(Store.fromSeed(clock), 0).start()
        // Set only after start, so the URL holds the real port.
        System.setProperty("melviren.base_url", server.baseUrl)
    }

    override fun after() {
        // Cleared so that a later test's client never points at this stopped server.
        System.clearProperty("melviren.base_url")
        server.stop()
    }
}

/** Runs the main looper until [condition] holds: the back end answers on OkHttp's threads, Retrofit posts the result to the main looper. */
fun waitFor(what: String, condition: () -> Boolean) {
    // The wait is limited to 15 seconds, checked about every 20 ms plus the looper's own work.
    val end = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < end) {
        // Runs everything posted to the main looper so far, Retrofit's callbacks included, before
        // the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The sleep gives OkHttp's threads time to answer. A condition that already holds returns
        // without sleeping.
        Thread.sleep(20)
    }
    // Throws an AssertionError that names what never happened.
    fail("timed out waiting for $what")
}

/** A factory of the maps module whose every product wraps what it is made from. */
private fun <T> mapsModule(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
    if (method.name == "asBinder") null else ObjectWrapper.wrap(args?.firstOrNull() ?: method.name)
})
