/*
 * Converts UserMobileInput to and from JSON with Moshi's streaming reader and writer. Reading
 * matches each key against a fixed option table, decodes the value through one of two shared
 * nullable adapters, and records in a bit mask which keys appeared. That mask then chooses between
 * the plain constructor and a cached default-arguments constructor, which is the only state kept
 * between calls.
 */
package com.melviren.android.model.user.mobileverify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserMobileInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserMobileInput>() {
    // Cached synthetic default-arguments constructor, resolved on first partial read
    @Volatile
    private var constructorRef: Constructor<UserMobileInput>? = null

    /**
     * Order matters: selectName returns a key's position here, so index 0 is user_id and 7 is otp,
     * matching the when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "mobile_verify",
        "mobile_number", "referral", "from", "type", "device", "otp")

    /**
     * One adapter serves all six String properties, not just userId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "from")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UserMobileInput").append(')') }

    /**
     * Reads one JSON object; any key may be missing, and its property then keeps its constructor
     * default.
     */
    override fun fromJson(reader: JsonReader): UserMobileInput {
        var userId: String? = null
        var mobileVerify: String? = null
        var mobile_number: String? = null
        var referral: String? = null
        var from: Int? = null
        var type: Int? = null
        var device: String? = null
        var otp: String? = null
        // Starts with every bit set; reading key i clears bit i, so a bit still set means that key
        // was absent. A key given as explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option table are skipped with their values, so extra fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask is unchanged.
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mobileVerify = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mobile_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    referral = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    from = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    device = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    otp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has bits 0 to 7 clear, meaning all eight keys were seen, so the ordinary
        // constructor receives every value as read.
        if (mask0 == 0xffffff00.toInt()) {
            return UserMobileInput(
                userId = userId,
                mobileVerify = mobileVerify,
                mobile_number = mobile_number,
                referral = referral,
                from = from,
                type = type,
                device = device,
                otp = otp
            )
        } else {
            // Example: with only user_id and otp present, mask0 is 0xffffff7e; bits 1 to 6 stay
            // set, so this constructor applies those six parameters' defaults. It takes the mask
            // as a primitive int, then the marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<UserMobileInput> =
                this.constructorRef ?: UserMobileInput::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                userId,
                mobileVerify,
                mobile_number,
                referral,
                from,
                type,
                device,
                otp,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eight keys in table order; null properties go through the nullable adapters, so
     * whether they appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserMobileInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("mobile_verify")
        nullableStringAdapter.toJson(writer, value_.mobileVerify)
        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value_.mobile_number)
        writer.name("referral")
        nullableStringAdapter.toJson(writer, value_.referral)
        writer.name("from")
        nullableIntAdapter.toJson(writer, value_.from)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value_.device)
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
}
