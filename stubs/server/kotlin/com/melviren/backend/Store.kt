/*
 * Replacement back end (stand-in), part 2: the state and the rules. The seed (backend/seed.json)
 * gives cities, services, shops, products, coupons and the rest; users, OTPs, sessions, addresses,
 * wallets, checked carts, orders, ratings and uploads are made from what the app sends and kept in
 * memory for the life of the server. Every method is called under the store's lock (Routes).
 */
package com.melviren.backend

import java.security.SecureRandom
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class User(val id: Int, var mobile: String) {
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var altNumber: String = ""
    var wallet: Double = 0.0
    var points: Int = 0
    var pointsEarned: Int = 0
    var usedReferral: String = ""
    var image: String = ""
    var verified: Boolean = false
    var fcm: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var redeemMessage: String = ""
    val referralCode: String get() = "MEL$id"
}

class Session(val userId: Int, val verified: Boolean)

class Otp(val mobile: String, val code: String, val userId: Int, val changeNumber: Boolean, val expires: Instant) {
    var attempts = 0
}

class Sms(val mobile: String, val text: String)

class Upload(val bytes: ByteArray, val contentType: String?)

/** One line of a checked cart or an order. */
class Line(
    val productId: Int, val name: String, val variationName: String, val quantity: Int,
    val unitPrice: Double, val unitPriceWithoutVat: Double,
    val addons: List<J>, val beverages: List<J>
)

class ComboLine(val comboId: Int, val name: String, val quantity: Int, val price: Double, val priceWithoutTax: Double, val products: List<String>)

/** A cart that generate_hash.php has checked; create_order.php turns it into an order. */
class Check(
    val id: Int, val userId: Int, val shopId: Int, val addressId: Int, val deliveryType: Int,
    val lines: List<Line>, val combos: List<ComboLine>,
    val productTotal: Double, val addonTotal: Double, val beverageTotal: Double,
    val deliveryCharge: Double, val packingCharge: Double, val taxAmount: Double, val tipAmount: Double,
    val peakCharge: Double, val surgeCharge: Double,
    val couponId: Int, val couponCode: String, val scratchCardId: Int, val couponDiscount: Double,
    val walletAmount: Double, val total: Double
) {
    var used = false
}

class Order(val id: Int, val userId: Int, val placedAt: Instant) {
    var orderString = ""
    var orderType = 0            // 0 shop order, 1 pickup and drop
    var deliveryType = 0         // 0 delivery, 1 self pickup, 2 pre-order
    var status = 1               // see Store.STATUS_NAMES
    var paymentStatus = 0        // 1 once paid online or by wallet
    var paymentModeId = 0
    var codStatus = ""           // cash on delivery: "0" unpaid, "1" paid online afterwards (cod_status)
    var shopId = 0
    var addressId = 0
    var lines: List<Line> = emptyList()
    var combos: List<ComboLine> = emptyList()
    var productTotal = 0.0
    var addonTotal = 0.0
    var beverageTotal = 0.0
    var deliveryCharge = 0.0
    var packingCharge = 0.0
    var taxAmount = 0.0
    var tipAmount = 0.0
    var peakCharge = 0.0
    var surgeCharge = 0.0
    var walletAmount = 0.0
    var couponId = 0
    var couponCode = ""
    var couponDiscount = 0.0
    var scratchCardId = 0
    var total = 0.0
    var changeAmount = 0.0
    var instructions = ""
    var cookingInstructions = ""
    var noContactDelivery = 0
    var deliveryDate = ""
    var deliveryTime = ""
    var acceptedAt: Instant? = null
    var partnerId = 0
    var shopRating: Double? = null
    var deliveryRating: Double? = null
    var ratingComment = ""
    var cancelComment = ""
    var notReceived = false
    // pickup and drop
    var categoryId = 0
    var items = ""
    var pickup: J? = null
    var drop: J? = null
    var images: MutableList<String> = mutableListOf()
    var documents: MutableList<String> = mutableListOf()
    var batchId = 0
}

