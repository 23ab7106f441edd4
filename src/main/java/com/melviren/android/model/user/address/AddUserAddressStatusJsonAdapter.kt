/*
 * Maps AddUserAddressStatus to and from a JSON object with the keys status, message and
 * user_address_id. fromJson reads the keys in any order and records which ones appeared in a bit
 * mask. If all three were present, it builds the object directly. If any was missing, it uses the
 * cached reflective defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddUserAddressStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AddUserAddressStatus>() {

    /**
     * Indices 0, 1 and 2 here match the when branches and the mask bits 1, 2 and 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "user_address_id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),"status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"message")

    /**
     * Holds the reflective constructor once found, shared across calls and threads.
     */
    @Volatile
    private var constructorRef: Constructor<AddUserAddressStatus>? = null

    override fun fromJson(reader: JsonReader): AddUserAddressStatus? = reader.run {
        var status: Boolean? = null
        var message: String? = null
        var addressId: String? = null
        // Bits start set; each key seen clears its bit, even when its value is JSON null.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    status = nullableBooleanAdapter.fromJson(this)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    addressId = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were present. Example: a body
        // with only status leaves mask0 at -2, so message and addressId take their declared null
        // defaults.
        if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            return@run AddUserAddressStatus(status= status, message= message, addressId= addressId)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AddUserAddressStatus> = this@AddUserAddressStatusJsonAdapter.constructorRef
                    ?: AddUserAddressStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@AddUserAddressStatusJsonAdapter.constructorRef = it
                    }
            // The mask is passed so the constructor applies defaults only where bits are still
            // set; the final null fills the marker parameter.
            return@run localConstructor.newInstance(status, message, addressId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddUserAddressStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("user_address_id")
        nullableStringAdapter.toJson(writer, value_.addressId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserAddressStatus)"
}
