/*
 * Reads and writes UserCheckMobileInput for Moshi with the same mask scheme as UserJsonAdapter.
 * fromJson matches keys against a five-name table, decodes values with a shared nullable String
 * adapter or a nullable Int adapter, and clears one mask bit per key seen. With all five keys
 * present it calls the constructor directly. Otherwise it uses the cached Kotlin defaults
 * constructor, so missing keys get the class's null defaults. toJson writes the five keys in table
 * order.
 */
package com.melviren.android.model.user.mobilecheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UserCheckMobileInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCheckMobileInput>() {
    /**
     * The index order fixes the when branches and mask bits; for example, "type" is index 3 and
     * clears bit 3 (0x8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "fcm",
            "referral", "type", "device")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mobileNumber")

    /**
     * The boxed Int type lets a JSON null type be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "type")

    @Volatile
    private var constructorRef: Constructor<UserCheckMobileInput>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserCheckMobileInput").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCheckMobileInput {
        var mobileNumber: String? = null
        var fcmToken: String? = null
        var referral: String? = null
        var type: Int? = null
        var device: String? = null
        // Only the low 5 bits are used. For example, a body with just "mobile" and "fcm" ends as
        // 0xfffffffc, which fails the full-set check below and goes through the defaults
        // constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fcmToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    referral = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    device = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys were seen, explicit
        // nulls included.
        if (mask0 == 0xffffffe0.toInt()) {
            return UserCheckMobileInput(
                    mobileNumber = mobileNumber,
                    fcmToken = fcmToken,
                    referral = referral,
                    type = type,
                    device = device
            )
        } else {
            // The parameter list is the five property types in declaration order, with type as a
            // boxed Int, followed by the Int mask and the marker.
            @Suppress("UNCHECKED_CAST") val constructorRef =
                    this.constructorRef
                            ?: UserCheckMobileInput::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask's set bits make those parameters take their null defaults; the trailing
            // null fills the marker parameter.
            return constructorRef.newInstance(mobileNumber, fcmToken, referral, type, device, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserCheckMobileInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("fcm")
        nullableStringAdapter.toJson(writer, value.fcmToken)
        writer.name("referral")
        nullableStringAdapter.toJson(writer, value.referral)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