class Store(val seed: J, val clock: Clock = Clock.systemDefaultZone()) {
    /** The server's own address, for the image URLs it hands out; set when the server starts. */
    @Volatile var baseUrl: String = "http://127.0.0.1/"

    /** Every text the server "sent" (OTPs): the stand-in of an SMS gateway. */
    val outbox = mutableListOf<Sms>()

    val users = LinkedHashMap<Int, User>()
    private val sessions = HashMap<String, Session>()
    private val otps = HashMap<String, Otp>()
    val addresses = mutableListOf<MutableMap<String, Any?>>()
    val walletEntries = mutableListOf<MutableMap<String, Any?>>()
    val checks = HashMap<Int, Check>()
    val orders = LinkedHashMap<Int, Order>()
    val batches = LinkedHashMap<Int, MutableMap<String, Any?>>()
    private val uploads = HashMap<String, Upload>()
    /** Scratch cards per user: card id to 2 (claimed), 4 (used on an order). */
    val scratchClaims = HashMap<Int, MutableMap<Int, Int>>()
    val gatewayOrders = LinkedHashMap<String, MutableMap<String, Any?>>()
    val locations = HashMap<Int, Pair<String, String>>()
    private val random = SecureRandom()
    private var nextId = 1

    fun newId(): Int = nextId++

    // ---------------------------------------------------------------- seed and time

    fun list(name: String): List<J> = seed.objs(name)
    fun conf(name: String): J = seed.obj(name) ?: emptyMap()
    fun now(): LocalDateTime = LocalDateTime.now(clock)
    fun today(): LocalDate = LocalDate.now(clock)
    fun epochSeconds(i: Instant = clock.instant()): Long = i.epochSecond
    fun dayString(d: LocalDate = today()): String = d.format(DMY)

    fun image(name: String?): String = when {
        name.isNullOrBlank() -> ""
        name.startsWith("http://") || name.startsWith("https://") -> name
        else -> baseUrl + "images/" + name
    }

    fun service(id: Int?): J? = list("services").firstOrNull { it.int("service_id") == id }
    fun shop(id: Int?): J? = list("shops").firstOrNull { it.int("shop_id") == id }
    fun city(id: Int?): J? = list("cities").firstOrNull { it.int("city_id") == id }
    fun area(id: Int?): J? = list("cities").flatMap { it.objs("areas") }.firstOrNull { it.int("area_id") == id }
    fun product(id: Int?): J? = list("products").firstOrNull { it.int("product_id") == id }
    fun category(id: Int?): J? = list("categories").firstOrNull { it.int("category_id") == id }
    fun combo(id: Int?): J? = list("combos").firstOrNull { it.int("combo_id") == id }
    fun coupon(id: Int?): J? = list("coupons").firstOrNull { it.int("coupon_id") == id }
    fun paymentMode(id: Int?): J? = list("payment_modes").firstOrNull { it.int("payment_mode_id") == id }

    // ---------------------------------------------------------------- places

    fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return r * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    /** The served city whose radius holds the point, nearest first; null outside every city. */
    fun cityAt(lat: Double?, lon: Double?): J? {
        if (lat == null || lon == null) return null
        return list("cities").filter { it.int("city_status") == 1 }
            .map { it to distanceKm(lat, lon, it.dbl("city_latitude")!!, it.dbl("city_longitude")!!) }
            .filter { (c, d) -> d <= (c.dbl("radius_km") ?: 0.0) }
            .minByOrNull { it.second }?.first
    }

    fun shopDistance(shop: J, lat: Double?, lon: Double?): Double? =
        if (lat == null || lon == null) null else distanceKm(lat, lon, shop.dbl("shop_latitude")!!, shop.dbl("shop_longitude")!!)

    fun maxKm(): Double = conf("delivery").dbl("max_km") ?: 10.0

    /** Shops that deliver to the point: active in the point's city and within the delivery radius, nearest first. */
    fun shopsNear(lat: Double?, lon: Double?): List<J> {
        val city = cityAt(lat, lon) ?: return emptyList()
        return list("shops")
            .filter { it.int("city_id") == city.int("city_id") }
            .map { it to shopDistance(it, lat, lon)!! }
            .filter { it.second <= maxKm() }
            .sortedBy { it.second }
            .map { it.first }
    }

