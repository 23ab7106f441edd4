/*
 * Converts PreOrderList to and from JSON objects for Moshi. fromJson matches each key by index
 * against a fixed options table and reads its value with one of four shared sub-adapters. It also
 * clears one bit in a mask for each key it sees. The mask then chooses between the plain
 * constructor and Kotlin's default-argument constructor, which is found once by reflection and
 * cached. toJson writes the same eight keys back in a fixed order, so the options list, the when
 * branches and the mask bits must keep the same order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PreOrderListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreOrderList>() {
    /**
     * The position of each name here is the number selectName returns, so branch 0 is preorder_id;
     * reordering these without the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preorder_id", "city_id",
            "service_id", "booking_start_date", "booking_end_date", "banner_image", "delivery_date",
            "delivery_time")

    /**
     * One Int adapter serves all three id fields; javaObjectType gives the boxed Integer, so a
     * JSON null can be held.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "preorder_id")

    /**
     * Shared by both booking dates and the banner image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "booking_start_date")

    private val nullableListOfDateListAdapter: JsonAdapter<List<DateList>?> =
            moshi.adapter<List<DateList>?>(Types.newParameterizedType(List::class.java,
            DateList::class.java), emptySet(), "delivery_date")

    private val nullableListOfTimeListAdapter: JsonAdapter<List<TimeList>?> =
            moshi.adapter<List<TimeList>?>(Types.newParameterizedType(List::class.java,
            TimeList::class.java), emptySet(), "delivery_time")

    @Volatile
    private var constructorRef: Constructor<PreOrderList>? = null

    /**
     * The capacity of 34 is the exact length of the text built: 21 for the prefix, 12 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PreOrderList").append(')') }

    override fun fromJson(reader: JsonReader): PreOrderList {
        var preorder_id: Int? = null
        var city_id: Int? = null
        var service_id: Int? = null
        var booking_start_date: String? = null
        var booking_end_date: String? = null
        var bannerImage: String? = null
        var delivery_date: List<DateList>? = null
        var delivery_time: List<TimeList>? = null
        // Starts with every bit set; bit n is cleared when key n of options is read, so any bit
        // still set marks a parameter that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key given as JSON null still clears its bit, and the field ends up null
                    // either way; a repeated key overwrites the earlier value.
                    preorder_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    city_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    service_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    booking_start_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    booking_end_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    bannerImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    delivery_date = nullableListOfDateListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    delivery_time = nullableListOfTimeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    // For a key outside the table, selectName leaves the name unread, so both the
                    // name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits are cleared and every key was present; JSON with
        // only preorder_id and city_id leaves 0xfffffffc instead, which sends control to the else
        // branch.
        return if (mask0 == 0xffffff00.toInt()) {
            PreOrderList(
                preorder_id = preorder_id,
                city_id = city_id,
                service_id = service_id,
                booking_start_date = booking_start_date,
                booking_end_date = booking_end_date,
                bannerImage = bannerImage,
                delivery_date = delivery_date,
                delivery_time = delivery_time
            )
        } else {
            // Kotlin's default-argument constructor takes the eight values, then the Int mask and
            // a marker parameter; each parameter whose mask bit is still set gets its declared
            // default, which is null for every field here.
            val localConstructor = constructorRef ?: PreOrderList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Absent fields pass their null locals, which the mask tells the constructor to
            // replace with defaults; the final null fills the marker slot.
            localConstructor.newInstance(
                    preorder_id,
                    city_id,
                    service_id,
                    booking_start_date,
                    booking_end_date,
                    bannerImage,
                    delivery_date,
                    delivery_time,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreOrderList?) {
        // This adapter rejects null itself; callers that need null handling must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in options order, and null values go through the nullable
        // adapters; whether a null pair appears in the output depends on the writer's null
        // setting.
        writer.beginObject()
        writer.name("preorder_id")
        nullableIntAdapter.toJson(writer, value_.preorder_id)
        writer.name("city_id")
        nullableIntAdapter.toJson(writer, value_.city_id)
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.service_id)
        writer.name("booking_start_date")
        nullableStringAdapter.toJson(writer, value_.booking_start_date)
        writer.name("booking_end_date")
        nullableStringAdapter.toJson(writer, value_.booking_end_date)
        writer.name("banner_image")
        nullableStringAdapter.toJson(writer, value_.bannerImage)
        writer.name("delivery_date")
        nullableListOfDateListAdapter.toJson(writer, value_.delivery_date)
        writer.name("delivery_time")
        nullableListOfTimeListAdapter.toJson(writer, value_.delivery_time)
        writer.endObject()
    }
}
