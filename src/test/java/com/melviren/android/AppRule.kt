package com.melviren.android

import android.content.pm.Signature
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.melviren.backend.BackendServer
import com.melviren.backend.Store
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

/**
 * What a device gives the app at its start and Robolectric leaves to the test: the providers of the
 * manifest (FacebookInitProvider initializes the SDK the screens' app events use, PicassoProvider
 * hands Picasso.get() its context) and a signing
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
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .signatures = arrayOf(Signature("30820122"))
        val zone = ZoneId.systemDefault()
        val clock = Clock.fixed(LocalDate.now().atTime(hour, 0).atZone(zone).toInstant(), zone)
        server = BackendServer(Store.fromSeed(clock), 0).start()
        System.setProperty("melviren.base_url", server.baseUrl)
    }

    override fun after() {
        System.clearProperty("melviren.base_url")
        server.stop()
    }
}

/** Runs the main looper until [condition] holds: the back end answers on OkHttp's threads, Retrofit posts the result to the main looper. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}