    // ---------------------------------------------------------------- shops

    fun isOpenNow(shop: J): Boolean {
        if (shop.int("shop_status") != 1) return false
        val open = LocalTime.parse(shop.str("shop_open_time") ?: "00:00:00")
        val close = LocalTime.parse(shop.str("shop_close_time") ?: "23:59:59")
        val t = now().toLocalTime()
        return if (open <= close) t in open..close else t >= open || t <= close
    }

    private fun availableMessage(shop: J): String = when {
        shop.int("shop_status") != 1 -> shop.str("shop_message").takeUnless { it.isNullOrBlank() } ?: "Closed"
        !isOpenNow(shop) -> "Opens at " + LocalTime.parse(shop.str("shop_open_time")).format(DateTimeFormatter.ofPattern("hh:mm a"))
        else -> ""
    }

    /** Coupon dates are days from today in the seed: active while from <= 0 <= to. */
    fun couponActive(c: J): Boolean = (c.int("valid_from_days") ?: 0) <= 0 && (c.int("valid_to_days") ?: 0) >= 0

    fun couponFitsShop(c: J, shop: J): Boolean =
        if (c.int("for_shop") == 1) shop.int("shop_id") in c.ints("shops") else shop.int("city_id") in c.ints("cities")

    fun couponsFor(shop: J): List<J> = list("coupons").filter { couponActive(it) && couponFitsShop(it, shop) }

    fun couponJson(c: J): Map<String, Any?> = linkedMapOf(
        "coupon_id" to c.int("coupon_id"), "coupon_code" to c.str("coupon_code"), "coupon_image" to image(c.str("coupon_image")),
        "offer_coupon_description" to c.str("offer_coupon_description"), "terms" to c.str("terms"),
        "percentage" to c.int("percentage"), "delivery_charge" to c.int("delivery_charge"),
        "minimum_ordering_amount" to c.dbl("minimum_ordering_amount"), "maximum_discount_amount" to c.dbl("maximum_discount_amount"),
        "flat_amount" to c.dbl("flat_amount"), "for_shop" to c.int("for_shop")
    )

    fun areaJson(a: J?): Map<String, Any?>? = a?.let {
        linkedMapOf("area_id" to it.int("area_id"), "area_name" to it.str("area_name"), "area_controller_name" to it.str("area_controller_name"),
            "area_controller_phone_number" to it.str("area_controller_phone_number"), "area_control_radius" to it.int("area_control_radius"))
    }

    fun cityJson(c: J?): Map<String, Any?>? = c?.let {
        linkedMapOf("city_id" to it.int("city_id"), "city_name" to it.str("city_name"), "city_status" to it.int("city_status"),
            "city_latitude" to it.dbl("city_latitude"), "city_longitude" to it.dbl("city_longitude"))
    }

    /**
     * A shop in every shape the app reads (GetNearBy, GetNearBy1, TopPicks, PopularBrands): one map
     * holds the union of their fields, and each model's adapter skips what it does not know.
     */
    fun shopJson(shop: J, lat: Double?, lon: Double?, preorderShopId: Int? = null): Map<String, Any?> {
        val km = shopDistance(shop, lat, lon)
        val open = isOpenNow(shop)
        val m = linkedMapOf<String, Any?>()
        for (k in listOf("shop_id", "shop_name", "shop_address", "shop_location", "shop_description", "mobile_number",
                "shop_brand", "shop_exclusive", "shop_license", "shop_for_two", "shop_preparation_time", "maximum_preparation",
                "shop_rating", "shop_tax", "shop_minimum_order", "shop_packing_charge", "self_pickup_status",
                "shop_latitude", "shop_longitude", "shop_open_time", "shop_close_time", "shop_status", "is_veg",
                "shop_recommended", "shop_combo", "shop_message", "seo")) m[k] = shop[k]
        m["shop_image"] = image(shop.str("shop_image"))
        m["shop_banner"] = image(shop.str("shop_banner"))
        m["shop_rating"] = rating(shop)
        m["shop_distance"] = km?.let { String.format(java.util.Locale.US, "%.1f KM", it) }
        m["area"] = areaJson(area(shop.int("area_id")))
        m["city"] = cityJson(city(shop.int("city_id")))
        m["available_status"] = if (open) 1 else 0
        m["available_message"] = availableMessage(shop)
        // TopPicks names these two with a trailing space
        m["available_status "] = m["available_status"]
        m["available_message "] = m["available_message"]
        m["shop_coupon"] = couponsFor(shop).map { couponJson(it) }
        if (preorderShopId != null) m["preorder_shop_id"] = preorderShopId
        return m
    }

