/*
 * Reads and writes DeleteUserAddressInput as a JSON object with address_id and user_id keys.
 * fromJson decodes both keys with one shared Int? adapter, skips any other key, and tracks in a
 * bit mask which keys were seen. With both keys present it calls the constructor directly;
 * otherwise it calls the cached defaults constructor by reflection. toJson writes both keys,
 * address_id first.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteUserAddressInputJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteUserAddressInput>() {

    /**
     * address_id is index 0 and mask bit 1; user_id is index 1 and mask bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_id", "user_id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "addressId")

    @Volatile
    private var constructorRef: Constructor<DeleteUserAddressInput>? = null

    override fun fromJson(reader: JsonReader): DeleteUserAddressInput? = reader.run {
        var addressId: Int? = null
        var user_id: Int? = null
        // A missing key keeps its bit set so its default applies; a key given as null clears the
        // bit and sets the property to null.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    addressId = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    user_id = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // After skipName, skipValue discards the unknown key's value so the loop
                    // resumes at the next name; without it the reader would sit on that value.
                    skipValue()
                }
            }
        }
        endObject()
        // -4 has bits 1 and 2 cleared, so both keys arrived. Example: {"user_id": 5} gives mask0 =
        // -2, so addressId falls back to its null default.
        if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            return@run DeleteUserAddressInput(addressId= addressId, user_id = user_id)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DeleteUserAddressInput> = this@DeleteUserAddressInputJsonAdapter.constructorRef
                    ?: DeleteUserAddressInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@DeleteUserAddressInputJsonAdapter.constructorRef = it
                    }
            return@run localConstructor.newInstance(addressId, user_id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteUserAddressInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_id")
        nullableIntAdapter.toJson(writer, value_.addressId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.user_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteUserAddressInput)"
}
