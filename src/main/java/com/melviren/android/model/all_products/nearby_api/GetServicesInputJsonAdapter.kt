/*
 * Reads and writes GetServicesInput as JSON with Moshi, mapping snake_case keys like service_id
 * onto its seven properties. fromJson accepts keys in any order and notes in a bit mask which ones
 * appeared. It builds the object through the plain constructor when all keys were present.
 * Otherwise it uses Kotlin's default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetServicesInputJsonAdapter(moshi: Moshi) : JsonAdapter<GetServicesInput>() {
    /**
     * A key's index here is also its when branch, its mask bit and its constructor parameter
     * position, so reordering or inserting names must keep all three aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "count",
            "longitude", "service_id", "shop_id", "user_id", "device")

    /**
     * One adapter serves all six text properties, and a JSON number under such a key is read as
     * its string form.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "latitude")

    /**
     * Boxed Integer, so shop_id may be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "shopId")

    @Volatile
    private var constructorRef: Constructor<GetServicesInput>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GetServicesInput").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetServicesInput {
        // All bits start set, and each key read clears its bit, so a bit still set later tells the
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        var latitude: String? = null
        var count: String? = null
        var longitude: String? = null
        var serviceId: String? = null
        var shopId: Int? = null
        var userId: String? = null
        var device: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    shopId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    device = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all seven keys are present, the low seven bits are cleared, giving 0xffffff80. With
        // only latitude and count, mask0 ends at 0xfffffffc, so the else branch runs and the other
        // five take their defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            GetServicesInput(
                    latitude = latitude,
                    count = count,
                    longitude = longitude,
                    serviceId = serviceId,
                    shopId = shopId,
                    userId = userId,
                    device = device
                )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetServicesInput> = this.constructorRef ?:
                    GetServicesInput::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the plain one.
            localConstructor.newInstance(
                    latitude,
                    count,
                    longitude,
                    serviceId,
                    shopId,
                    userId,
                    device,
                    mask0,
                    null
                )
        }
    }

    /**
     * Null properties are passed through as JSON null, and whether their keys appear then depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GetServicesInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("service_id")
        nullableStringAdapter.toJson(writer, value_.serviceId)
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value_.shopId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
