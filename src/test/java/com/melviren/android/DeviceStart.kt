package com.melviren.android

import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.FirebaseApp
import java.lang.reflect.Proxy
import com.melviren.android.json.RetrofitClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Two things a device gives the screens that Robolectric leaves to the test (call it after
 * AppRule has pointed RetrofitClient at the back end):
 *
 * Retrofit answers on the main thread on a device (its Android platform posts the callbacks to the
 * main looper); on the JVM it answers on OkHttp's threads, where the screens' callbacks that touch
 * views fail. RetrofitClient's instance gets the main looper as its callback executor, so the
 * answers run when the test idles the main looper (waitFor).
 *
 * What Firebase's AARs give the app on a device and Robolectric leaves to the test: their merged
 * manifest declares the component registrars (on ComponentDiscoveryService) and FirebaseInitProvider,
 * which initializes the default FirebaseApp before any screen runs. The payment screens call
 * FirebaseMessaging.getInstance() in onCreate and need both.
 *
 * Google Play services' maps module, which a MapView loads on a device, makes the marker icons of
 * BitmapDescriptorFactory and the camera moves of CameraUpdateFactory; here each icon wraps what it is made from (the map itself stays blank).
 */
fun startAsOnADevice() {
    val app = RuntimeEnvironment.getApplication()
    val main = Handler(Looper.getMainLooper())
    RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        .set(RetrofitClient, RetrofitClient.getClient(app)!!.newBuilder().callbackExecutor { main.post(it) }.build())
    val registrars = listOf("com.google.firebase.FirebaseCommonKtxRegistrar", "com.google.firebase.ktx.FirebaseCommonLegacyRegistrar",
        "com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar", "com.google.firebase.datatransport.TransportRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsRegistrar", "com.google.firebase.messaging.FirebaseMessagingKtxRegistrar",
        "com.google.firebase.messaging.FirebaseMessagingRegistrar")
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        packageName = app.packageName
        name = "com.google.firebase.components.ComponentDiscoveryService"
        metaData = Bundle().apply { for (r in registrars) putString("com.google.firebase.components:$r", "com.google.firebase.components.ComponentRegistrar") }
    })
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(app)
    BitmapDescriptorFactory.zza(mapsModule(zzi::class.java))
    CameraUpdateFactory.zza(mapsModule(ICameraUpdateFactoryDelegate::class.java))
}

/** A factory of the maps module whose every product wraps what it is made from. */
private fun <T> mapsModule(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
    if (method.name == "asBinder") null else ObjectWrapper.wrap(args?.firstOrNull() ?: method.name)
})
