/*
 * Converts PopularCuisines to and from a JSON object with the keys cuisine_id, cuisine_name and
 * cuisine_image through Moshi. fromJson tracks seen keys in a three-bit mask and calls the plain
 * constructor when all three appeared. Otherwise it uses a cached reflective defaults constructor
 * that fills absent properties with their declared defaults. toJson writes all three keys in the
 * same order.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PopularCuisinesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularCuisines>() {
    /**
     * The order fixes the indexes 0 to 2 that fromJson matches and the bits 0x1, 0x2 and 0x4 they
     * clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cuisine_id", "cuisine_name", "cuisine_image")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "cuisineId")

    /**
     * Serves both cuisine_name and cuisine_image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "cuisineName")

    @Volatile
    private var constructorRef: Constructor<PopularCuisines>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PopularCuisines)"

    override fun fromJson(reader: JsonReader): PopularCuisines {
        var mask0 = -1
        var cuisineId: Int? = null
        var cuisineName: String? = null
        var cuisineImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cuisineId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    cuisineName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    cuisineImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -0x8L.toInt() is -8, which is -1 with bits 0 to 2 cleared, so reaching it means all
        // three keys were present. If cuisine_image is missing, 0x4 stays set, mask0 is -4, and
        // the else branch runs.
        return if (mask0 == -0x0000000000000008L.toInt()) {
            PopularCuisines(cuisineId, cuisineName, cuisineImage)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PopularCuisines> = this.constructorRef ?:
                    PopularCuisines::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 make the constructor use the null defaults for those parameters;
            // since every default here is null, the result equals passing the values directly.
            localConstructor.newInstance(cuisineId, cuisineName, cuisineImage, mask0, null)
        }
    }

    /**
     * Null input throws instead of writing JSON null. Null properties are written as nulls or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PopularCuisines?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("cuisine_id")
        nullableIntAdapter.toJson(writer, value_.cuisineId)
        writer.name("cuisine_name")
        nullableStringAdapter.toJson(writer, value_.cuisineName)
        writer.name("cuisine_image")
        nullableStringAdapter.toJson(writer, value_.cuisineImage)
        writer.endObject()
    }
}
