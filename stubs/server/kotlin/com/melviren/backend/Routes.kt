/*
 * Replacement back end (stand-in), part 3: the calls of interfaceapp/APIService.kt, one route each,
 * answered from the seed and the store. Bodies use the app's wire names (the @Json names of
 * the model classes). A call that needs a logged-in user answers 401 without a verified token; a request that
 * breaks a rule answers 400 with {"status": false, "message": ...}, which the app shows.
 * Three operator calls that the app never makes stand beside them: admin/order_status.php moves an
 * order or a batch along (the shop and the delivery partner), admin/payment.php marks an order paid (the payment
 * gateway), admin/otp.php shows the OTP last sent to a number.
 */
package com.melviren.backend

import java.time.Duration
import java.time.Instant

class Routes(private val s: Store) {
    private val table = HashMap<String, (Request) -> Any?>()

    private fun on(path: String, handler: (Request) -> Any?) {
        table["api/user/$path"] = handler
    }

    fun answer(r: Request): Reply = synchronized(s) {
        val handler = table[r.path] ?: throw ApiError(404, "No such call: ${r.path}")
        when (val out = handler(r)) {
            is Reply -> out
            else -> Reply(out)
        }
    }

    // ------------------------------------------------------------------ helpers

    private fun Request.user(): User = s.userOf(token) ?: throw ApiError(401, "Session expired, please log in again")
    private fun Request.userOrNull(): User? = s.userOf(token)
    private fun Request.lat(key: String = "latitude"): Double? = body.dbl(key)
    private fun Request.lon(key: String = "longitude"): Double? = body.dbl(key)