    /** The seed rating, averaged with the ratings users gave the shop's orders. */
    fun rating(shop: J): Double {
        val given = orders.values.filter { it.shopId == shop.int("shop_id") }.mapNotNull { it.shopRating }
        val seedRating = shop.dbl("shop_rating") ?: 0.0
        if (given.isEmpty()) return seedRating
        return ((seedRating * 10 + given.sum()) / (10 + given.size) * 10).roundToInt() / 10.0
    }

    // ---------------------------------------------------------------- products

    fun serviceJson(s: J?): Map<String, Any?>? = s?.let {
        linkedMapOf("service_id" to it.int("service_id"), "service_name" to it.str("service_name"),
            "service_image" to image(it.str("service_image")), "service_status" to it.int("service_status"))
    }

    fun productsOf(shopId: Int?): List<J> = list("products").filter { it.int("shop_id") == shopId }

    fun categoryJson(c: J): Map<String, Any?> = linkedMapOf(
        "category_id" to c.int("category_id"), "category_name" to c.str("category_name"), "category_image" to image(c.str("category_image")),
        "category_status" to c.int("category_status"),
        "product_count" to list("products").count { it.int("category_id") == c.int("category_id") && it.int("pre_order_id") == 0 })

    fun productJson(p: J): Map<String, Any?> {
        val shop = shop(p.int("shop_id"))
        return linkedMapOf(
            "product_id" to p.int("product_id"), "product_name" to p.str("product_name"), "product_image" to image(p.str("product_image")),
            "combo_status" to 0, "product_type" to p.int("product_type"), "product_description" to p.str("product_description"),
            "product_recommended" to p.int("product_recommended"), "pre_order_id" to p.int("pre_order_id"),
            "shop_id" to p.int("shop_id"), "shop_name" to shop?.str("shop_name"),
            "category" to category(p.int("category_id"))?.let { categoryJson(it) },
            "service" to serviceJson(service(shop?.int("service_id"))),
            "product_price" to p.objs("variations"),
            "product_status" to p.int("product_status"), "product_disable" to p.int("product_disable"), "product_message" to p.str("product_message"),
            "product_addon" to p["addons"]?.let { p.objs("addons") }, "product_beverage" to p.objs("beverages"))
    }

    fun comboJson(c: J): Map<String, Any?> = linkedMapOf(
        "combo_id" to c.int("combo_id"), "combo_type" to c.int("combo_type"), "combo_name" to c.str("combo_name"),
        "combo_image" to image(c.str("combo_image")), "combo_price" to c.dbl("combo_price"), "combo_price_without_tax" to c.dbl("combo_price_without_tax"),
        "combo_products" to c.ints("products").mapNotNull { product(it) }.map { productJson(it) })

    // ---------------------------------------------------------------- users, OTPs, sessions

    fun user(id: Int?): User? = users[id]
    fun userByMobile(mobile: String): User? = users.values.firstOrNull { it.mobile == mobile }

    /** A Seychelles number as the app sends it, "+248" and 7 digits; stored in that form. */
    fun normalizeMobile(raw: String?): String {
        val digits = (raw ?: "").filter { it.isDigit() }
        val local = if (digits.length == 10 && digits.startsWith("248")) digits.substring(3) else digits
        if (local.length != 7 || local[0] == '0') throw ApiError(400, "Please enter valid mobile number")
        return "+248$local"
    }

