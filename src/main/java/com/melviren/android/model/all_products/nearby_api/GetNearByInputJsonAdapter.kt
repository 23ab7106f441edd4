/*
 * Reads and writes GetNearByInput as a JSON object with seven snake_case keys, with "shops"
 * carrying shop_list. fromJson clears one mask bit per key it sees and calls the primary
 * constructor when all seven appeared. Otherwise it calls the Kotlin defaults constructor, looked
 * up by reflection and cached in constructorRef, and passes the mask so that absent properties
 * take their null defaults. toJson names every key in declaration order.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetNearByInputJsonAdapter(moshi: Moshi) : JsonAdapter<GetNearByInput>() {

    /**
     * selectName returns the index into this list, so branch 0 is latitude and branch 6 is shops.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude", "page", "service_id", "user_id", "pre_order_id", "shops")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "latitude")

    /**
     * Shared by page, service_id, user_id and pre_order_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    private val nullableListOfShopListAdapter: JsonAdapter<List<ShopList>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShopList::class.java),
            emptySet(),
            "shop_list"
        )

    @Volatile
    private var constructorRef: Constructor<GetNearByInput>? = null

    /**
     * A capacity of 36 equals 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GetNearByInput").append(')')
    }

    override fun fromJson(reader: JsonReader): GetNearByInput {
        var latitude: String? = null
        var longitude: String? = null
        var page: Int? = null
        var serviceId: Int? = null
        var userId: Int? = null
        var preOrderId: Int? = null
        var shop_list: List<ShopList>? = null
        // -1 has all 32 bits set, the same starting value the other adapters write as 0xffffffff;
        // bit n is cleared when key n of options is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    preOrderId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    shop_list = nullableListOfShopListAdapter.fromJson(reader)
                    // Bit 6 (0x40) is the highest bit used, so a complete read clears exactly
                    // 0x7f.
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all cleared. Example: input with only latitude,
        // longitude and page clears bits 0 to 2 and leaves 0xfffffff8, so the else branch builds
        // the object with the other four properties null.
        if (mask == 0xffffff80.toInt()) {
            // The arguments are positional and follow the property order of GetNearByInput, so a
            // reordered property list must be mirrored here.
            return GetNearByInput(
                latitude,
                longitude,
                page,
                serviceId,
                userId,
                preOrderId,
                shop_list
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Seven property types (boxed Int for the nullable Ints, raw List for shop_list),
                // then the int mask and the marker class; if any type does not match,
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = GetNearByInput::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                latitude,
                longitude,
                page,
                serviceId,
                userId,
                preOrderId,
                shop_list,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetNearByInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even when its value is null; the writer's serializeNulls setting
        // decides whether those pairs reach the output.
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)

        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)

        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value.serviceId)

        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.userId)

        writer.name("pre_order_id")
        nullableIntAdapter.toJson(writer, value.preOrderId)

        writer.name("shops")
        nullableListOfShopListAdapter.toJson(writer, value.shop_list)

        writer.endObject()
    }
}
