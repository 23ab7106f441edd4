/*
 * Converts PaymentModeInput to and from JSON for Moshi. fromJson reads each known key into a
 * local, marks it seen in a bit mask and skips unknown keys; after the object closes, the mask
 * decides between a plain constructor call and a reflective call to the default-arguments
 * constructor, which is looked up once and cached. toJson emits the three keys in a fixed order.
 */
package com.melviren.android.model.payment_mode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentModeInputJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentModeInput>() {
    /**
     * Index 0 is latitude, 1 longitude and 2 total_amount; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
            "total_amount")

    /**
     * All three properties are nullable strings, so this one adapter reads and writes each of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userLatitude")

    /**
     * Cached after the first object with a missing key, so later ones skip getDeclaredConstructor;
     * volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentModeInput>? = null

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("PaymentModeInput").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): PaymentModeInput {
        var userLatitude: String? = null
        var userLongitude: String? = null
        var total: String? = null
        // -1 has every bit set; reading latitude, longitude or total_amount clears bit 0, 1 or 2,
        // and a JSON null for a key still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userLatitude = this.nullableStringAdapter.fromJson(reader)
                    // Will cause this object to be missed in the constructor call
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    userLongitude = this.nullableStringAdapter.fromJson(reader)
                    // Will cause this object to be missed in the constructor call
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    total = this.nullableStringAdapter.fromJson(reader)
                    // Will cause this object to be missed in the constructor call
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Equal to -8 only when all three bits are cleared. Example: a body with just total_amount
        // leaves mask -4, so the reflective call gets bits 0 and 1 set and latitude and longitude
        // fall back to null.
        return if (mask == -8) {
            // All parameters present, call the constructor directly
            PaymentModeInput(
                    userLatitude = userLatitude,
                    userLongitude = userLongitude,
                    total = total
            )
        } else {
            // Some generated classes may have many parameters, let's use reflection to be generic
            val localConstructor: Constructor<PaymentModeInput> = this.constructorRef
                    ?: PaymentModeInput::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Call the constructor using reflection
            localConstructor.newInstance(
                    userLatitude,
                    userLongitude,
                    total,
                    mask,
                    null
            )
        }
    }

    /**
     * A null object throws instead of being written as JSON null; a non-null one always has
     * latitude, longitude and total_amount passed, in that order, to the shared string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentModeInput?) {
        writer.apply {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("latitude")
            this@PaymentModeInputJsonAdapter.nullableStringAdapter.toJson(writer, value_.userLatitude)
            name("longitude")
            this@PaymentModeInputJsonAdapter.nullableStringAdapter.toJson(writer, value_.userLongitude)
            name("total_amount")
            this@PaymentModeInputJsonAdapter.nullableStringAdapter.toJson(writer, value_.total)
            endObject()
        }
    }
}
