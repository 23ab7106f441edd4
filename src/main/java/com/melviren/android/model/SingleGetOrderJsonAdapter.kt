/*
 * Converts SingleGetOrder to and from JSON through Moshi. Reading matches each key against a fixed
 * name table, hands each value to a nullable Int, String or Float adapter, and records in a
 * bitmask which keys appeared. When all five keys appear, the primary constructor is called
 * directly. Otherwise the mask is passed to the Kotlin defaults constructor, which is looked up by
 * reflection once and then cached. Writing emits all five keys in one fixed order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class SingleGetOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleGetOrder>() {
    /**
     * Volatile so other threads see the constructor once it is set; if two threads race, the
     * lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SingleGetOrder>? = null

    /**
     * The order of these names fixes the indexes that selectName returns, and both the when
     * branches and the mask bits in fromJson depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city_id", "city_name",
            "city_status", "city_latitude", "city_longitude")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "city_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "city_name")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "city_latitude")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SingleGetOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): SingleGetOrder {
        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -1
        var city_id: Int? = null
        var city_name: String? = null
        var city_status: Int? = null
        var city_latitude: Float? = null
        var city_longitude: Float? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; an unknown
            // key has its name and value skipped, so it is ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    city_id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, because the mask tracks
                    // whether a key was present, not whether its value is non-null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    city_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    city_status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    city_latitude = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    city_longitude = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All five properties present: no defaults needed
        if (mask == -32) {
            // -32 is -1 with its low five bits cleared. For example, if only city_id and city_name
            // are present, the mask is -1 & ~1 & ~2 = -4, so the reflective path below is taken.
            return SingleGetOrder(
                city_id = city_id,
                city_name = city_name,
                city_status = city_status,
                city_latitude = city_latitude,
                city_longitude = city_longitude
            )
        }
        // The defaults constructor takes the five values, then the mask, then a marker passed as
        // null. Each set bit in the mask makes that parameter use its declared default.
        val localConstructor: Constructor<SingleGetOrder> = this.constructorRef
            ?: SingleGetOrder::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            city_id,
            city_name,
            city_status,
            city_latitude,
            city_longitude,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SingleGetOrder?) {
        // A null object cannot be written here; callers that need null output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key name is written in options order, and its value goes to the matching nullable
        // adapter.
        writer.beginObject()
        writer.name("city_id")
        nullableIntAdapter.toJson(writer, value_.city_id)
        writer.name("city_name")
        nullableStringAdapter.toJson(writer, value_.city_name)
        writer.name("city_status")
        nullableIntAdapter.toJson(writer, value_.city_status)
        writer.name("city_latitude")
        nullableFloatAdapter.toJson(writer, value_.city_latitude)
        writer.name("city_longitude")
        nullableFloatAdapter.toJson(writer, value_.city_longitude)
        writer.endObject()
    }
}
