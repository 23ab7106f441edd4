/*
 * Converts AddUserAddressInput to and from a flat JSON object with fifteen snake_case keys, using
 * Moshi. fromJson reads keys in any order and matches each against the options table. It decodes
 * each value with one of two shared nullable adapters and clears one bit of a mask for each key
 * seen. Once the object closes, the mask decides between calling the constructor directly and
 * calling the defaults constructor by reflection, whose lookup is cached in constructorRef. toJson
 * writes all fifteen keys back in one fixed order.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddUserAddressInputJsonAdapter(moshi: Moshi) : JsonAdapter<AddUserAddressInput>() {

    /**
     * The order of these names fixes the index selectName returns, so each position must match its
     * branch in fromJson and its bit in mask0; inserting a name mid-list shifts every later index
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "address_name", "address_id", "address", "city", "state",
            "country", "landmark", "user_alternate_number", "pincode", "latitude", "longitude", "user_street_number",
            "user_street_name", "user_area_name")

    /**
     * One Int? adapter is shared by both integer fields, user_id and address_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),"userId")

    /**
     * One String? adapter decodes all thirteen string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"addressName")

    @Volatile
    private var constructorRef: Constructor<AddUserAddressInput>? = null

    override fun fromJson(reader: JsonReader): AddUserAddressInput? = reader.run {
        var userId: Int? = null
        var addressName: String? = null
        var address_id: Int? = null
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
        // Every bit starts set, meaning use the default; each key read clears bit n for options
        // index n, so a key sent as explicit JSON null still clears its bit and yields null rather
        // than the default. If a key repeats, the later value wins.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed.
            when (selectName(options)) {
                0 -> {
                    userId = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    addressName = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    address_id = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    state = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    country = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    landmark = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    user_alternate_number = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    pincode = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    latitude = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    longitude = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    user_street_number = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    user_street_name = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    user_area_name = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 16384.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Fifteen keys use bits 0 to 14, and clearing all of them leaves 0xFFFF8000, so the plain
        // constructor is used. Example: if only user_id and city arrive, mask0 is -1 and ~1 and
        // ~16, which is 0xFFFFFFEE, so the else branch runs.
        if (mask0 == 0xFFFF8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return@run AddUserAddressInput(userId, addressName, address_id, address, city, state, country, landmark,
                    user_alternate_number, pincode, latitude, longitude, user_street_number, user_street_name,
                    user_area_name)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AddUserAddressInput> = this@AddUserAddressInputJsonAdapter.constructorRef
                    ?: AddUserAddressInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the found constructor so later calls with missing keys skip the
                        // reflective lookup.
                        this@AddUserAddressInputJsonAdapter.constructorRef = it
                    }
            // The defaults constructor takes the fifteen values, then the mask, where a set bit
            // makes that parameter use its declared default and ignore the passed value, then a
            // trailing marker passed as null.
            return@run localConstructor.newInstance(userId, addressName, address_id, address, city, state, country,
                    landmark, user_alternate_number, pincode, latitude, longitude, user_street_number, user_street_name,
                    user_area_name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddUserAddressInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written in the options order on every call, including those whose
        // property is null, which go through the nullable adapters.
        writer.beginObject()
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)
        writer.name("address_id")
        nullableIntAdapter.toJson(writer, value_.address_id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("landmark")
        nullableStringAdapter.toJson(writer, value_.landmark)
        writer.name("user_alternate_number")
        nullableStringAdapter.toJson(writer, value_.user_alternate_number)
        writer.name("pincode")
        nullableStringAdapter.toJson(writer, value_.pincode)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("user_street_number")
        nullableStringAdapter.toJson(writer, value_.user_street_number)
        writer.name("user_street_name")
        nullableStringAdapter.toJson(writer, value_.user_street_name)
        writer.name("user_area_name")
        nullableStringAdapter.toJson(writer, value_.user_area_name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserAddressInput)"
}
