/*
 * Checks that model classes parse and serialise through a Moshi set up the way the app sets it up.
 * The reflective Kotlin factory is added last, so a class with a generated adapter uses that
 * adapter. Fields that the server sends as null must parse to null rather than throw an error.
 */
package com.melviren.android.json

import com.melviren.android.model.services.splash.Banner
import com.melviren.android.model.services.splash.City
import com.melviren.android.model.user.mobilecheck.UserCheckMobileInput
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MoshiModelTest {

    // Built as RetrofitClient builds it: the generated adapter wins over the reflective factory.
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Test
    fun loginRequestRoundTripsThroughItsGeneratedAdapter() {
        // Checked by the adapter's toString, which fails the test if the reflective adapter was
        // picked instead.
        val adapter = moshi.adapter(UserCheckMobileInput::class.java)
        assertTrue(adapter.toString(), adapter.toString().startsWith("GeneratedJsonAdapter(UserCheckMobileInput)"))

        val json = adapter.toJson(UserCheckMobileInput("9876543210", "token", null, 1, "android"))
        // Moshi leaves out null fields by default, so the null referral has no key.
        assertEquals("""{"mobile":"9876543210","fcm":"token","type":1,"device":"android"}""", json)
        // Keys missing from the JSON come back as null.
        assertEquals(UserCheckMobileInput("9876543210", null, "R1", 2, null),
            adapter.fromJson("""{"mobile":"9876543210","referral":"R1","type":2}"""))
    }

    @Test
    fun aBannerWithANullShopIdParses() {
        // !! fails the test if the parser returns null for the whole object.
        val banner = moshi.adapter(Banner::class.java)
            .fromJson("""{"banner_id":4,"banner_image":"banner.png","shop_id":null,"status":"1"}""")!!
        assertEquals(4, banner.bannerId)
        assertEquals(null, banner.shopId)
    }

    @Test
    fun aCityWithNullStatusAndCoordinatesParses() {
        // A data class compares field by field, so all five fields, including the three nulls,
        // must match.
        assertEquals(City(2, "Praslin", null, null, null), moshi.adapter(City::class.java).fromJson(
            """{"city_id":2,"city_name":"Praslin","city_status":null,"city_latitude":null,"city_longitude":null}"""))
    }
}
