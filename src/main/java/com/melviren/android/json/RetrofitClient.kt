package com.melviren.android.json

import android.content.Context
import androidx.core.content.ContextCompat
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Holds one Retrofit instance built lazily on first use. The context is read only on that first
 * call.
 */
object RetrofitClient {

    private var retrofit: Retrofit? = null

    /**
     * ApiUtils.BASE_URL, unless the system property "melviren.base_url" names another back end,
     * such as the replacement server of stubs/server on this machine ("http://127.0.0.1:8080/").
     */
    private fun baseUrl(): String = System.getProperty("melviren.base_url") ?: ApiUtils.BASE_URL

    @JvmStatic
    fun getClient(context: Context): Retrofit? {
        // There is no locking, so two threads arriving at once can each build an instance, and the
        // last assignment wins. A changed base URL setting builds a new one.
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl()) {
            val logging = HttpLoggingInterceptor()
            // set your desired log level
            logging.level = HttpLoggingInterceptor.Level.NONE

            // 100 MiB = 100 * 1024 * 1024 = 104,857,600 bytes.
            val cacheSize: Long = 100 * 1024 * 1024
            val cache = Cache(context.cacheDir, cacheSize)

            // callTimeout caps the whole call at one minute, even when connect (45 s) plus read or
            // write (30 s) would allow longer.
            val httpClient: OkHttpClient = OkHttpClient.Builder()
                .callTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()

// Moshi
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()

// Retrofit
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(httpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                // The callbacks touch views, as on a device, where Retrofit answers on the main
                // thread; named here, since off Dalvik (Robolectric) it would use OkHttp's thread.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()

        }
        return this.retrofit
    }
}
