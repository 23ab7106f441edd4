/*
 * Reads and writes SearchProductsInput as a JSON object with Moshi, using one nullable String
 * adapter for all six fields. fromJson matches each key to its position in options, stores the
 * value in a local and clears that key's bit in a mask, skipping unknown keys with their values. A
 * complete object goes straight to the primary constructor, while a partial one goes through the
 * Kotlin defaults constructor, kept in constructorRef after the first lookup. toJson emits the six
 * keys in a fixed order and refuses a null instance.
 */
package com.melviren.android.model.all_products.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchProductsInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchProductsInput>() {
    /**
     * Positions 0 to 5 here are both the when branch numbers in fromJson and the bit numbers in
     * mask, so reordering the names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hotel_id", "search_keyword",
        "user_id", "latitude", "longitude", "count")

    /**
     * The name hotelId only labels the adapter lookup; the same adapter then decodes every field,
     * since all six are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "hotelId")

    @Volatile
    private var constructorRef: Constructor<SearchProductsInput>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchProductsInput").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchProductsInput {
        var hotelId: String? = null
        var searchKeyword: String? = null
        var userId: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var count: String? = null
        // -1 has all 32 bits set, meaning no key has been seen yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hotelId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 0))
                }
                1 -> {
                    searchKeyword = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 1))
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 2))
                }
                3 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 3))
                }
                4 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 4))
                }
                5 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 5))
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Six keys clear bits 0 to 5, leaving 0xffffffc0; a body with only search_keyword and
        // count clears bits 1 and 5, giving 0xffffffdd, so the else branch runs.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters were set, invoke the constructor directly.
            return SearchProductsInput(hotelId, searchKeyword, userId, latitude, longitude, count)
        } else {
            // Volatile cache: getDeclaredConstructor is skipped once a result is stored, and the
            // trailing int and marker parameters pick the defaults constructor.
            val localConstructor: Constructor<SearchProductsInput> = this.constructorRef ?:
                    SearchProductsInput::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // For 0xffffffdd the set bits 0, 2, 3 and 4 make hotelId, userId, latitude and
            // longitude fall back to their null defaults; the final null fills the marker slot.
            return localConstructor.newInstance(hotelId, searchKeyword, userId, latitude, longitude,
                count, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductsInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hotel_id")
        nullableStringAdapter.toJson(writer, value_.hotelId)
        writer.name("search_keyword")
        nullableStringAdapter.toJson(writer, value_.searchKeyword)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
