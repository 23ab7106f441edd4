package com.melviren.android.json

import com.melviren.android.interfaceapp.APIService
import com.melviren.android.model.all_products.getorderstails.GetOrderDetailsInput
import com.melviren.android.model.all_products.getorderstails.GetOrderInput
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.orderstatus.CancelOrderInput
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.model.all_products.spotlightres.SpotlightInput
import com.melviren.android.model.checkout.OrderCheckDetails
import com.melviren.android.model.checkout.Products
import com.melviren.android.model.services.splash.ServicesInput
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.model.user.address.AddUserAddressInput
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.model.user.mobilecheck.UserCheckMobileInput
import com.melviren.android.model.user.mobileverify.UserMobileInput
import com.melviren.backend.BackendServer
import com.melviren.backend.Store
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

/**
 * The app's APIService, with the app's model adapters, against the replacement back end
 * (stubs/server) started on a free loopback port. Retrofit is built as RetrofitClient builds it;
 * RetrofitClient and the repositories wait on ApiUtils, which is still excluded.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {
    private lateinit var server: BackendServer
    private lateinit var api: APIService

    private val mobile = "+2482512345"
    private val lat = "-4.6191"
    private val lon = "55.4513"

    @Before
    fun startServer() {
        // At noon, out of the seed's peak hours, so no peak charge comes into the totals
        val zone = ZoneId.systemDefault()
        val noon = Clock.fixed(LocalDate.now().atTime(12, 0).atZone(zone).toInstant(), zone)
        server = BackendServer(Store.fromSeed(noon), 0).start()
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(APIService::class.java)
    }

    @After
    fun stopServer() = server.stop()

    /** login.php, then verify.php with the OTP the SMS carried; returns the user id and session token. */
    private fun logIn(): Pair<Int, String> {
        val login = api.checkMobileNumber("", UserCheckMobileInput(mobileNumber = mobile, type = 0, device = "robolectric")).execute()
        assertTrue(login.isSuccessful)
        val userId = login.body()!!.userId!!
        val loginToken = login.headers()["authorization"]!!

        // Before verify the token opens nothing
        assertEquals(401, api.userDetailsAPI(loginToken, UserDetailsInput(userId = "$userId")).execute().code())

        // The SMS reads "<#> Your Melviren OTP is 1234", as SmsReceiver expects
        val sms = server.store.outbox.last()
        assertEquals(mobile, sms.mobile)
        val otp = sms.text.substringAfterLast(' ')
        val wrong = if (otp == "0000") "1111" else "0000"

        val refused = api.mobileNumberVerification(loginToken,
            UserMobileInput(userId = "$userId", mobile_number = mobile, from = 1, type = 0, otp = wrong)).execute()
        assertEquals(400, refused.code())
        assertEquals("Invalid OTP", JSONObject(refused.errorBody()!!.string()).getString("message"))

        val verified = api.mobileNumberVerification(loginToken,
            UserMobileInput(userId = "$userId", mobile_number = mobile, from = 1, type = 0, otp = otp)).execute()
        assertTrue(verified.isSuccessful)
        return userId to verified.headers()["authorization"]!!
    }

    @Test
    fun logInWithMobileAndOtpThenLoadTheHomeLists() {
        val (userId, token) = logIn()

        val user = api.userDetailsAPI(token, UserDetailsInput(userId = "$userId")).execute().body()!!.user!!
        assertEquals(mobile, user.mobileNumber)

        // Open shops that deliver to the location, nearest first: not the closed one, not the one
        // 20 km away, not the other city's
        val near = api.getHomeNearByONList(token, GetNearByInput(latitude = lat, longitude = lon, page = 0, serviceId = 1, userId = userId))
            .execute().body()!!
        assertEquals(listOf("Spice Route Kitchen", "Daily Fresh Mart", "Green Leaf Cafe"), near.getNearByArrayList!!.map { it.shopName })
        assertEquals("0.6 KM", near.getNearByArrayList!![0].shopDistance)
        val closed = api.getHomeNearByOFFList(token, GetNearByInput(latitude = lat, longitude = lon, page = 0)).execute().body()!!
        assertEquals(listOf("Midnight Biryani"), closed.getNearByArrayList!!.map { it.shopName })
        val praslin = api.getHomeNearByONList(token, GetNearByInput(latitude = "-4.3200", longitude = "55.7300", page = 0)).execute().body()!!
        assertEquals(listOf("Grand Anse Bakery"), praslin.getNearByArrayList!!.map { it.shopName })

        // The city's services, banners (with the shops each one lists) and top picks
        val city = api.getCityServices(token, ServicesInput(latitude = lat, longitude = lon)).execute().body()!!.topContent!!
        assertEquals(listOf("Food", "Grocery", "Pick & Drop"), city.service!!.map { it.serviceName })
        assertEquals(listOf(listOf(1, 2), listOf(3)), city.banner!!.map { b -> b.shop_list!!.map { it.shopId } })
        assertEquals(listOf("Spice Route Kitchen", "Daily Fresh Mart"), city.topPicks!!.map { it.shop_name })

        // Coupons on offer here: the expired one is left out
        val coupons = api.getCoupons(token, SpotlightInput(latitude = lat, longitude = lon)).execute().body()!!
        assertEquals(listOf("WELCOME50", "FLAT75", "FREEDEL"), coupons.spotlight!!.coupons!!.map { it.offerCoupon })
    }

    @Test
    fun aPlacedOrderShowsUpInTheListsAndCancellingChangesIt() {
        val (userId, token) = logIn()
        val addressId = api.addUserAddress(token, AddUserAddressInput(userId = userId, addressName = "Home",
            address = "5 Harbour Road", latitude = lat, longitude = lon)).execute().body()!!.addressId!!.toInt()

        // Two Chicken 65 (220 each before VAT) with WELCOME50: 50% off, at most 100
        val check = api.generateHash(token, OrderCheckDetails(latitude = lat, longitude = lon, user_id = userId, shop_id = 1,
            address_id = addressId, delivery_type = 0, select_offer = 0, coupon_id = 1, wallet_status = 0, product_total = 440f,
            products = listOf(Products(id = 2, variation_id = 2, quantity = 2)))).execute()
        assertTrue(check.isSuccessful)
        // 440 + delivery 20 + packing 10 + VAT 15% 66 - coupon 100
        assertEquals(436f, check.body()!!.total_amount!!, 0.001f)

        val placed = api.placeOrder(token, PlaceOrder(hashId = check.body()!!.hash_id, userId = userId, paymentMethod = 1, from = 1))
            .execute().body()!!
        val orderId = placed.orderId!!
        assertTrue(api.paymentStatusUpdate(token, PaymentStatusInput(orderid = orderId, userId = userId, status = 1)).execute().isSuccessful)

        val active = api.getActiveOrderDetails(token, GetOrderDetailsInput(userId = userId)).execute().body()!!
        assertEquals(listOf(orderId), active.ordersArrayList!!.map { it.order_id })
        val listed = api.getOrderDetails(token, GetOrderDetailsInput(userId = userId)).execute().body()!!.getOrders!!.single()
        assertEquals(orderId, listed.orderId)
        assertEquals(2, listed.orderStatus)
        assertEquals("Cash On Delivery", listed.paymentMode!!.paymentModeName)
        assertEquals(2, api.getOrderStatus(token, GetOrderInput(orderId)).execute().body()!!.orderStatus)

        val cancel = CancelOrderInput(orderid = "$orderId", userId = "$userId", orderStatus = "Cancelled", comment = "changed my mind")
        assertTrue(api.cancelOrderStatusUpdate(token, cancel).execute().isSuccessful)
        val orders = api.getOrderDetails(token, GetOrderDetailsInput(userId = userId)).execute().body()!!.getOrders!!
        assertEquals(listOf(0), orders.map { it.orderStatus })
        assertEquals(400, api.cancelOrderStatusUpdate(token, cancel).execute().code())
        assertEquals(0, api.getActiveOrderDetails(token, GetOrderDetailsInput(userId = userId)).execute().body()!!.ordersArrayList!!.size)
    }
}
