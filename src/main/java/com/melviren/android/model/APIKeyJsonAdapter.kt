/*
 * Converts between JSON objects and APIKey instances using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads its value through one of two
 * shared nullable adapters. For each key it sees, it clears one bit across two Int masks. When
 * every key was present it calls the primary constructor. Otherwise it looks up the defaults
 * constructor once by reflection, caches it, and passes the masks so that absent properties take
 * their declared defaults. toJson writes all 33 properties in the same key order as the name
 * table, and the cached constructor is the only state shared between calls.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to obtain the two value adapters at construction and keeps no
 * reference to it afterwards.
 */
class APIKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIKey>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson and
     * the bit each one clears depend on this order. Inserting or reordering a name shifts every
     * later branch. Keys are matched exactly, including case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("andriod_app_feature_latest",
        "andriod_latest_version", "ios_latest_version", "mobile_number", "whatsapp",
        "deal_of_the_day_banner", "pick_and_delivery_image", "header_image", "otp_message",
        "facebook", "instagram", "map_key", "razorpay_merchant_id", "razorpay_merchant_key",
        "paytm_merchant_id", "paytm_merchant_key", "UPIKey", "upi_merchant",
        "maximum_bucket_value", "maximum_quantity_limit", "pre_order_image",
        "minimum_wallet_order", "about_us", "contact_us", "privacy_policy", "terms_conditions",
        "refund_policy", "sms_option", "splash_screen_gif", "connect_order_status",
        "splash_screen_gif_time", "payment_success_url", "payment_cancel_url")

    /**
     * This single String adapter serves all 31 string-valued keys. Because it is nullable, it
     * returns null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "androidAppFeatureLatest")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so connect_order_status and
     * splash_screen_gif_time can hold null; a value that cannot be read as an int makes the read
     * throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "connect_order_status")

    @Volatile
    private var constructorRef: Constructor<APIKey>? = null

    /**
     * The capacity of 28 equals the result length: 21 characters for "GeneratedJsonAdapter(", 6
     * for "APIKey" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("APIKey").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object, since beginObject throws otherwise.
     * Keys may arrive in any order. A repeated key overwrites the earlier value and clears the
     * same bit again. Every path that does not throw returns a non-null APIKey.
     */
    override fun fromJson(reader: JsonReader): APIKey? {
        // Every local starts as null, so a key present with a JSON null and a key that is absent
        // hold the same value here; only the masks tell them apart.
        var androidAppFeatureLatest: String? = null
        var androidLatestVersion: String? = null
        var ios_latest_version: String? = null
        var mobile_number: String? = null
        var whatsapp: String? = null
        var dealOfTheDayBanner: String? = null
        var pickupDropImage: String? = null
        var header_image: String? = null
        var otp_message: String? = null
        var facebook: String? = null
        var instagram: String? = null
        var mapKey: String? = null
        var merchantID: String? = null
        var merchantKey: String? = null
        var paytmid: String? = null
        var paytmkey: String? = null
        var UPIKey: String? = null
        var upiMerchant: String? = null
        var bucketAmount: String? = null
        var cartCount: String? = null
        var preOrderImage: String? = null
        var minimum_wallet_order: String? = null
        var aboutUs: String? = null
        var contactUs: String? = null
        var privacyPolicy: String? = null
        var termsConditions: String? = null
        var refundPolicy: String? = null
        var smsOption: String? = null
        var splashImage: String? = null
        var connect_order_status: Int? = null
        var splash_screen_gif_time: Int? = null
        var payment_success_url: String? = null
        var payment_cancel_url: String? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1
        // mask0 covers indices 0 to 31 and mask1 covers index 32, because one Int has only 32 bits
        // for 33 keys. Both start with every bit set, meaning no key seen yet.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the next hasNext sees
                    // the following key; extra fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    androidAppFeatureLatest = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    androidLatestVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    ios_latest_version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    mobile_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    whatsapp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    dealOfTheDayBanner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    pickupDropImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    header_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    otp_message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    facebook = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    instagram = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    mapKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    merchantID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    merchantKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    paytmid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    paytmkey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    UPIKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    upiMerchant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    bucketAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    cartCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    preOrderImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    minimum_wallet_order = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    aboutUs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    contactUs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    privacyPolicy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    termsConditions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    refundPolicy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    smsOption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    splashImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    // The Int adapter is used here and at index 30 to match the two Integer
                    // parameters of the constructors; the bit handling is the same as in the
                    // string branches.
                    connect_order_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    splash_screen_gif_time = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                // 1 shl 31 is Int.MIN_VALUE, the sign bit, so its inverse is Int.MAX_VALUE and
                // this clears the top bit. Once all 32 lower keys are seen, mask0 is 0.
                31 -> {
                    payment_success_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }
                // The 33rd key overflows into mask1, where bit 0 stands in for what would be bit
                // 32.
                32 -> {
                    payment_cancel_url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for any enclosing
        // adapter.
        reader.endObject()
        // Checks that every key appeared. mask0 with all 32 bits cleared is 0, and mask1 with only
        // bit 0 cleared is -1 and not 1, which is -2. If even one key is absent, for example
        // whatsapp at bit 4, mask0 is 16 and the defaults path runs.
        if (mask0 == 0 && mask1 == -2) {
            // All keys are present, so the values go straight into the constructor in order
            // without reflection, including any explicit JSON nulls.
            return APIKey(
                androidAppFeatureLatest,
                androidLatestVersion,
                ios_latest_version,
                mobile_number,
                whatsapp,
                dealOfTheDayBanner,
                pickupDropImage,
                header_image,
                otp_message,
                facebook,
                instagram,
                mapKey,
                merchantID,
                merchantKey,
                paytmid,
                paytmkey,
                UPIKey,
                upiMerchant,
                bucketAmount,
                cartCount,
                preOrderImage,
                minimum_wallet_order,
                aboutUs,
                contactUs,
                privacyPolicy,
                termsConditions,
                refundPolicy,
                smsOption,
                splashImage,
                connect_order_status,
                splash_screen_gif_time,
                payment_success_url,
                payment_cancel_url)
        }
        // Some fields were missing: use the synthetic defaults constructor
        val localConstructor: Constructor<APIKey> = this.constructorRef
            ?: APIKey::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The synthetic constructor takes the 33 values, then the two masks, then a marker
        // argument passed as null. A set bit tells it to ignore the value passed at that position
        // and use the declared default. Bits are cleared only for keys that were seen, so a key
        // present as JSON null still passes null rather than the default. The reflective parameter
        // list above must match APIKey's constructor order and types, or getDeclaredConstructor
        // throws NoSuchMethodException.
        return localConstructor.newInstance(
            androidAppFeatureLatest,
            androidLatestVersion,
            ios_latest_version,
            mobile_number,
            whatsapp,
            dealOfTheDayBanner,
            pickupDropImage,
            header_image,
            otp_message,
            facebook,
            instagram,
            mapKey,
            merchantID,
            merchantKey,
            paytmid,
            paytmkey,
            UPIKey,
            upiMerchant,
            bucketAmount,
            cartCount,
            preOrderImage,
            minimum_wallet_order,
            aboutUs,
            contactUs,
            privacyPolicy,
            termsConditions,
            refundPolicy,
            smsOption,
            splashImage,
            connect_order_status,
            splash_screen_gif_time,
            payment_success_url,
            payment_cancel_url,
            mask0,
            mask1,
            null)
    }

    /**
     * Writes every property of a non-null APIKey under the key names fromJson reads. Whether null
     * properties appear as JSON null or are dropped follows the writer's serializeNulls setting.
     * When nulls are written, the output reads back through the all-present path.
     */
    override fun toJson(writer: JsonWriter, value_: APIKey?) {
        // Null is rejected here; a caller that needs to write null wraps this adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Names are written in the same order as the options table. The order affects only the
        // output layout, since fromJson accepts keys in any order.
        writer.name("andriod_app_feature_latest")
        nullableStringAdapter.toJson(writer, value_.androidAppFeatureLatest)

        writer.name("andriod_latest_version")
        nullableStringAdapter.toJson(writer, value_.androidLatestVersion)

        writer.name("ios_latest_version")
        nullableStringAdapter.toJson(writer, value_.ios_latest_version)

        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value_.mobile_number)

        writer.name("whatsapp")
        nullableStringAdapter.toJson(writer, value_.whatsapp)

        writer.name("deal_of_the_day_banner")
        nullableStringAdapter.toJson(writer, value_.dealOfTheDayBanner)

        writer.name("pick_and_delivery_image")
        nullableStringAdapter.toJson(writer, value_.pickupDropImage)

        writer.name("header_image")
        nullableStringAdapter.toJson(writer, value_.header_image)

        writer.name("otp_message")
        nullableStringAdapter.toJson(writer, value_.otp_message)

        writer.name("facebook")
        nullableStringAdapter.toJson(writer, value_.facebook)

        writer.name("instagram")
        nullableStringAdapter.toJson(writer, value_.instagram)

        writer.name("map_key")
        nullableStringAdapter.toJson(writer, value_.mapKey)

        writer.name("razorpay_merchant_id")
        nullableStringAdapter.toJson(writer, value_.merchantID)

        writer.name("razorpay_merchant_key")
        nullableStringAdapter.toJson(writer, value_.merchantKey)

        writer.name("paytm_merchant_id")
        nullableStringAdapter.toJson(writer, value_.paytmid)

        writer.name("paytm_merchant_key")
        nullableStringAdapter.toJson(writer, value_.paytmkey)

        writer.name("UPIKey")
        nullableStringAdapter.toJson(writer, value_.uPIKey)

        writer.name("upi_merchant")
        nullableStringAdapter.toJson(writer, value_.upiMerchant)

        writer.name("maximum_bucket_value")
        nullableStringAdapter.toJson(writer, value_.bucketAmount)

        writer.name("maximum_quantity_limit")
        nullableStringAdapter.toJson(writer, value_.cartCount)

        writer.name("pre_order_image")
        nullableStringAdapter.toJson(writer, value_.preOrderImage)

        writer.name("minimum_wallet_order")
        nullableStringAdapter.toJson(writer, value_.minimum_wallet_order)

        writer.name("about_us")
        nullableStringAdapter.toJson(writer, value_.aboutUs)

        writer.name("contact_us")
        nullableStringAdapter.toJson(writer, value_.contactUs)

        writer.name("privacy_policy")
        nullableStringAdapter.toJson(writer, value_.privacyPolicy)

        writer.name("terms_conditions")
        nullableStringAdapter.toJson(writer, value_.termsConditions)

        writer.name("refund_policy")
        nullableStringAdapter.toJson(writer, value_.refundPolicy)

        writer.name("sms_option")
        nullableStringAdapter.toJson(writer, value_.smsOption)

        writer.name("splash_screen_gif")
        nullableStringAdapter.toJson(writer, value_.splashImage)

        // The two integer properties go through the boxed Int adapter, so a null value is handed
        // to the writer as null rather than as zero.
        writer.name("connect_order_status")
        nullableIntAdapter.toJson(writer, value_.connect_order_status)

        writer.name("splash_screen_gif_time")
        nullableIntAdapter.toJson(writer, value_.splash_screen_gif_time)

        writer.name("payment_success_url")
        nullableStringAdapter.toJson(writer, value_.payment_success_url)

        writer.name("payment_cancel_url")
        nullableStringAdapter.toJson(writer, value_.payment_cancel_url)

        // Closes the object opened at beginObject. Each name call above is followed by exactly one
        // value from its adapter, which the writer requires before the next name.
        writer.endObject()
    }
}