    private fun ok(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf<String, Any?>("status" to true).apply { putAll(pairs) }

    private fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

    /** A list in pages of [size] from page 0; "count" is true on the last page (no more to load). */
    private fun paged(items: List<Any?>, page: Int?, size: Int, empty: String): Map<String, Any?> {
        val slice = if (page == null) items else items.drop(page * size).take(size)
        val last = page == null || (page + 1) * size >= items.size
        return ok("count" to last, "message" to if (items.isEmpty()) empty else "", "GTS" to slice).also { it["status"] = slice.isNotEmpty() }
    }

    private fun limit(items: List<Any?>, count: String?): List<Any?> {
        val n = count?.toIntOrNull() ?: 0
        return if (n > 0) items.take(n) else items
    }

    private fun shopList(r: Request, shops: List<J>, page: Int? = r.body.int("page"), size: Int = 10): Map<String, Any?> =
        paged(shops.map { s.shopJson(it, r.lat(), r.lon()) }, page, size, "No shops deliver to this location yet")

    private fun near(r: Request): List<J> = s.shopsNear(r.lat(), r.lon())

    private fun order(r: Request, user: User, key: String = "order_id"): Order {
        val id = r.body.int(key) ?: fail(400, "Order id is missing")
        val o = s.orders[id] ?: fail(400, "No such order")
        if (o.userId != user.id) fail(400, "No such order")
        return o
    }

    private fun userJson(u: User): Map<String, Any?> {
        val ref = s.conf("referral")
        val min = ref.int("min_redeem_points") ?: 0
        return linkedMapOf(
            "user_id" to u.id.toString(), "first_name" to u.firstName, "last_name" to u.lastName, "user_phone_number" to u.mobile,
            "user_alternate_number" to u.altNumber, "user_email" to u.email, "wallet" to u.wallet, "my_referal" to u.referralCode,
            "referal" to u.usedReferral, "referral_content" to ref.str("content"), "user_redeem_points" to u.points.toString(),
            "min_redeem_points" to min.toString(), "redeem_status" to if (u.points >= min) "1" else "0",
            "redeem_start_date" to s.dayString(), "redeem_end_date" to s.today().plusDays(30).toString(),
            "redeem_request" to if (u.redeemMessage.isEmpty()) "0" else "1", "redeem_request_message" to u.redeemMessage,
            "image" to if (u.image.isEmpty()) "" else s.uploadUrl(u.image), "dob" to "", "gender" to "", "active" to "1",
            "total_point_earned" to u.pointsEarned.toString(), "user_verify" to if (u.verified) "1" else "0", "referral" to u.usedReferral)
    }

    private fun addressJson(a: Map<String, Any?>): Map<String, Any?> = a.filterKeys { it != "user_id" }

    private fun addressOf(user: User, id: Int?): Map<String, Any?>? =
        s.addresses.firstOrNull { it["user_address_id"] == id && it["user_id"] == user.id }

    private fun bannerJson(b: J, nearIds: Set<Int?>): Map<String, Any?> = linkedMapOf(
        "banner_id" to b.int("banner_id"), "banner_image" to s.image(b.str("banner_image")), "banner_location" to b.str("banner_location"),
        "shop_id" to b.int("shop_id"), "city_id" to b.str("city_id"), "status" to b.str("status"),
        "shop_list" to b.ints("shops").filter { it in nearIds }.map { mapOf("shop_id" to it) })

    private fun banners(r: Request): List<Map<String, Any?>> {
        val city = s.cityAt(r.lat(), r.lon()) ?: return emptyList()
        val nearIds = near(r).map { it.int("shop_id") }.toSet()
        return s.list("banners").filter { it.int("city_id") == city.int("city_id") && it.str("status") == "1" }.map { bannerJson(it, nearIds) }
    }

    private fun topPicks(r: Request) = near(r).filter { it.int("shop_recommended") == 1 }.map { s.shopJson(it, r.lat(), r.lon()) }

    private fun cityServices(r: Request): List<Map<String, Any?>> {
        val city = s.cityAt(r.lat(), r.lon()) ?: return emptyList()
        return city.ints("services").mapNotNull { s.service(it) }.filter { it.int("service_status") == 0 }.mapNotNull { s.serviceJson(it) }
    }

    private fun dealShops(r: Request) = near(r).filter { shop -> s.productsOf(shop.int("shop_id")).any { it.int("deal_of_the_day") == 1 && it.int("product_status") == 1 } }

    private fun products(list: List<J>): Map<String, Any?> =
        ok("GTS" to list.map { s.productJson(it) }).also { it["status"] = list.isNotEmpty() }

    private fun preorderJson(p: J): Map<String, Any?> {
        val today = s.today()
        return linkedMapOf(
            "preorder_id" to p.int("preorder_id"), "city_id" to p.int("city_id"), "service_id" to p.int("service_id"),
            "booking_start_date" to s.dayString(today.plusDays((p.int("booking_start_days") ?: 0).toLong())),
            "booking_end_date" to s.dayString(today.plusDays((p.int("booking_end_days") ?: 0).toLong())),
            "banner_image" to s.image(p.str("banner_image")),
            "delivery_date" to p.ints("delivery_days").map { mapOf("date" to s.dayString(today.plusDays(it.toLong()))) },
            "delivery_time" to p.objs("delivery_time"))
    }

    private fun preorderOpen(p: J) = (p.int("booking_start_days") ?: 0) <= 0 && (p.int("booking_end_days") ?: 0) >= 0

    /** status as the coupon screen reads it: 0 usable (claimed), 1 used, 2 expired; none for a card still to scratch. */
    private fun scratchJson(user: User, c: J): Map<String, Any?> = linkedMapOf(
        "scratch_cards_id" to c.int("scratch_cards_id"), "code" to c.str("code"), "img" to s.image(c.str("img")),
        "exp_date" to s.dayString(s.scratchExpiry(c)), "offer_coupon_description" to c.str("offer_coupon_description"),
        "percentage" to c.str("percentage"), "min_amount" to c.dbl("min_amount"), "max_amount" to c.dbl("max_amount"),
        "available_status" to s.scratchStatus(user, c), "status" to mapOf(2 to 0, 4 to 1, 3 to 2)[s.scratchStatus(user, c)])

    private fun done(o: Order) = o.status == 9 || (o.deliveryType == 1 && o.status == 5)

    // ------------------------------------------------------------------ carts and charges

    /** Where an order goes: the saved address, else the location sent. */
    private fun destination(user: User, addressId: Int?, lat: Double?, lon: Double?): Pair<Double, Double>? {
        val a = addressOf(user, addressId)
        val alat = (a?.get("user_address_latitude") as? String)?.toDoubleOrNull()
        val alon = (a?.get("user_address_longitude") as? String)?.toDoubleOrNull()
        return if (alat != null && alon != null) alat to alon else if (lat != null && lon != null) lat to lon else null
    }

    /**
     * Prices a cart from the seed (not from the prices the app sends) and checks it: the products
     * belong to the shop and are in stock, the shop is open, the address is within reach, the
     * minimum order is met, the coupon or scratch card holds and the wallet covers its part.
     */
    private fun priceCart(user: User, b: J, preorder: Boolean): Check {
        val shop = s.shop(b.int("shop_id")) ?: fail(400, "Please choose a shop")
        if (!preorder && !s.isOpenNow(shop)) fail(400, "${shop.str("shop_name")} is closed now")
        val deliveryType = b.int("delivery_type") ?: 0
        val lines = b.objs("products").map { p ->
            val product = s.product(p.int("id")) ?: fail(400, "A product in your cart is no longer sold")
            if (product.int("shop_id") != shop.int("shop_id")) fail(400, "${product.str("product_name")} is not sold by ${shop.str("shop_name")}")
            if (product.int("product_status") != 1 || product.int("product_disable") != 0) fail(400, "${product.str("product_name")} is out of stock")
            if (preorder != ((product.int("pre_order_id") ?: 0) > 0)) fail(400, "${product.str("product_name")} can't be ordered here")
            val variation = product.objs("variations").firstOrNull { it.int("product_variation_id") == p.int("variation_id") }
                ?: product.objs("variations").singleOrNull() ?: fail(400, "Please choose a size for ${product.str("product_name")}")
            val addons = p.objs("selected_addons").map { a ->
                product.objs("addons").firstOrNull { it.int("addon_id") == a.int("addon_id") } ?: fail(400, "An add-on of ${product.str("product_name")} is no longer offered")
            }
            val beverages = p.objs("selected_beverages").map { a ->
                product.objs("beverages").firstOrNull { it.int("beverage_id") == a.int("beverage_id") } ?: fail(400, "A beverage of ${product.str("product_name")} is no longer offered")
            }
            val qty = p.int("quantity") ?: 0
            if (qty <= 0) fail(400, "Quantity of ${product.str("product_name")} must be at least 1")
            Line(product.int("product_id")!!, product.str("product_name")!!, variation.str("product_variation_name") ?: "", qty,
                variation.dbl("product_price")!!, variation.dbl("product_price_without_vat")!!, addons, beverages)
        }
        val combos = b.objs("combos").map { c ->
            val combo = s.combo(c.int("combo_id")) ?: fail(400, "A combo in your cart is no longer offered")
            if (combo.int("shop_id") != shop.int("shop_id")) fail(400, "${combo.str("combo_name")} is not offered by ${shop.str("shop_name")}")
            val qty = c.int("quantity") ?: 0
            if (qty <= 0) fail(400, "Quantity of ${combo.str("combo_name")} must be at least 1")
            ComboLine(combo.int("combo_id")!!, combo.str("combo_name")!!, qty, combo.dbl("combo_price")!!, combo.dbl("combo_price_without_tax")!!,
                combo.ints("products").mapNotNull { s.product(it)?.str("product_name") })
        }
        if (lines.isEmpty() && combos.isEmpty()) fail(400, "Your cart is empty")
        val addonTotal = Store.money(lines.sumOf { l -> l.quantity * l.addons.sumOf { it.dbl("addon_price_without_vat") ?: 0.0 } })
        val beverageTotal = Store.money(lines.sumOf { l -> l.quantity * l.beverages.sumOf { it.dbl("beverage_price_without_vat") ?: 0.0 } })
        val productTotal = Store.money(lines.sumOf { it.quantity * it.unitPriceWithoutVat } + addonTotal + beverageTotal +
            combos.sumOf { it.quantity * it.priceWithoutTax })
        // The app sends the items' total before tax (the cart) or with it (pre-orders): either must match
        val withTax = lines.sumOf { l -> l.quantity * (l.unitPrice + l.addons.sumOf { it.dbl("addon_price") ?: 0.0 } +
            l.beverages.sumOf { it.dbl("beverage_price") ?: 0.0 }) } + combos.sumOf { it.quantity * it.price }
        val sent = b.dbl("product_total")
        if (sent != null && Math.abs(sent - productTotal) > 1.0 && Math.abs(sent - withTax) > 1.0)
            fail(400, "Prices have changed, please review your cart (items now come to $productTotal)")
        val minimum = shop.dbl("shop_minimum_order") ?: 0.0
        if (productTotal < minimum) fail(400, "The minimum order at ${shop.str("shop_name")} is $minimum")

        var delivery = 0.0
        var peak = 0.0
        val addressId = b.int("address_id") ?: 0
        if (deliveryType == 1) {
            if (shop.int("self_pickup_status") != 1) fail(400, "${shop.str("shop_name")} does not offer self pickup")
        } else {
            val (lat, lon) = destination(user, addressId, b.dbl("user_latitude") ?: b.dbl("latitude"), b.dbl("user_longitude") ?: b.dbl("longitude"))
                ?: fail(400, "Please choose a delivery address")
            val km = s.shopDistance(shop, lat, lon)!!
            if (km > s.maxKm()) fail(400, "${shop.str("shop_name")} does not deliver to this address")
            delivery = s.deliveryChargeFor(km)
            if (!preorder && s.inPeak()) peak = s.conf("delivery").obj("peak")?.dbl("charge") ?: 0.0
        }
        val surge = if (deliveryType == 1) 0.0 else s.conf("delivery").obj("surge")?.dbl("charge") ?: 0.0
        val packing = shop.dbl("shop_packing_charge") ?: 0.0
        val tax = Math.rint(productTotal * (shop.dbl("shop_tax") ?: 0.0) / 100)
        val tip = maxOf(0.0, b.dbl("tip_amount") ?: 0.0)

        var couponId = 0
        var couponCode = ""
        var scratchId = 0
        var discount = 0.0
        val chosen = b.int("coupon_id") ?: 0
        if (chosen > 0) {
            if (b.int("select_offer") == 1) {
                val card = s.scratchCard(chosen) ?: fail(400, "Invalid gift card")
                if (s.scratchStatus(user, card) != 2) fail(400, "This gift card is not available")
                // on the items with VAT, the cart's sub_total_amount, as for coupons
                val items = Store.money(withTax)
                if (items < (card.dbl("min_amount") ?: 0.0)) fail(400, "The gift card needs an order above ${card.dbl("min_amount")}")
                discount = Store.money(minOf(Math.round(items * (card.dbl("percentage") ?: 0.0) / 100).toDouble(), card.dbl("max_amount") ?: 0.0))
                scratchId = chosen
                couponCode = card.str("code") ?: ""
            } else {
                val c = s.coupon(chosen) ?: fail(400, "Invalid coupon code")
                s.checkCoupon(c.str("coupon_code"), user, shop)
                discount = s.couponDiscount(c, Store.money(withTax), delivery)
                couponId = chosen
                couponCode = c.str("coupon_code") ?: ""
            }
        }
        val total = Store.money(productTotal + delivery + packing + tax + tip + peak + surge - discount)
        if (total <= 0) fail(400, "Offer invalid for the order")
        var wallet = 0.0
        if (b.int("wallet_status") == 1) {
            wallet = Store.money(b.dbl("wallet_amount") ?: 0.0)
            if (wallet > user.wallet + 0.001) fail(400, "Your wallet has only ${user.wallet}")
            if (wallet > total) wallet = total
        }
        return Check(s.newId(), user.id, shop.int("shop_id")!!, addressId, if (preorder) 2 else deliveryType, lines, combos,
            productTotal, addonTotal, beverageTotal, delivery, packing, tax, tip, peak, surge, couponId, couponCode, scratchId, discount, wallet, total)
    }

    /** Which share of the order the wallet pays for a payment mode; checks the balance. */
    private fun walletShare(user: User, modeId: Int?, total: Double, walletAmount: Double): Pair<J, Double> {
        val mode = s.paymentMode(modeId) ?: fail(400, "Please choose a payment method")
        if (mode.int("payment_mode_status") != 1) fail(400, "${mode.str("payment_mode_name")} is not available")
        val name = mode.str("payment_mode_name") ?: ""
        val share = when {
            name == "Wallet Only" -> total
            name.contains("Wallet") -> walletAmount
            else -> 0.0
        }
        if (share > user.wallet + 0.001) fail(400, "Not enough money in your wallet (${user.wallet})")
        return mode to Store.money(share)
    }

    /** Orders and batches share one sequence: an id names one order or one batch. */
    private fun nextId() = 1001 + s.orders.size + s.batches.size

    private fun newOrder(user: User, prefix: String): Order {
        val id = nextId()
        return Order(id, user.id, s.clock.instant()).also {
            it.orderString = prefix + s.today().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + id
            s.orders[id] = it
        }
    }

    /** Books the order's wallet share and says whether it is paid now (wallet only) or waits for order_status.php. */
    private fun settle(user: User, o: Order, mode: J, share: Double) {
        o.paymentModeId = mode.int("payment_mode_id")!!
        o.walletAmount = share
        if (share > 0) s.walletEntry(user, share, credit = false, comment = "Paid for order ${o.orderString}", order = o)
        if (mode.str("payment_mode_name") == "Wallet Only") {
            o.status = 2
            o.paymentStatus = 1
        }
        if (mode.str("payment_mode_name")?.startsWith("Cash On Delivery") == true) o.codStatus = "0"
    }

    private fun online(o: Order): Boolean {
        val name = s.paymentMode(o.paymentModeId)?.str("payment_mode_name") ?: ""
        return !name.startsWith("Cash On Delivery") && name != "Wallet Only"
    }

    /** Marks paid the gateway order the app names (razorpay_order_id). */
    private fun gatewayPaid(r: Request) =
        r.body.str("razorpay_order_id")?.let { id -> s.gatewayOrders[id]?.let { it["status"] = "paid"; it["amount_paid"] = it["amount"]; it["amount_due"] = "0" } }

    /** order_status.php for a batch, as for an order: 1 places it and marks it paid, 0 cancels it. */
    private fun batchStatus(b: MutableMap<String, Any?>, r: Request): Map<String, Any?> {
        val paid = r.body.int("status") == 1
        when {
            b["status"] == 0 -> fail(400, "This order was cancelled")
            b["status"] != 1 && paid -> return ok("message" to "Order already confirmed")
            b["status"] != 1 -> fail(400, "This order is already confirmed")
            paid -> { b["status"] = 2; b["payment_status"] = 1; gatewayPaid(r) }
            else -> { b["status"] = 0; refundBatch(b, "Refund for unpaid batch") }
        }
        return ok("message" to if (paid) "Your order has been placed" else "Payment failed, the order was not placed")
    }

    /** admin/order_status.php for a batch: the status given, on the batch list's scale (Store.BATCH_STATUS_NAMES). */
    private fun moveBatch(b: MutableMap<String, Any?>, r: Request): Map<String, Any?> {
        val to = r.body.int("order_status") ?: fail(400, "order_status is missing")
        if (b["status"] == 0) fail(400, "This order is cancelled")
        val name = Store.BATCH_STATUS_NAMES.getOrNull(to) ?: fail(400, "No such status")
        if (to == 0) refundBatch(b, "Refund for cancelled batch")
        b["status"] = to
        return ok("message" to name, "order_id" to b["batch_order_id"])
    }

    /** A cancelled batch's refund, as an order's: its wallet share, or all of it once paid online. */
    private fun refundBatch(b: Map<String, Any?>, why: String) {
        val amount = (if (b["payment_status"] == 1) b["total_amount"] else b["wallet_amount"]) as Double
        if (amount > 0) s.walletEntry(s.user(b["user_id"] as Int)!!, amount, credit = true, comment = "$why ${b["batch_order_string"]}")
    }

    private fun refund(o: Order, why: String) {
        val user = s.user(o.userId) ?: return
        val paidOnline = if (online(o) && o.paymentStatus == 1) o.total - o.walletAmount else 0.0
        val amount = Store.money(o.walletAmount + paidOnline)
        if (amount > 0) s.walletEntry(user, amount, credit = true, comment = "$why ${o.orderString}", order = o)
        if (o.scratchCardId > 0) s.scratchClaims[user.id]?.put(o.scratchCardId, 2)
    }

    // ------------------------------------------------------------------ orders on the wire

    private fun locationOf(o: Order): Pair<Double, Double>? {
        if (o.orderType == 1) return o.drop?.let { (it.dbl("latitude") ?: return null) to (it.dbl("longitude") ?: return null) }
        val a = s.addresses.firstOrNull { it["user_address_id"] == o.addressId } ?: return null
        return ((a["user_address_latitude"] as? String)?.toDoubleOrNull() ?: return null) to
            ((a["user_address_longitude"] as? String)?.toDoubleOrNull() ?: return null)
    }

    private fun shopPoint(o: Order): Pair<Double, Double>? =
        if (o.orderType == 1) o.pickup?.let { (it.dbl("latitude") ?: return null) to (it.dbl("longitude") ?: return null) }
        else s.shop(o.shopId)?.let { it.dbl("shop_latitude")!! to it.dbl("shop_longitude")!! }

    /** Where the delivery partner is: at the shop when assigned, then along the way as the status moves. */
    private fun partnerPoint(o: Order): Pair<Double, Double>? {
        if (o.partnerId == 0) return null
        val from = shopPoint(o) ?: return null
        val to = locationOf(o) ?: return from
        val f = when (o.status) { 4 -> 0.0; 5 -> 0.2; 6 -> 0.6; else -> 1.0 }
        return (from.first + (to.first - from.first) * f) to (from.second + (to.second - from.second) * f)
    }

    private fun orderJson(o: Order): MutableMap<String, Any?> = linkedMapOf(
        "order_id" to o.id, "order_string" to o.orderString,
        "order_date" to o.placedAt.atZone(Store.zone()).toLocalDate().format(Store.DMY),
        "order_time" to o.placedAt.epochSecond, "order_type" to o.orderType, "order_status" to o.status,
        "delivery_type" to o.deliveryType, "delivery_partner_id" to o.partnerId,
        "payment_mode" to mapOf("payment_mode_name" to s.paymentMode(o.paymentModeId)?.str("payment_mode_name")),
        "rating_value" to mapOf("shop_rating_value" to o.shopRating, "delivery_rating_value" to o.deliveryRating))

    private fun trackJson(o: Order): Map<String, Any?> {
        val user = s.user(o.userId)!!
        val shop = s.shop(o.shopId)
        val address = s.addresses.firstOrNull { it["user_address_id"] == o.addressId }
        val partner = s.list("delivery_partners").firstOrNull { it.int("delivery_partner_id") == o.partnerId }
        val p = partnerPoint(o)
        val dest = locationOf(o)
        fun loc(l: J?) = l?.let {
            linkedMapOf("id" to it.int("id"), "name" to it.str("name"), "address" to it.str("address"),
                "mobile_number" to (it.str("mobile_number") ?: it.str("mobileNumber") ?: it.str("mobile")),
                "latitude" to it.dbl("latitude"), "longitude" to it.dbl("longitude"))
        }
        return linkedMapOf(
            "order_cancel_time" to (s.seed.int("order_cancel_seconds") ?: 120), "order_id" to o.id, "order_string" to o.orderString,
            "order_date" to o.placedAt.atZone(Store.zone()).toLocalDate().format(Store.DMY), "order_time" to o.placedAt.epochSecond,
            "order_status" to o.status, "payment_status" to o.paymentStatus,
            "payment_mode" to mapOf("payment_mode_id" to o.paymentModeId, "payment_mode_name" to s.paymentMode(o.paymentModeId)?.str("payment_mode_name")),
            "delivery_type" to o.deliveryType, "cod_status" to o.codStatus, "total_amount" to o.total, "product_total" to o.productTotal,
            "addon_total" to o.addonTotal, "beverage_total" to o.beverageTotal, "delivery_charge" to o.deliveryCharge,
            "peak_charge" to o.peakCharge, "surge_charge" to o.surgeCharge, "packing_charge" to o.packingCharge,
            "wallet_amount" to o.walletAmount, "tax_amount" to o.taxAmount, "tip_amount" to o.tipAmount,
            "no_contact_delivery" to o.noContactDelivery, "elapsed_time" to Duration.between(o.placedAt, s.clock.instant()).seconds.toInt(),
            "instructions" to o.instructions, "cooking_instructions" to o.cookingInstructions, "change_amount" to o.changeAmount,
            "items" to o.items, "image" to o.images.firstOrNull().orEmpty(), "pickndrop_images" to o.images, "documents" to o.documents,
            "category_name" to s.list("pick_categories").firstOrNull { it.int("pickn_category_id") == o.categoryId }?.str("pickn_category_name"),
            "pickup_location" to loc(o.pickup), "delivery_location" to loc(o.drop),
            "user" to linkedMapOf("user_address_id" to o.addressId, "user_address_details" to (address?.get("user_address_details") ?: o.drop?.str("address")),
                "user_name" to "${user.firstName} ${user.lastName}".trim(), "user_phone_number" to user.mobile,
                "user_latitude" to dest?.first, "user_longitude" to dest?.second),
            "offer" to if (o.couponDiscount > 0) linkedMapOf("offer_id" to if (o.couponId > 0) o.couponId else o.scratchCardId,
                "offer_coupon_code" to o.couponCode, "offer_amount" to o.couponDiscount) else null,
            "delivery_partner" to partner?.let {
                linkedMapOf("delivery_partner_id" to it.int("delivery_partner_id"), "name" to it.str("name"), "phone" to it.str("phone"),
                    "rating" to it.str("rating"), "review_count" to it.str("review_count"),
                    "delivery_partner_image" to s.image(it.str("delivery_partner_image")), "latitude" to p?.first, "longitude" to p?.second)
            },
            "order_type" to o.orderType.toString(), "delivery_date" to o.deliveryDate, "delivery_time" to o.deliveryTime,
            "shop" to shop?.let {
                linkedMapOf("shop_address_id" to it.int("shop_id"), "shop_name" to it.str("shop_name"), "preparation_time" to it.int("shop_preparation_time"),
                    "shop_description" to it.str("shop_description"), "shop_address" to it.str("shop_address"),
                    "latitude" to it.dbl("shop_latitude"), "longitude" to it.dbl("shop_longitude"))
            },
            "accepted_time" to o.acceptedAt?.epochSecond,
            "product" to o.lines.map { l ->
                linkedMapOf("product_id" to l.productId, "product_name" to l.name, "product_price" to l.unitPrice,
                    "product_price_without_vat" to l.unitPriceWithoutVat, "product_variation_name" to l.variationName, "quantity" to l.quantity,
                    "addon" to l.addons.map { mapOf("addon_id" to it.int("addon_id"), "addon_name" to it.str("addon_name"), "addon_price" to it.dbl("addon_price")) },
                    "beverages" to l.beverages.map { mapOf("beverage_id" to it.int("beverage_id"), "beverage_name" to it.str("beverage_name"), "beverage_price" to it.dbl("beverage_price")) })
            },
            "combo" to o.combos.map { c ->
                linkedMapOf("combo_id" to c.comboId, "combo_name" to c.name, "combo_price" to c.price, "combo_price_without_tax" to c.priceWithoutTax,
                    "quantity" to c.quantity, "product" to c.products.map { mapOf("name" to it) })
            })
    }

    // ------------------------------------------------------------------ the calls

    init {
        // ---- start: app control, splash, timer
        on("get_app_control.php") {
            val control = LinkedHashMap(s.conf("app_control"))
            for (k in listOf("deal_of_the_day_banner", "pick_and_delivery_image", "header_image", "pre_order_image", "splash_screen_gif"))
                control[k] = s.image(control[k] as? String)
            control["payment_success_url"] = s.baseUrl + "payment/success.php"
            control["payment_cancel_url"] = s.baseUrl + "payment/cancel.php"
            mapOf("GTS" to control)
        }
        on("get_splash_banner.php") {
            ok("GTS" to s.list("splash_banners").filter { it.int("splash_banner_status") == 1 }
                .map { LinkedHashMap(it).apply { this["splash_banner_image"] = s.image(it.str("splash_banner_image")) } })
        }
        on("timer.php") {
            val t = s.conf("timer")
            ok("message" to "", "timer_details" to linkedMapOf(
                "timer_control_id" to t.str("timer_control_id"), "image" to s.image(t.str("image")),
                "end_date" to s.dayString(s.today().plusDays((t.int("end_in_days") ?: 0).toLong())), "end_time" to t.str("end_time"),
                "description" to t.str("description"), "status" to t.str("status")))
        }

        // ---- login
        on("login.php") { r ->
            val mobile = s.normalizeMobile(r.body.str("mobile"))
            val referral = r.body.str("referral")?.trim().orEmpty()
            var user = s.userByMobile(mobile)
            if (user == null) {
                if (referral.isNotEmpty() && s.users.values.none { it.referralCode.equals(referral, ignoreCase = true) })
                    fail(400, "Invalid referral code")
                user = User(s.users.size + 1, mobile).also { s.users[it.id] = it; it.usedReferral = referral.uppercase() }
            }
            r.body.str("fcm")?.let { user.fcm = it }
            s.issueOtp(mobile, user, changeNumber = false)
            Reply(ok("message" to "OTP sent to $mobile", "user_id" to user.id, "mobile_number" to mobile), token = s.newToken(user, verified = false))
        }
        on("verify.php") { r ->
            val mobile = s.normalizeMobile(r.body.str("mobile_number"))
            val otp = s.checkOtp(mobile, r.body.str("otp"))
            val user = s.user(otp.userId)!!
            if (otp.changeNumber) {
                if (s.userByMobile(mobile)?.let { it.id != user.id } == true) fail(400, "This mobile number is already registered")
                user.mobile = mobile
                s.logout(user)
            } else if (!user.verified) {
                user.verified = true
                val referrer = s.users.values.firstOrNull { it.id != user.id && it.referralCode.equals(user.usedReferral, ignoreCase = true) }
                if (referrer != null) {
                    val points = s.conf("referral").int("points") ?: 0
                    referrer.points += points
                    referrer.pointsEarned += points
                }
            }
            val token = s.newToken(user, verified = true)
            Reply(ok("message" to "Verification success", "user_id" to user.id, "mobile_number" to user.mobile, "token" to token), token = token)
        }
        on("change_mobilenumber.php") { r ->
            val user = r.user()
            val mobile = s.normalizeMobile(r.body.str("mobile"))
            if (mobile == user.mobile) fail(400, "This is already your mobile number")
            if (s.userByMobile(mobile) != null) fail(400, "This mobile number is already registered")
            s.issueOtp(mobile, user, changeNumber = true)
            ok("message" to "OTP sent to $mobile", "user_id" to user.id, "mobile_number" to mobile)
        }

        // ---- location
        on("check_location_service.php") { r ->
            val city = s.cityAt(r.lat(), r.lon())
            if (city != null) mapOf("status" to "1", "out_of_service_msg" to "")
            else mapOf("status" to "0", "out_of_service_msg" to (s.list("cities").firstOrNull()?.str("out_of_service_msg") ?: "We do not deliver here yet"))
        }
        on("update_location.php") { r ->
            val user = r.user()
            if (r.lat() == null || r.lon() == null) fail(400, "Location is missing")
            user.latitude = r.body.str("latitude")!!
            user.longitude = r.body.str("longitude")!!
            ok("message" to if (s.cityAt(r.lat(), r.lon()) != null) "Location updated" else "Location updated; we do not deliver here yet")
        }
        on("get_all_city.php") {
            ok("GTS" to s.list("cities").map { s.cityJson(it) })
        }

        // ---- home lists
        on("get_service.php") { r ->
            val services = cityServices(r)
            ok("GTS" to services).also { it["status"] = services.isNotEmpty() }
        }
        on("get_banners.php") { r ->
            val b = banners(r)
            ok("GTS" to mapOf("banner" to b)).also { it["status"] = b.isNotEmpty() }
        }
        on("get_top_picks.php") { r ->
            val picks = topPicks(r)
            ok("GTS" to mapOf("top_picks" to picks)).also { it["status"] = picks.isNotEmpty() }
        }
        on("get_city_services.php") { r ->
            val services = cityServices(r)
            ok("GTS" to mapOf("banner" to banners(r), "service" to services, "top_picks" to topPicks(r),
                "deal_of_the_day" to if (dealShops(r).isNotEmpty()) s.image(s.conf("app_control").str("deal_of_the_day_banner")) else ""))
                .also { it["status"] = services.isNotEmpty() }
        }
        on("get_home_nearby_shops.php") { r -> shopList(r, near(r).filter { r.body.int("service_id").let { id -> id == null || id == 0 || it.int("service_id") == id } }) }
        on("get_home_nearby_shops_on.php") { r -> shopList(r, near(r).filter { s.isOpenNow(it) }) }
        on("get_home_nearby_shops_off.php") { r -> shopList(r, near(r).filter { !s.isOpenNow(it) }) }
        on("get_service_shop_on.php") { r -> shopList(r, near(r).filter { it.int("service_id") == (r.body.int("service_id") ?: 1) && s.isOpenNow(it) }) }
        on("get_service_shop_off.php") { r -> shopList(r, near(r).filter { it.int("service_id") == (r.body.int("service_id") ?: 1) && !s.isOpenNow(it) }) }
        on("get_listed_shops.php") { r ->
            val ids = r.body.objs("shops").mapNotNull { it.int("shop_id") }.toSet()
            shopList(r, near(r).filter { it.int("shop_id") in ids })
        }
        on("get_popular_shop_list.php") { r -> shopList(r, near(r).filter { s.rating(it) >= 4.0 && r.body.int("service_id").let { id -> id == null || id == 0 || it.int("service_id") == id } }.sortedByDescending { s.rating(it) }) }
        on("get_exclusive_shop_list.php") { r -> shopList(r, near(r).filter { it.int("shop_exclusive") == 1 }) }
        on("top_brand_based_shop_list.php") { r -> shopList(r, near(r).filter { it.int("brand_id") == r.body.int("brand_id") }, page = null) }
        on("cuisine_based_shop_list.php") { r -> shopList(r, near(r).filter { r.body.int("cuisine_id") in it.ints("cuisines") }, page = null) }
        on("get_dealoftheday_shop.php") { r -> shopList(r, dealShops(r), page = null) }
        on("get_offer_shop_list.php") { r ->
            shopList(r, near(r).filter { shop -> s.couponsFor(shop).any { it.int("for_shop") == 1 } }, page = null)
        }
        on("get_coupon_shop_list.php") { r ->
            val c = s.coupon(r.body.int("coupon_id")) ?: fail(400, "No such coupon")
            shopList(r, if (s.couponActive(c)) near(r).filter { s.couponFitsShop(c, it) } else emptyList(), page = null)
        }
        on("search_shop.php") { r ->
            val q = r.body.str("search_keyword")?.trim()?.lowercase().orEmpty()
            if (q.length < 2) fail(400, "Type at least two letters")
            shopList(r, near(r).filter { shop ->
                shop.str("shop_name")!!.lowercase().contains(q) || shop.str("shop_description").orEmpty().lowercase().contains(q) ||
                    shop.ints("cuisines").any { id -> s.list("cuisines").firstOrNull { it.int("cuisine_id") == id }?.str("cuisine_name").orEmpty().lowercase().contains(q) } ||
                    s.productsOf(shop.int("shop_id")).any { it.str("product_name")!!.lowercase().contains(q) }
            }, page = null)
        }
        on("get_combos.php") { r ->
            val ids = near(r).map { it.int("shop_id") }.toSet()
            val combos = s.list("combos").filter { it.int("shop_id") in ids }.map {
                linkedMapOf("combos_id" to it.int("combo_id"), "combos_name" to it.str("combo_name"), "combos_image" to s.image(it.str("combo_image")), "shop_id" to it.int("shop_id"))
            }
            ok("GTS" to mapOf("combos" to limit(combos, r.body.str("count")))).also { it["status"] = combos.isNotEmpty() }
        }
        on("get_coupons.php") { r ->
            val city = s.cityAt(r.lat(), r.lon())
            val nearShops = near(r)
            val coupons = if (city == null) emptyList() else s.list("coupons").filter { c -> s.couponActive(c) && nearShops.any { s.couponFitsShop(c, it) } }.map { s.couponJson(it) }
            ok("GTS" to mapOf("coupons" to limit(coupons, r.body.str("count")))).also { it["status"] = coupons.isNotEmpty() }
        }
        on("get_popular_cuisines.php") { r ->
            val ids = near(r).flatMap { it.ints("cuisines") }.toSet()
            val cuisines = s.list("cuisines").filter { it.int("cuisine_id") in ids }.map { LinkedHashMap(it).apply { this["cuisine_image"] = s.image(it.str("cuisine_image")) } }
            ok("GTS" to mapOf("popular_cuisines" to limit(cuisines, r.body.str("count")))).also { it["status"] = cuisines.isNotEmpty() }
        }
        on("get_popular_top_brands.php") { r ->
            val ids = near(r).map { it.int("brand_id") }.toSet()
            val brands = s.list("brands").filter { it.int("brand_id") in ids }.map {
                linkedMapOf("brand_id" to it.int("brand_id").toString(), "brand_name" to it.str("brand_name"), "brand_image" to s.image(it.str("brand_image")))
            }
            ok("GTS" to mapOf("popular_top_brands" to limit(brands, r.body.str("count")))).also { it["status"] = brands.isNotEmpty() }
        }
        on("get_popular_brands.php") { r ->
            val shops = near(r).filter { it.int("shop_brand") == 1 }.sortedByDescending { s.rating(it) }.map { s.shopJson(it, r.lat(), r.lon()) }
            ok("GTS" to mapOf("popular_brands" to limit(shops, r.body.str("count")))).also { it["status"] = shops.isNotEmpty() }
        }
        on("get_deal_banner.php") { r ->
            val banners = dealShops(r).map { mapOf("shop_id" to it.int("shop_id"), "banner" to s.image(it.str("shop_banner"))) }
            ok("GTS" to banners).also { it["status"] = banners.isNotEmpty() }
        }
        on("get_newsfeed.php") {
            ok("message" to "", "GTS" to s.list("news").map { LinkedHashMap(it).apply { this["news_feeds_image"] = s.image(it.str("news_feeds_image")) } })
        }
        on("active_order_status.php") { r ->
            val user = r.user()
            val active = s.orders.values.filter { it.userId == user.id && it.status in 2..8 }.sortedByDescending { it.id }
            ok("message" to "", "order_count" to active.size, "GTS" to active.map { mapOf("order_string" to it.orderString, "order_id" to it.id) })
        }
        on("active_received_status.php") { r ->
            val user = r.user()
            val delivered = s.orders.values.filter { it.userId == user.id && !it.notReceived &&
                ((it.deliveryType != 1 && it.status == 8) || (it.deliveryType == 1 && it.status == 4)) }
            ok("message" to "", "order_count" to delivered.size, "GTS" to delivered.map { mapOf("order_string" to it.orderString, "order_id" to it.id) })
        }

        // ---- pre-orders
        on("get_preorder.php") { r ->
            val city = s.cityAt(r.lat(), r.lon())
            val list = s.list("preorders").filter { it.int("city_id") == city?.int("city_id") && preorderOpen(it) }.map { preorderJson(it) }
            ok("message" to if (list.isEmpty()) "No pre-orders open now" else "", "GTS" to list).also { it["status"] = list.isNotEmpty() }
        }
        on("get_single_preorder.php") { r ->
            val p = s.list("preorders").firstOrNull { it.int("preorder_id") == r.body.int("pre_order_id") } ?: fail(400, "No such pre-order")
            ok("message" to "", "GTS" to preorderJson(p))
        }
        on("get_preorder_shop.php") { r ->
            val p = s.list("preorders").firstOrNull { it.int("preorder_id") == r.body.int("preorder_id") } ?: fail(400, "No such pre-order")
            val nearIds = near(r).map { it.int("shop_id") }.toSet()
            val shops = if (!preorderOpen(p)) emptyList() else p.objs("shops").filter { it.int("shop_id") in nearIds }
                .mapNotNull { link -> s.shop(link.int("shop_id"))?.let { s.shopJson(it, r.lat(), r.lon(), link.int("preorder_shop_id")) } }
            paged(shops, null, 0, "No shops take pre-orders here")
        }

        // ---- a shop
        on("get_shop.php") { r ->
            val shop = s.shop(r.body.int("shop_id")) ?: fail(400, "Shop not found")
            ok("message" to "", "GTS" to s.shopJson(shop, r.lat(), r.lon()))
        }
        on("get_shop_coupon.php") { r ->
            val shop = s.shop(r.body.int("shop_id")) ?: fail(400, "Shop not found")
            val coupons = s.couponsFor(shop).map { s.couponJson(it) }
            ok("message" to "", "GTS" to coupons).also { it["status"] = coupons.isNotEmpty() }
        }
        on("get_category.php") { r ->
            val cats = s.list("categories").filter { it.int("shop_id") == r.body.int("shop_id") && it.int("category_status") == 1 }
                .map { s.categoryJson(it) }.filter { (it["product_count"] as Int) > 0 }
            ok("GTS" to cats).also { it["status"] = cats.isNotEmpty() }
        }
        on("get_category_products.php") { r ->
            val cat = r.body.int("category_id") ?: 0
            // the app sends the category alone; a category belongs to one shop
            products(s.productsOf(r.body.int("shop_id") ?: s.category(cat)?.int("shop_id")).filter { it.int("pre_order_id") == 0 && (cat == 0 || it.int("category_id") == cat) })
        }
        on("get_recommended_product.php") { r ->
            products(s.productsOf(r.body.int("shop_id")).filter { it.int("pre_order_id") == 0 && it.int("product_recommended") == 1 })
        }
        on("get_recent_product.php") { r ->
            val user = r.userOrNull()
            val ids = s.orders.values.filter { it.userId == user?.id && it.shopId == r.body.int("shop_id") && it.status != 0 }
                .sortedByDescending { it.id }.flatMap { o -> o.lines.map { it.productId } }.distinct()
            products(ids.mapNotNull { s.product(it) })
        }
        on("get_dealoftheday_products.php") { r ->
            val shopId = r.body.int("shop_id") ?: 0
            products(s.list("products").filter { it.int("deal_of_the_day") == 1 && (shopId == 0 || it.int("shop_id") == shopId) })
        }
        on("get_preorder_products.php") { r ->
            // The pre-order shop (a shop's place in a pre-order) gives the shop and the pre-order its products belong to
            val preorder = s.list("preorders").firstOrNull { p -> p.objs("shops").any { it.int("preorder_shop_id") == r.body.int("preorder_shop_id") } }
            val shopId = preorder?.objs("shops")?.first { it.int("preorder_shop_id") == r.body.int("preorder_shop_id") }?.int("shop_id") ?: r.body.int("shop_id") ?: 0
            products(s.list("products").filter { p ->
                val po = p.int("pre_order_id") ?: 0
                po > 0 && p.int("shop_id") == shopId && (preorder == null || po == preorder.int("preorder_id"))
            })
        }
        on("get_shop_combo.php") { r ->
            val combos = s.list("combos").filter { it.int("shop_id") == r.body.int("shop_id") }.map { s.comboJson(it) }
            ok("GTS" to combos).also { it["status"] = combos.isNotEmpty() }
        }
        on("get_single_combo.php") { r ->
            val combo = s.combo(r.body.int("combo_id")) ?: fail(400, "No such combo")
            ok("GTS" to s.comboJson(combo))
        }
        on("search_product.php") { r ->
            val q = r.body.str("search_keyword")?.trim()?.lowercase().orEmpty()
            if (q.length < 2) fail(400, "Type at least two letters")
            val shopId = r.body.int("hotel_id") ?: 0
            val shopIds = if (shopId > 0) setOf(shopId) else near(r).map { it.int("shop_id") }.toSet()
            products(s.list("products").filter { p ->
                p.int("shop_id") in shopIds && p.int("pre_order_id") == 0 && (p.str("product_name")!!.lowercase().contains(q) ||
                    p.str("product_description").orEmpty().lowercase().contains(q) || s.category(p.int("category_id"))?.str("category_name").orEmpty().lowercase().contains(q))
            }.let { limit(it, r.body.str("count")).filterIsInstance<J>() })
        }

        // ---- coupons
        on("get_all_coupon_code.php") { r ->
            val shop = s.shop(r.body.int("shop_id"))
            val city = s.cityAt(r.lat(), r.lon())
            val coupons = s.list("coupons").filter { c -> s.couponActive(c) && (if (shop != null) s.couponFitsShop(c, shop) else city?.int("city_id") in c.ints("cities")) }
            ok("message" to "", "GTS" to coupons.map { s.couponJson(it) }).also { it["status"] = coupons.isNotEmpty() }
        }
        on("coupon_check.php") { r ->
            val user = r.user()
            val shop = s.shop(r.body.int("shop_id")) ?: fail(400, "Please choose a shop")
            val c = s.checkCoupon(r.body.str("coupon_code"), user, shop)
            ok("message" to "Coupon ${c.str("coupon_code")} applied", "GTS" to s.couponJson(c))
        }

        // ---- cart and charges
        on("get_delivery_charge.php") { r ->
            val shop = s.shop(r.body.int("shop_id")) ?: fail(400, "Please choose a shop")
            val user = r.userOrNull()
            val selfPickup = r.body.str("delivery_type") == "1"
            var delivery = 0.0
            var peak = 0.0
            if (selfPickup) {
                if (shop.int("self_pickup_status") != 1) fail(400, "${shop.str("shop_name")} does not offer self pickup")
            } else {
                val km = s.shopDistance(shop, r.lat(), r.lon()) ?: fail(400, "Please choose a delivery location")
                if (km > s.maxKm()) fail(400, "${shop.str("shop_name")} does not deliver to your location")
                delivery = s.deliveryChargeFor(km)
                if (r.body.str("pre_order") != "1" && s.inPeak()) peak = s.conf("delivery").obj("peak")?.dbl("charge") ?: 0.0
            }
            val peakConf = s.conf("delivery").obj("peak")
            val surgeConf = s.conf("delivery").obj("surge")
            val total = r.body.dbl("total") ?: 0.0
            val minimum = shop.dbl("shop_minimum_order") ?: 0.0
            val packing = shop.dbl("shop_packing_charge") ?: 0.0
            val surge = if (selfPickup) 0.0 else surgeConf?.dbl("charge") ?: 0.0
            ok("message" to if (total < minimum) "Add items worth ${Store.money(minimum - total)} more to order" else "",
                "minimum_order" to minimum, "tax" to shop.dbl("shop_tax"), "wallet_amount" to (user?.wallet ?: 0.0),
                "peak_charge" to peak, "peak_commend" to if (peak > 0) peakConf?.str("comment") else "",
                "surge_charge" to surge, "surge_commend" to if (surge > 0) surgeConf?.str("comment") else "",
                "packing_charge" to packing, "delivery_charge" to delivery, "amount" to Store.money(total + delivery + packing + peak + surge))
        }
        on("pickn_delivery_charge.php") { r ->
            val rule = s.conf("delivery").obj("pickndrop") ?: emptyMap()
            val from = r.lat("pickup_latitude") to r.lon("pickup_longitude")
            if (from.first == null || from.second == null || r.lat() == null || r.lon() == null) fail(400, "Please choose both places")
            if (s.cityAt(from.first, from.second) == null || s.cityAt(r.lat(), r.lon()) == null) fail(400, "We do not deliver here yet")
            val km = s.distanceKm(from.first!!, from.second!!, r.lat()!!, r.lon()!!)
            if (km > (rule.dbl("max_km") ?: 20.0)) fail(400, "The two places are too far apart")
            val charge = s.deliveryChargeFor(km, rule)
            val peak = if (s.inPeak()) s.conf("delivery").obj("peak")?.dbl("charge") ?: 0.0 else 0.0
            ok("message" to "", "delivery_charge" to charge, "peak_charge" to peak, "peak_commend" to if (peak > 0) s.conf("delivery").obj("peak")?.str("comment") else "",
                "wallet_amount" to (r.userOrNull()?.wallet ?: 0.0), "tax" to 0, "amount" to Store.money(charge))
        }
        on("batch_pickn_delivery_charge.php") { r ->
            val rule = s.conf("delivery").obj("pickndrop") ?: emptyMap()
            val start = (r.lat("pickup_latitude") ?: fail(400, "Please choose the pickup place")) to (r.lon("pickup_longitude") ?: fail(400, "Please choose the pickup place"))
            val drops = r.body.objs("delivery_location").map { (it.dbl("latitude") ?: fail(400, "A drop place has no location")) to (it.dbl("longitude") ?: fail(400, "A drop place has no location")) }
            if (drops.isEmpty()) fail(400, "Add at least one drop place")
            val route = listOf(start) + drops + if (r.body.str("trip_type") == "1") listOf(start) else emptyList()
            val km = route.zipWithNext().sumOf { (a, b) -> s.distanceKm(a.first, a.second, b.first, b.second) }
            if (km > (rule.dbl("max_km") ?: 20.0) * drops.size) fail(400, "The trip is too long")
            mapOf("status" to true, "total_distance" to Store.money(km), "total_delivery_charge" to s.deliveryChargeFor(km, rule),
                "total_task_charge" to (rule.dbl("task_charge") ?: 0.0) * drops.size)
        }
        on("get_tip_amount.php") { ok("message" to "", "GTS" to s.list("tips")) }
        on("get_instruction.php") {
            ok("message" to "", "GTS" to s.list("instructions").map { LinkedHashMap(it).apply { this["image"] = s.image(it.str("image")) } })
        }
        on("get_payment_mode.php") { r ->
            val user = r.userOrNull()
            val total = r.body.dbl("total_amount") ?: 0.0
            val wallet = user?.wallet ?: 0.0
            val served = r.lat() == null || s.cityAt(r.lat(), r.lon()) != null
            val codLimit = s.conf("delivery").dbl("cod_limit") ?: Double.MAX_VALUE
            ok("message" to "", "GTS" to s.list("payment_modes").map { m ->
                val name = m.str("payment_mode_name") ?: ""
                val on = m.int("payment_mode_status") == 1 && served && when {
                    name == "Wallet Only" -> wallet >= total && wallet > 0
                    name.contains("Wallet") -> wallet > 0
                    else -> true
                } && (!name.startsWith("Cash On Delivery") || total <= codLimit)
                linkedMapOf("payment_mode_id" to m.int("payment_mode_id"), "payment_mode_name" to name,
                    "payment_description" to m.str("payment_description"), "payment_mode_status" to if (on) 1 else 0)
            })
        }
        on("generate_hash.php") { r ->
            val user = r.user()
            val check = priceCart(user, r.body, preorder = false)
            s.checks[check.id] = check
            ok("message" to "Your order is ready to place", "hash_id" to check.id, "total_amount" to check.total, "user_id" to user.id)
        }

        // ---- placing orders and paying
        on("create_order.php") { r ->
            val user = r.user()
            val check = s.checks[r.body.int("hash_id")] ?: fail(400, "Your cart has changed, please check out again")
            if (check.userId != user.id) fail(400, "Your cart has changed, please check out again")
            if (check.used) fail(400, "This order has already been placed")
            val shop = s.shop(check.shopId)!!
            if (!s.isOpenNow(shop)) fail(400, "${shop.str("shop_name")} is closed now")
            val (mode, share) = walletShare(user, r.body.int("payment_method"), check.total, check.walletAmount)
            val o = newOrder(user, "MEL")
            o.shopId = check.shopId; o.addressId = check.addressId; o.deliveryType = check.deliveryType
            o.lines = check.lines; o.combos = check.combos
            o.productTotal = check.productTotal; o.addonTotal = check.addonTotal; o.beverageTotal = check.beverageTotal
            o.deliveryCharge = check.deliveryCharge; o.packingCharge = check.packingCharge; o.taxAmount = check.taxAmount
            o.tipAmount = check.tipAmount; o.peakCharge = check.peakCharge; o.surgeCharge = check.surgeCharge
            o.couponId = check.couponId; o.couponCode = check.couponCode; o.scratchCardId = check.scratchCardId; o.couponDiscount = check.couponDiscount
            o.total = check.total
            o.instructions = r.body.str("instructions").orEmpty(); o.cookingInstructions = r.body.str("cooking_instructions").orEmpty()
            o.noContactDelivery = r.body.int("no_contact_delivery") ?: 0
            o.changeAmount = r.body.dbl("delivery_balance") ?: 0.0
            settle(user, o, mode, share)
            if (o.scratchCardId > 0) s.scratchClaims.getOrPut(user.id) { HashMap() }[o.scratchCardId] = 4
            check.used = true
            ok("message" to "Your order has been placed", "order_id" to o.id, "order_string" to o.orderString,
                "prep_time" to shop.int("shop_preparation_time").toString())
        }
        on("create_preorder.php") { r ->
            val user = r.user()
            val check = priceCart(user, r.body, preorder = true)
            val preorder = s.list("preorders").firstOrNull { p -> p.objs("shops").any { it.int("shop_id") == check.shopId } && preorderOpen(p) }
                ?: fail(400, "Pre-orders are closed for this shop")
            val dates = preorderJson(preorder)["delivery_date"] as List<*>
            val date = r.body.str("delivery_date") ?: ""
            if (dates.none { (it as Map<*, *>)["date"] == date }) fail(400, "Please choose a delivery date")
            val time = r.body.str("delivery_time") ?: ""
            if (time.isBlank()) fail(400, "Please choose a delivery time")
            val (mode, share) = walletShare(user, r.body.int("payment_method"), check.total, check.walletAmount)
            val o = newOrder(user, "PRE")
            o.shopId = check.shopId; o.addressId = check.addressId; o.deliveryType = 2
            o.lines = check.lines; o.productTotal = check.productTotal; o.deliveryCharge = check.deliveryCharge
            o.packingCharge = check.packingCharge; o.taxAmount = check.taxAmount; o.tipAmount = check.tipAmount
            o.couponId = check.couponId; o.couponCode = check.couponCode; o.couponDiscount = check.couponDiscount; o.total = check.total
            o.deliveryDate = date; o.deliveryTime = time
            o.instructions = r.body.str("instructions").orEmpty(); o.cookingInstructions = r.body.str("cooking_instructions").orEmpty()
            o.noContactDelivery = r.body.int("no_contact_delivery") ?: 0
            settle(user, o, mode, share)
            ok("message" to "Your pre-order has been placed", "order_id" to o.id, "order_string" to o.orderString,
                "prep_time" to s.shop(o.shopId)?.int("shop_preparation_time").toString())
        }
        on("create_pickup_order.php") { r ->
            val user = r.user()
            val pickup = r.body.obj("pickup_location") ?: fail(400, "Please choose the pickup place")
            val drop = r.body.obj("delivery_location") ?: fail(400, "Please choose the drop place")
            val a = (pickup.dbl("latitude") ?: fail(400, "The pickup place has no location")) to (pickup.dbl("longitude") ?: fail(400, "The pickup place has no location"))
            val b = (drop.dbl("latitude") ?: fail(400, "The drop place has no location")) to (drop.dbl("longitude") ?: fail(400, "The drop place has no location"))
            if (s.list("pick_categories").none { it.int("pickn_category_id") == r.body.int("category_id") }) fail(400, "Please choose what to send")
            if (r.body.str("items").isNullOrBlank()) fail(400, "Please say what to pick up")
            val rule = s.conf("delivery").obj("pickndrop") ?: emptyMap()
            val km = s.distanceKm(a.first, a.second, b.first, b.second)
            if (km > (rule.dbl("max_km") ?: 20.0) || s.cityAt(a.first, a.second) == null) fail(400, "We can't carry between these places")
            val o = newOrder(user, "PND")
            o.orderType = 1
            o.categoryId = r.body.int("category_id")!!
            o.items = r.body.str("items")!!
            o.pickup = pickup; o.drop = drop
            o.instructions = r.body.str("instructions").orEmpty()
            o.noContactDelivery = r.body.int("no_contact_delivery") ?: 0
            o.deliveryCharge = s.deliveryChargeFor(km, rule)
            o.peakCharge = if (s.inPeak()) s.conf("delivery").obj("peak")?.dbl("charge") ?: 0.0 else 0.0
            o.tipAmount = maxOf(0.0, r.body.dbl("delivery_tip") ?: 0.0)
            o.total = Store.money(o.deliveryCharge + o.peakCharge + o.tipAmount)
            val (mode, share) = try {
                walletShare(user, r.body.int("payment_method"), o.total, if (r.body.int("wallet_status") == 1) r.body.dbl("wallet_amount") ?: 0.0 else 0.0)
            } catch (e: ApiError) { s.orders.remove(o.id); throw e }
            settle(user, o, mode, share)
            // the app's errand cash path never calls order_status.php: a cash errand is placed at once
            if (o.codStatus == "0") o.status = 2
            ok("message" to "Your pickup has been booked", "order_id" to o.id, "order_string" to o.orderString, "prep_time" to "0")
        }
        on("create_batch_order.php") { r ->
            val user = r.user()
            val pickup = r.body.obj("pickup_location") ?: fail(400, "Please choose the pickup place")
            val drops = r.body.objs("batch")
            if (drops.isEmpty()) fail(400, "Add at least one drop place")
            val rule = s.conf("delivery").obj("pickndrop") ?: emptyMap()
            val start = (pickup.dbl("latitude") ?: fail(400, "The pickup place has no location")) to (pickup.dbl("longitude") ?: fail(400, "The pickup place has no location"))
            val points = drops.map { (it.dbl("latitude") ?: fail(400, "A drop place has no location")) to (it.dbl("longitude") ?: fail(400, "A drop place has no location")) }
            val route = listOf(start) + points + if (r.body.str("trip_type") == "1") listOf(start) else emptyList()
            val km = route.zipWithNext().sumOf { (a, b) -> s.distanceKm(a.first, a.second, b.first, b.second) }
            val charge = s.deliveryChargeFor(km, rule) + (rule.dbl("task_charge") ?: 0.0) * drops.size
            val tip = maxOf(0.0, r.body.dbl("delivery_tip") ?: 0.0)
            val total = Store.money(charge + tip)
            val (mode, share) = walletShare(user, r.body.int("payment_method"), total, if (r.body.int("wallet_status") == 1) r.body.dbl("wallet_amount") ?: 0.0 else 0.0)
            val id = nextId()
            val batchString = "BAT" + s.today().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + id
            val now = s.now()
            s.batches[id] = linkedMapOf(
                "user_id" to user.id, "batch_order_id" to id, "batch_order_string" to batchString, "delivery_partner_id" to "0",
                "delivery_type" to (r.body.str("delivery_type") ?: "0"), "category_id" to r.body.str("category_id"), "from" to r.body.str("from"),
                "no_contact_delivery" to r.body.str("no_contact_delivery"), "payment_method" to mode.int("payment_mode_id").toString(),
                "delivery_tip" to tip.toString(), "peak_charges" to 0.0, "delivery_charge" to Store.money(charge), "total_amount" to total,
                "wallet_status" to if (share > 0) "1" else "0", "wallet_amount" to share, "delivery_instructions" to r.body.str("instructions").orEmpty(),
                "pickup_location_id" to pickup.str("id"), "pickup_location_name" to pickup.str("name"), "pickup_location_address" to pickup.str("address"),
                "pickup_mobile_number" to (pickup.str("mobile_number") ?: pickup.str("mobileNumber")),
                "pickup_location_latitude" to pickup.str("latitude"), "pickup_location_longitude" to pickup.str("longitude"),
                "date" to now.toLocalDate().format(Store.DMY), "time" to now.toLocalTime().withNano(0).toString(), "accepted_time" to "",
                // the app's batch cash path never calls order_status.php either: a cash batch is placed at once
                "status" to if (mode.str("payment_mode_name")?.startsWith("Cash On Delivery") == true) 2 else 1,
                "orders" to drops.map { d ->
                    linkedMapOf("item" to d.str("items"), "delivery_location_id" to d.str("id"), "delivery_location_name" to d.str("name"),
                        "delivery_location_address" to d.str("address"), "delivery_location_mobile_number" to (d.str("mobile_number") ?: d.str("mobileNumber")),
                        "delivery_location_latitude" to d.str("latitude"), "delivery_location_longitude" to d.str("longitude"), "status" to "1")
                })
            if (share > 0) s.walletEntry(user, share, credit = false, comment = "Paid for batch $batchString")
            ok("message" to "Your trip has been booked", "batch_order_id" to id.toString(), "batch_order_string" to batchString)
        }
        on("get_batch_orders.php") { r ->
            val user = r.user()
            val list = s.batches.values.filter { it["user_id"] == user.id }.reversed().map { it.filterKeys { k -> k != "user_id" && k != "batch_order_id" } }
            ok("message" to "", "GTS" to list).also { it["status"] = list.isNotEmpty() }
        }
        on("order_status.php") { r ->
            val user = r.user()
            s.batches[r.body.int("order_id")]?.takeIf { it["user_id"] == user.id }?.let { return@on batchStatus(it, r) }
            val o = order(r, user)
            val paid = r.body.int("status") == 1
            when {
                o.status == 0 -> fail(400, "This order was cancelled")
                o.status >= 2 && paid -> ok("message" to "Order already confirmed")
                o.status >= 2 -> fail(400, "This order is already confirmed")
                paid -> {
                    o.status = 2
                    if (online(o)) {
                        o.paymentStatus = 1
                        gatewayPaid(r)
                    }
                    ok("message" to "Your order has been placed", "order_count" to 1)
                }
                else -> {
                    o.status = 0
                    o.cancelComment = r.body.str("message") ?: "Payment failed"
                    refund(o, "Refund for unpaid order")
                    ok("message" to "Payment failed, the order was not placed")
                }
            }
        }
        on("codpayment_status.php") { r ->
            val user = r.user()
            val o = order(r, user)
            if (o.status == 0) fail(400, "This order was cancelled")
            if (online(o) || o.codStatus.isEmpty()) fail(400, "This order is not cash on delivery")
            if (o.codStatus == "1") fail(400, "This order is already paid")
            if (r.body.int("status") != 1) return@on ok("message" to "Payment not completed, pay cash on delivery")
            o.codStatus = "1"
            o.paymentStatus = 1
            ok("message" to "Payment received")
        }
        on("razorpay_key.php") { r ->
            val user = r.user()
            val amount = r.body.dbl("amount") ?: fail(400, "Amount is missing")
            if (amount <= 0) fail(400, "Amount is missing")
            // Razorpay's Orders API creates and numbers an order itself. Here the order is built
            // locally, without any call to Razorpay, and given a locally numbered id. It is kept
            // only in gatewayOrders, and it turns "paid" only when gatewayPaid marks it on a later
            // order_status.php call.
            val id = "order_local_" + s.newId()
            val g = linkedMapOf<String, Any?>("id" to id, "entity" to "order", "amount" to Math.round(amount).toString(), "amount_paid" to "0",
                "amount_due" to Math.round(amount).toString(), "currency" to "SCR", "receipt" to (r.body.str("order_id") ?: ""),
                "status" to "created", "attempts" to "0", "created_at" to s.epochSeconds().toString(), "user_id" to user.id.toString())
            s.gatewayOrders[id] = g
            g.filterKeys { it != "user_id" }
        }
        on("paytm_checksum.php") { r ->
            r.user()
            if (r.body.str("ORDER_ID").isNullOrBlank() || r.body.dbl("TXN_AMOUNT") == null) fail(400, "Order and amount are needed")
            // The txnToken is made up here from a local id, and no checksum is computed or
            // checked. isPromoCodeValid and authenticated are fixed strings. Paytm's Initiate
            // Transaction API, by contrast, issues the token itself after verifying the request's
            // checksum.
            ok("body" to mapOf("txnToken" to "txn-local-" + s.newId(), "isPromoCodeValid" to "false", "authenticated" to "true"))
        }
        on("upload_document.php") { r -> uploadFiles(r, documents = true) }
        on("upload-image-server.php") { r -> uploadFiles(r, documents = false) }
        table["payment_callback.php"] = { ok("message" to "No payment has been made").also { it["status"] = false } }

        // ---- orders: lists, tracking, cancel, received, rating
        on("get_user_orders.php") { r ->
            val user = r.user()
            val list = s.orders.values.filter { it.userId == user.id }.sortedByDescending { it.id }.map { orderJson(it) }
            val page = r.body.int("page")
            val slice = if (page == null) list else list.drop(page * 15).take(15)
            ok("message" to if (list.isEmpty()) "No orders yet" else "", "GTS" to slice)
        }
        on("get_past_orders.php") { r ->
            val user = r.user()
            val shopId = r.body.int("shop_id") ?: 0
            val list = s.orders.values.filter { it.userId == user.id && done(it) && (shopId == 0 || it.shopId == shopId) }.sortedByDescending { it.id }.map { o ->
                orderJson(o).apply {
                    val first = o.lines.firstOrNull()
                    this["order_image"] = s.image(s.product(first?.productId)?.str("product_image"))
                    val n = o.lines.size + o.combos.size
                    this["order_name"] = (first?.name ?: o.combos.firstOrNull()?.name ?: o.items) + if (n > 1) " and ${n - 1} more" else ""
                    this["order_quantity"] = o.lines.sumOf { it.quantity } + o.combos.sumOf { it.quantity }
                }
            }
            ok("message" to "", "GTS" to list).also { it["status"] = list.isNotEmpty() }
        }
        on("get_single_order.php") { r -> ok("GTS" to trackJson(order(r, r.user()))) }
        on("track_order.php") { r ->
            val o = order(r, r.user())
            val dest = locationOf(o)
            val shop = shopPoint(o)
            val p = partnerPoint(o)
            ok("order_status" to o.status, "delivery_type" to o.deliveryType, "order_type" to o.orderType,
                "user" to dest?.let { mapOf("latitude" to it.first, "longitude" to it.second) },
                "shop" to shop?.let { mapOf("latitude" to it.first, "longitude" to it.second) },
                "delivery_partner" to p?.let { mapOf("latitude" to it.first, "longitude" to it.second) })
        }
        on("cancel_order.php") { r ->
            val user = r.user()
            val o = order(r, user)
            when {
                o.status == 0 -> fail(400, "This order is already cancelled")
                o.status >= 3 -> fail(400, "The shop has accepted this order, it can't be cancelled now")
                Duration.between(o.placedAt, s.clock.instant()).seconds > (s.seed.int("order_cancel_seconds") ?: 120) ->
                    fail(400, "The time to cancel this order has passed")
            }
            o.status = 0
            o.cancelComment = r.body.str("comment").orEmpty()
            refund(o, "Refund for cancelled order")
            ok("message" to "Your order has been cancelled")
        }
        on("received_status_update.php") { r ->
            val user = r.user()
            val o = order(r, user)
            val ready = if (o.deliveryType == 1) o.status == 4 else o.status == 8
            if (!ready) fail(400, "This order has not been delivered yet")
            if (r.body.str("order_status") == "1") {
                o.status = if (o.deliveryType == 1) 5 else 9
                ok("message" to "Thank you, enjoy your order")
            } else {
                o.notReceived = true
                ok("message" to "We have told our support team, they will call you")
            }
        }
        on("order_rating.php") { r -> rate(r, partner = false) }
        on("delivery_partner_rating.php") { r -> rate(r, partner = true) }
        on("get_wallet_history.php") { r ->
            val user = r.user()
            val list = s.walletEntries.filter { it["user_id"] == user.id }.reversed().map { it.filterKeys { k -> k != "user_id" } }
            ok("message" to if (list.isEmpty()) "No wallet activity yet" else "", "GTS" to list)
        }

        // ---- profile
        on("get_user.php") { r ->
            val user = r.user()
            if (r.body.dbl("user_latitude") != null && r.body.dbl("user_longitude") != null) {
                user.latitude = r.body.str("user_latitude")!!; user.longitude = r.body.str("user_longitude")!!
            }
            ok("message" to "", "GTS" to userJson(user))
        }
        on("update_user.php") { r ->
            val user = r.user()
            val email = r.body.str("email")?.trim()
            if (!email.isNullOrEmpty() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(400, "Please enter a valid email address")
            val first = r.body.str("first_name")?.trim()
            if (first != null && first.isEmpty()) fail(400, "Please enter your name")
            val alt = r.body.str("user_alternate_number")?.trim()
            val altNumber = if (alt.isNullOrEmpty()) alt else s.normalizeMobile(alt)
            first?.let { user.firstName = it }
            r.body.str("last_name")?.let { user.lastName = it.trim() }
            email?.let { user.email = it }
            altNumber?.let { user.altNumber = it }
            r.body.str("fcm")?.let { user.fcm = it }
            ok("message" to "Profile updated", "user_id" to user.id)
        }
        on("image-upload.php") { r ->
            val user = r.user()
            val file = r.parts.firstOrNull { it.fileName != null } ?: fail(400, "Please choose a picture")
            if (file.bytes.isEmpty()) fail(400, "The picture is empty")
            user.image = s.saveUpload(file, "user${user.id}")
            ok("message" to "Profile picture updated", "url" to s.uploadUrl(user.image))
        }
        on("redeem_point.php") { r ->
            val user = r.user()
            val points = r.body.int("redeem_point") ?: fail(400, "How many points?")
            val min = s.conf("referral").int("min_redeem_points") ?: 0
            if (points <= 0 || points > user.points) fail(400, "You have ${user.points} points")
            if (points < min) fail(400, "You can redeem $min points or more")
            user.points -= points
            s.walletEntry(user, points.toDouble(), credit = true, comment = "Redeemed $points points")
            user.redeemMessage = "$points points added to your wallet"
            ok("message" to user.redeemMessage)
        }
        on("get_scratch_card.php") { r ->
            val user = r.user()
            ok("message" to "", "GTS" to s.list("scratch_cards").map { scratchJson(user, it) })
        }
        on("get_user_scratch.php") { r ->
            val user = r.user()
            val cards = s.list("scratch_cards").filter { s.scratchStatus(user, it) == 2 }.map { scratchJson(user, it) }
            ok("message" to "", "GTS" to cards).also { it["status"] = cards.isNotEmpty() }
        }
        on("add_user_scratch.php") { r ->
            val user = r.user()
            val card = s.scratchCard(r.body.int("scratch_cards_id")) ?: fail(400, "No such gift card")
            val earned = s.orders.values.count { it.userId == user.id && done(it) }
            val claimed = s.scratchClaims[user.id]?.size ?: 0
            if (s.scratchStatus(user, card) != 1) fail(400, "This gift card can't be claimed")
            if (claimed >= earned) fail(400, "Complete an order to earn a gift card")
            s.scratchClaims.getOrPut(user.id) { HashMap() }[card.int("scratch_cards_id")!!] = 2
            ok("message" to "You won ${card.str("offer_coupon_description")}")
        }

        // ---- addresses
        on("add_user_address.php") { r ->
            val user = r.user()
            val address = r.body.str("address")?.trim().orEmpty()
            if (address.isEmpty()) fail(400, "Please enter the address")
            if (r.lat() == null || r.lon() == null) fail(400, "Please pick the place on the map")
            val existing = r.body.int("address_id")?.takeIf { it > 0 }?.let { id ->
                s.addresses.firstOrNull { it["user_address_id"] == id && it["user_id"] == user.id } ?: fail(400, "No such address")
            }
            val a = existing ?: linkedMapOf<String, Any?>("user_id" to user.id, "user_address_id" to s.addresses.size + 1).also { s.addresses += it }
            a["user_address_name"] = r.body.str("address_name") ?: "Home"
            a["user_address_details"] = address
            for ((wire, key) in listOf("city" to "city", "state" to "state", "country" to "country", "user_address_landmark" to "landmark",
                    "user_alternate_number" to "user_alternate_number", "pincode" to "pincode", "user_street_number" to "user_street_number",
                    "user_street_name" to "user_street_name", "user_area_name" to "user_area_name")) a[wire] = r.body.str(key).orEmpty()
            a["user_address_latitude"] = r.body.str("latitude")
            a["user_address_longitude"] = r.body.str("longitude")
            ok("message" to "Address saved", "user_address_id" to a["user_address_id"].toString())
        }
        on("get_user_address.php") { r ->
            val user = r.user()
            val list = s.addresses.filter { it["user_id"] == user.id }.map { addressJson(it) }
            ok("message" to if (list.isEmpty()) "No saved addresses" else "", "GTS" to list)
        }
        on("delete_user_address.php") { r ->
            val user = r.user()
            val a = addressOf(user, r.body.int("address_id")) ?: fail(400, "No such address")
            if (s.orders.values.any { it.addressId == a["user_address_id"] && it.status in 1..8 }) fail(400, "An active order goes to this address")
            s.addresses.remove(a)
            ok("message" to "Address deleted")
        }

        // ---- pickup and drop
        on("get_pick_category.php") { ok("GTS" to s.list("pick_categories")) }

        // ---- operator calls (not made by the app)
        table["admin/order_status.php"] = move@{ r ->
            s.batches[r.body.int("order_id")]?.let { return@move moveBatch(it, r) }
            val o = s.orders[r.body.int("order_id")] ?: fail(400, "No such order")
            val to = r.body.int("order_status") ?: fail(400, "order_status is missing")
            if (o.status == 0) fail(400, "This order is cancelled")
            if (to !in 0..9) fail(400, "No such status")
            if (to == 0) refund(o, "Refund for cancelled order")
            if (to >= 3 && o.acceptedAt == null) o.acceptedAt = s.clock.instant()
            if (to >= 4 && o.deliveryType != 1 && o.partnerId == 0) o.partnerId = s.list("delivery_partners").firstOrNull()?.int("delivery_partner_id") ?: 0
            o.status = to
            ok("message" to Store.STATUS_NAMES[to], "order_id" to o.id)
        }
        table["admin/payment.php"] = { r ->
            val o = s.orders[r.body.int("order_id")] ?: fail(400, "No such order")
            if (o.status == 0 || o.paymentStatus == 1) fail(400, "This order is not waiting for a payment")
            if (online(o)) o.status = maxOf(o.status, 2) else o.codStatus = "1"
            o.paymentStatus = 1
            ok("message" to "Paid", "order_id" to o.id)
        }
        table["admin/otp.php"] = { r ->
            val mobile = s.normalizeMobile(r.body.str("mobile"))
            ok("message" to (s.pendingOtp(mobile) ?: fail(400, "No OTP waiting for $mobile")))
        }
    }

    /**
     * The payment gateway's page (a stand-in) that payment_server_url leads the web view to: the order
     * or batch (id or order string) and the amount it is given, not paid and with only a link to the cancel
     * page; once admin/payment.php (a batch: order_status.php) has marked it paid, a link on to the success page.
     */
    fun gatewayPage(order: String, amount: String): String = synchronized(s) {
        val paid = (s.orders.values.firstOrNull { it.orderString == order || it.id.toString() == order }?.paymentStatus
            ?: s.batches.values.firstOrNull { it["batch_order_string"] == order || it["batch_order_id"].toString() == order }?.get("payment_status")) == 1
        fun html(t: String) = t.replace("&", "&amp;").replace("<", "&lt;")
        val end = if (paid) "<p>Paid</p><a href=\"${s.baseUrl}payment/success.php\">Continue</a>"
            else "<p>Not paid</p><a href=\"${s.baseUrl}payment/cancel.php\">Cancel</a>"
        "<html><body><h3>Payment</h3><p>Order ${html(order)}</p><p>Amount ${html(amount)}</p>$end</body></html>"
    }

    private fun uploadFiles(r: Request, documents: Boolean): Map<String, Any?> {
        val user = r.user()
        val id = r.text("order_id")?.trim()?.toIntOrNull() ?: fail(400, "Order id is missing")
        val o = s.orders[id]?.takeIf { it.userId == user.id } ?: fail(400, "No such order")
        val files = r.parts.filter { it.fileName != null && it.bytes.isNotEmpty() }
        if (files.isEmpty()) fail(400, "Please choose a file")
        for (f in files) (if (documents) o.documents else o.images) += s.uploadUrl(s.saveUpload(f, "order$id"))
        return ok("message" to "${files.size} file(s) uploaded")
    }

    private fun rate(r: Request, partner: Boolean): Map<String, Any?> {
        val user = r.user()
        val o = order(r, user)
        if (!done(o)) fail(400, "You can rate an order once you have received it")
        val value = r.body.dbl("rating_value") ?: fail(400, "Please choose a rating")
        if (value < 1 || value > 5) fail(400, "A rating is from 1 to 5")
        if (partner) {
            if (o.partnerId == 0) fail(400, "This order had no delivery partner")
            if (o.deliveryRating != null) fail(400, "You have already rated this delivery")
            o.deliveryRating = value
        } else {
            if (o.shopRating != null) fail(400, "You have already rated this order")
            o.shopRating = value
        }
        r.body.str("comment")?.let { if (it.isNotBlank()) o.ratingComment = it }
        return ok("message" to "Thank you for rating")
    }
}
