/*
 * Converts TrackPayment to and from a JSON object with the keys payment_mode_id and
 * payment_mode_name, passing each value to a nullable adapter from Moshi. fromJson records in a
 * bit mask which keys it has seen. If both keys appear it calls the two-argument constructor;
 * otherwise it builds the object through a reflective constructor that fills omitted parameters
 * with their declared defaults, and it caches that constructor in a volatile field. toJson rejects
 * a null value and writes both keys in order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<TrackPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_mode_id",
            "payment_mode_name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "payment_mode_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "payment_mode_name")

    @Volatile
    private var constructorRef: Constructor<TrackPayment>? = null

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(TrackPayment)") }
    }

    override fun fromJson(reader: JsonReader): TrackPayment {
        var payment_mode_id: Int? = null
        var payment_mode_name: String? = null
        // Bit 0 stands for payment_mode_id and bit 1 for payment_mode_name. Reading both leaves -1
        // with bits 0 and 1 cleared, which is -4. With only the name present the mask is -2, so
        // the id takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payment_mode_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    payment_mode_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Keys outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            TrackPayment(payment_mode_id, payment_mode_name)
        } else {
            // Cached lookup of the synthetic defaults constructor
            val localConstructor: Constructor<TrackPayment> = constructorRef ?: run {
                val constructorLocal = TrackPayment::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructorLocal
                constructorLocal
            }
            localConstructor.newInstance(payment_mode_id, payment_mode_name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackPayment?) {
        // Null input is refused here, so a caller that needs null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_mode_id")
        nullableIntAdapter.toJson(writer, value_.payment_mode_id)
        writer.name("payment_mode_name")
        nullableStringAdapter.toJson(writer, value_.payment_mode_name)
        writer.endObject()
    }
}
