/*
 * Converts SevaganGetUserAddress to and from JSON by matching its fourteen keys directly. fromJson
 * reads keys in any order and records in a bitmask which ones appeared. If all fourteen were seen,
 * it calls the primary constructor directly; otherwise it calls the Kotlin default-argument
 * constructor by reflection, passing the mask so that absent properties take their defaults.
 * toJson writes every property under its key in a fixed order. The two delegate adapters are built
 * once in init, and the reflective constructor is looked up on first need and then cached.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in init to obtain the two delegate adapters; it is not stored.
 */
class SevaganGetUserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<SevaganGetUserAddress>() {
    private lateinit var nullableIntAdapter: JsonAdapter<Int?>
    private lateinit var nullableStringAdapter: JsonAdapter<String?>
    /**
     * The position in this list is what selectName returns, so the order must match the when
     * branches in fromJson and the bit each branch clears; for example, user_address_details is
     * index 2 and clears bit 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_address_id",
        "user_address_name", "user_address_details",
        "city", "state", "country",
        "user_address_landmark",
        "user_alternate_number",
        "pincode",
        "user_address_latitude",
        "user_address_longitude",
        "user_street_number",
        "user_street_name",
        "user_area_name")


    init {
        // Int::class.javaObjectType requests the boxed Integer adapter, which reads a JSON null as
        // null for the nullable Int.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "addressId")
        // This single adapter serves all thirteen String properties; the field name passed is only
        // a label.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "addressName")
    }

    /**
     * Consumes exactly one JSON object; a JSON null or any non-object value at the reader makes
     * beginObject throw instead of returning null.
     */
    override fun fromJson(reader: JsonReader): SevaganGetUserAddress? {
        // Locals start as null, so a key that never appears leaves its property at the data class
        // default of null.
        var addressId: Int? = null
        var addressName: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var landmark: String? = null
        var user_alternate_number: String? = null
        var pincode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var user_street_number: String? = null
        var user_street_name: String? = null
        var user_area_name: String? = null
        reader.beginObject()
        // -1 has all 32 bits set, and each recognised key clears its own bit from 0 to 13, so a
        // bit still set afterwards means that key was absent. A key that is present with a JSON
        // null still clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown key; if a key appears
            // twice, it is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    addressId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    landmark = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    user_alternate_number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    pincode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    user_street_number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    user_street_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    user_area_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
                -1 -> {
                    // An unknown key is skipped along with its whole value, including nested
                    // objects or arrays, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs every member consumed, which the loop ensures by either reading or
        // skipping each one.
        reader.endObject()
        // 0xffffc000 is -1 with the low 14 bits cleared, meaning every key was present. If only
        // pincode (bit 8) is missing, the mask is 0xffffc100 and the reflective branch runs.
        return if (mask == 0xffffc000.toInt()) {
            // All parameters present, use fast constructor
            SevaganGetUserAddress(addressId, addressName, address,
                city,
                state,
                country, landmark,
                user_alternate_number, pincode,

                latitude, longitude, user_street_number, user_street_name, user_area_name)
        }
        else {
            // Reflectively invoke constructor with default arguments
            constructorRef ?: (SevaganGetUserAddress::class.java.getDeclaredConstructor(Int::class
                .javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
                { this.constructorRef = it })

            // The default-argument constructor takes the 14 values, then the mask, whose set bits
            // select the default for that position, then a marker slot passed as null. Since every
            // default is null, the result has the same property values as the direct call would
            // give.
            constructorRef!!.newInstance(addressId, addressName, address,
                city,
                state,
                country, landmark, user_alternate_number, pincode,
                latitude, longitude, user_street_number, user_street_name, user_area_name, mask, null)
        }

    }

    @Volatile
    private var constructorRef: Constructor<SevaganGetUserAddress>? = null

    /**
     * Writes all fourteen names in the same order as options, each followed by its value; whether
     * a null property appears as a name with null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SevaganGetUserAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_address_id")
        nullableIntAdapter.toJson(writer, value_.addressId)
        writer.name("user_address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)
        writer.name("user_address_details")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("user_address_landmark")
        nullableStringAdapter.toJson(writer, value_.landmark)
        writer.name("user_alternate_number")
        nullableStringAdapter.toJson(writer, value_.user_alternate_number)
        writer.name("pincode")
        nullableStringAdapter.toJson(writer, value_.pincode)
        writer.name("user_address_latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("user_address_longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("user_street_number")
        nullableStringAdapter.toJson(writer, value_.user_street_number)
        writer.name("user_street_name")
        nullableStringAdapter.toJson(writer, value_.user_street_name)
        writer.name("user_area_name")
        nullableStringAdapter.toJson(writer, value_.user_area_name)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("SevaganGetUserAddress")
        append(')')
    }
}
