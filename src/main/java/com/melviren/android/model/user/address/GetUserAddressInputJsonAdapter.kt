/*
 * Converts GetUserAddressInput to and from JSON through Moshi, delegating the single string field
 * to a nested nullable adapter. fromJson clears one mask bit when "user_id" is read. It uses the
 * primary constructor if the key was seen, and otherwise a reflective defaults constructor cached
 * in constructorRef.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetUserAddressInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserAddressInput>() {

    /**
     * Index 0 here is the only branch besides -1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<GetUserAddressInput>? = null

    override fun fromJson(reader: JsonReader): GetUserAddressInput {
        var userId: String? = null
        // Reading user_id clears bit 0, giving 0xfffffffe, which is -2; a missing key leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Other keys and their values are skipped, so extra fields don't stop parsing.
                    reader.skipValue()
                }
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
            }
        }
        reader.endObject()
        // Field present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xfffffffe.toInt()) {
            GetUserAddressInput(
                    userId = userId
            )
        } else {
            // Looked up once by reflection using the String, mask and marker signature, then
            // reused by later reads.
            val localConstructor: Constructor<GetUserAddressInput> = this.constructorRef ?:
            GetUserAddressInput::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Bit 0 still set tells the constructor to apply the default for userId.
            localConstructor.newInstance(
                    userId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserAddressInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        // A null userId is written as an explicit JSON null.
        writer.endObject()
    }

    /**
     * 41 matches the text length: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetUserAddressInput")
        append(')')
    }
}
