/*
 * Converts TrackShop to and from JSON objects with Moshi, passing each value through a nullable
 * Int, String or Float adapter. A bitmask records which of the seven keys appeared. When all did,
 * the plain constructor is used; otherwise a constructor found by reflection fills the missing
 * ones from TrackShop's null defaults. Writing emits all seven keys in declaration order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackShopJsonAdapter(moshi: Moshi) : JsonAdapter<TrackShop>() {
    /**
     * selectName returns a key's index in this list, and fromJson clears bit 1 shl index for that
     * key, so this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_address_id", "shop_name",
            "preparation_time", "shop_description", "shop_address", "latitude", "longitude")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "shop_address_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "shop_name")

    /**
     * Shared by latitude and longitude.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<TrackShop>? = null

    override fun toString(): String {
        // 31 is 21 characters of prefix, plus 9 for the type name, plus 1 for the closing
        // parenthesis.
        return StringBuilder(31)
                .append("GeneratedJsonAdapter(").append("TrackShop").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TrackShop {
        var shop_address_id: Int? = null
        var shop_name: String? = null
        var preparation_time: Int? = null
        var shop_description: String? = null
        var shop_address: String? = null
        var latitude: Float? = null
        var longitude: Float? = null
        // Starts with all bits set, and each key seen clears its bit; a repeated key clears it
        // again and keeps the later value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shop_address_id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    shop_name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    preparation_time = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    shop_description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    shop_address = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    latitude = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    longitude = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys appeared. Example: a body
        // with only shop_name and latitude gives -1 and ~2 = -3, then -3 and ~0x20 = -35, so the
        // reflective path runs.
        return if (mask0 == -128) {
            TrackShop(shop_address_id, shop_name, preparation_time, shop_description, shop_address,
                    latitude, longitude)
        } else {
            // Kotlin's default-arguments constructor takes the seven values, the mask and a
            // marker, and substitutes the declared default wherever a bit is set. Every default
            // here is null, so the result equals passing nulls directly.
            val localConstructor: Constructor<TrackShop>? = this.constructorRef
                    ?: TrackShop::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor!!.newInstance(shop_address_id, shop_name, preparation_time,
                    shop_description, shop_address, latitude, longitude, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackShop?) {
        // A null TrackShop is rejected, but null properties are still written by name through the
        // nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_address_id")
        this.nullableIntAdapter.toJson(writer, value_.shop_address_id)
        writer.name("shop_name")
        this.nullableStringAdapter.toJson(writer, value_.shop_name)
        writer.name("preparation_time")
        this.nullableIntAdapter.toJson(writer, value_.preparation_time)
        writer.name("shop_description")
        this.nullableStringAdapter.toJson(writer, value_.shop_description)
        writer.name("shop_address")
        this.nullableStringAdapter.toJson(writer, value_.shop_address)
        writer.name("latitude")
        this.nullableFloatAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableFloatAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
