/*
 * Converts CusineInput to and from JSON using the snake_case keys listed in options. Reading
 * collects each known key into a local variable and records in a bitmask which keys appeared. It
 * then builds the object through the primary constructor if every key appeared, or otherwise
 * through the Kotlin default-argument constructor, which it finds by reflection and caches.
 * Writing emits all seven keys in a fixed order through the shared nullable adapters.
 */
package com.melviren.android.model.all_products.cusine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CusineInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CusineInput>() {
    /**
     * The order of these names fixes the indexes that selectName returns, and those indexes choose
     * the branches in fromJson, so entries cannot be reordered on their own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
        "cuisine_id", "brand_id", "preorder_id", "user_id", "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "latitude")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "cuisineId")

    @Volatile
    private var constructorRef: Constructor<CusineInput>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CusineInput)"


    override fun fromJson(reader: JsonReader): CusineInput {
        var latitude: String? = null
        var longitude: String? = null
        var cuisineId: Int? = null
        var brandId: Int? = null
        var preorderId: Int? = null
        var userId: Int? = null
        var count: String? = null
        // All bits start set, and each key that appears clears its own bit even when its JSON
        // value is null, so an explicit null counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    cuisineId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    brandId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    preorderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

            }

        }

        reader.endObject()

        // The seven low bits are all cleared only when every key was seen. For example, if only
        // latitude and count arrive, the mask is 0xffffffbe, bits 0x02 to 0x20 stay set, and the
        // else branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            return CusineInput(latitude, longitude, cuisineId, brandId, preorderId, userId, count)
        } else {
            val localConstructor: Constructor<CusineInput> = this.constructorRef ?:
            CusineInput::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {constructorRef = it}
            // A set bit tells the synthetic constructor to use the declared default for that
            // parameter, which is null here; the trailing null fills the marker slot.
            return localConstructor.newInstance(latitude, longitude, cuisineId, brandId, preorderId,
                userId, count, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: CusineInput?) {

        if (value_ == null) {
            // A null value is rejected rather than written; wrapping the adapter with nullSafe is
            // the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer,value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer,value_.longitude)
        writer.name("cuisine_id")
        nullableIntAdapter.toJson(writer,value_.cuisineId)
        writer.name("brand_id")
        nullableIntAdapter.toJson(writer,value_.brandId)
        writer.name("preorder_id")
        nullableIntAdapter.toJson(writer,value_.preorderId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer,value_.userId)
        writer.name("count")
        nullableStringAdapter.toJson(writer,value_.count)
        writer.endObject()

    }

}