    fun newToken(user: User, verified: Boolean): String {
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        sessions[token] = Session(user.id, verified)
        return token
    }

    /** The logged-in user the token belongs to, or null. */
    fun userOf(token: String?): User? {
        val s = sessions[token ?: return null] ?: return null
        return if (s.verified) users[s.userId] else null
    }

    fun sessionOf(token: String?): Session? = token?.let { sessions[it] }

    fun logout(user: User) {
        sessions.entries.removeIf { it.value.userId == user.id }
    }

    fun issueOtp(mobile: String, user: User, changeNumber: Boolean): Otp {
        val conf = conf("otp")
        val length = conf.int("length") ?: 4
        var code = ""
        repeat(length) { code += random.nextInt(10) }
        val otp = Otp(mobile, code, user.id, changeNumber, clock.instant().plusSeconds((conf.int("ttl_seconds") ?: 300).toLong()))
        otps[mobile] = otp
        val text = "<#> ${conf("app_control").str("otp_message") ?: "Your OTP is"} $code"
        outbox += Sms(mobile, text)
        println("[backend] SMS to $mobile: $text")
        return otp
    }

    /** The OTP last sent to a mobile number and not yet used (what the SMS carried). */
    fun pendingOtp(mobile: String): String? = otps[mobile]?.code

    fun checkOtp(mobile: String, code: String?): Otp {
        val otp = otps[mobile] ?: throw ApiError(400, "Please request a new OTP")
        if (clock.instant().isAfter(otp.expires)) {
            otps.remove(mobile)
            throw ApiError(400, "The OTP has expired, please request a new one")
        }
        if (otp.attempts >= (conf("otp").int("max_attempts") ?: 5)) throw ApiError(400, "Too many wrong attempts, please request a new OTP")
        if (code == null || code.trim() != otp.code) {
            otp.attempts++
            throw ApiError(400, "Invalid OTP")
        }
        otps.remove(mobile)
        return otp
    }

    // ---------------------------------------------------------------- wallet

    fun walletEntry(user: User, amount: Double, credit: Boolean, comment: String, order: Order? = null) {
        user.wallet = money(user.wallet + if (credit) amount else -amount)
        val t = now()
        walletEntries += linkedMapOf(
            "user_id" to user.id, "id" to (walletEntries.size + 1).toString(), "order_id" to order?.id?.toString(),
            "order_string" to order?.orderString, "amount" to money(amount), "commend" to comment,
            "type" to if (credit) 1 else 0, "type_content" to if (credit) "Credit" else "Debit", "comment" to comment,
            "date" to t.toLocalDate().format(DMY), "time" to t.toLocalTime().format(DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US)))
    }

    // ---------------------------------------------------------------- delivery charges

    fun inPeak(): Boolean {
        val peak = conf("delivery").obj("peak") ?: return false
        val t = now().toLocalTime()
        return t >= LocalTime.parse(peak.str("start")) && t <= LocalTime.parse(peak.str("end"))
    }

    /** The delivery charge for a distance: the base charge up to base_km, then per_km for each started km. */
    fun deliveryChargeFor(km: Double, rule: J = conf("delivery")): Double {
        val base = rule.dbl("base_km") ?: 0.0
        val charge = rule.dbl("base_charge") ?: 0.0
        return if (km <= base) charge else charge + ceil(km - base) * (rule.dbl("per_km") ?: 0.0)
    }

    // ---------------------------------------------------------------- coupons

    /** Checks a coupon against its rules for this user and shop; returns it, or throws the reason. */
    fun checkCoupon(code: String?, user: User?, shop: J?): J {
        val c = list("coupons").firstOrNull { it.str("coupon_code").equals(code?.trim(), ignoreCase = true) }
            ?: throw ApiError(400, "Invalid coupon code")
        if (!couponActive(c)) throw ApiError(400, "This coupon has expired")
        if (shop != null && !couponFitsShop(c, shop)) throw ApiError(400, "This coupon is not valid for ${shop.str("shop_name")}")
        if (user != null) {
            val mine = orders.values.filter { it.userId == user.id && it.status != 0 }
            if (c.bool("first_order_only") && mine.isNotEmpty()) throw ApiError(400, "This coupon is only for your first order")
            val limit = c.int("uses_per_user") ?: 0
            if (limit > 0 && mine.count { it.couponId == c.int("coupon_id") } >= limit) throw ApiError(400, "You have already used this coupon")
        }
        return c
    }

    /**
     * The discount a coupon gives: on the delivery charge when delivery_charge is 1, else on the items.
     * [productTotal] is the items with VAT, the cart's sub_total_amount the app tests the minimum and
     * works out percentages on.
     */
    fun couponDiscount(c: J, productTotal: Double, deliveryCharge: Double): Double {
        if (productTotal < (c.dbl("minimum_ordering_amount") ?: 0.0))
            throw ApiError(400, "Coupon Not Available to cart, the minimum amount should be above ${c.dbl("minimum_ordering_amount")}")
        val pct = c.dbl("percentage") ?: 0.0
        val max = c.dbl("maximum_discount_amount") ?: 0.0
        val flat = c.dbl("flat_amount") ?: 0.0
        val d = if (c.int("delivery_charge") == 1) {
            if (deliveryCharge <= 0.0) throw ApiError(400, "No delivery charge to apply this coupon to")
            if (pct > 0) minOf(Math.round(deliveryCharge * pct / 100).toDouble(), if (max > 0) max else deliveryCharge, deliveryCharge)
            else minOf(flat, deliveryCharge)
        } else {
            if (pct > 0) minOf(Math.round(productTotal * pct / 100).toDouble(), if (max > 0) max else productTotal) else minOf(flat, productTotal)
        }
        return money(d)
    }

    fun scratchCard(id: Int?): J? = list("scratch_cards").firstOrNull { it.int("scratch_cards_id") == id }

    /** available_status as the app shows it: 1 to scratch, 2 claimed, 3 expired, 4 used. */
    fun scratchStatus(user: User, card: J): Int {
        val claimed = scratchClaims[user.id]?.get(card.int("scratch_cards_id"))
        if (claimed != null) return claimed
        return if (today().isAfter(scratchExpiry(card))) 3 else 1
    }

    fun scratchExpiry(card: J): LocalDate = today().plusDays((card.int("valid_days") ?: 0).toLong())

    // ---------------------------------------------------------------- uploads

    fun saveUpload(part: Part, prefix: String): String {
        val ext = part.fileName?.substringAfterLast('.', "bin")?.takeIf { it.length in 1..5 } ?: "bin"
        val name = "$prefix-${newId()}.$ext"
        uploads[name] = Upload(part.bytes, part.contentType)
        return name
    }

    fun upload(name: String): Upload? = uploads[name]

    fun uploadUrl(name: String) = baseUrl + "uploads/" + name

    companion object {
        val DMY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

        /** What each order status means (order_status on the wire). */
        val STATUS_NAMES = mapOf(
            0 to "Cancelled", 1 to "Awaiting payment", 2 to "Placed", 3 to "Accepted", 4 to "Ready, delivery partner assigned",
            5 to "Picked up (self pickup: collected)", 6 to "On the way", 7 to "Reached", 8 to "Delivered", 9 to "Received")

        /** A batch's statuses, as the batch order list names them. */
        val BATCH_STATUS_NAMES = listOf("Cancelled", "On Hold", "Accepted", "Delivery partner assigned", "Pickup Shop Reached", "Pickup", "Delivered")

        fun money(v: Double): Double = Math.round(v * 100) / 100.0

        @Suppress("UNCHECKED_CAST")
        fun fromText(text: String, clock: Clock = Clock.systemDefaultZone()): Store = Store(Json.parse(text) as J, clock)

        fun seedText(): String = Store::class.java.getResource("/backend/seed.json")!!.readText()

        fun fromSeed(clock: Clock = Clock.systemDefaultZone()): Store = fromText(seedText(), clock)

        fun zone(): ZoneId = ZoneId.systemDefault()
    }
}
