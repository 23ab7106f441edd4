/*
 * Converts GetUserAddressDetails to and from JSON through Moshi, handing each field to a nested
 * adapter built once in the constructor. fromJson reads keys by index into locals and clears one
 * mask bit per key seen. It then builds the object through the primary constructor when all three
 * keys were read, or otherwise through a reflective defaults constructor cached in constructorRef.
 * toJson always writes all three keys, nulls included.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetUserAddressDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserAddressDetails>() {

    /**
     * Index order (0 status, 1 message, 2 GTS) must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableListOfSevaganGetUserAddressAdapter:
            JsonAdapter<List<SevaganGetUserAddress>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SevaganGetUserAddress::class.java), emptySet(), "userAddressArrayList")

    @Volatile
    private var constructorRef: Constructor<GetUserAddressDetails>? = null

    override fun fromJson(reader: JsonReader): GetUserAddressDetails {
        var status: Boolean? = null
        var message: String? = null
        var userAddressArrayList: List<SevaganGetUserAddress>? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared when status, message and GTS are
        // read. For example, only message present leaves 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values so the loop can go on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    userAddressArrayList = nullableListOfSevaganGetUserAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // All three fields present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xfffffff8.toInt()) {
            GetUserAddressDetails(
                    status = status,
                    message = message,
                    userAddressArrayList = userAddressArrayList
            )
        } else {
            // The synthetic constructor takes the three values, the mask and a marker; each set
            // bit tells it to use that parameter's default, which is null here.
            val localConstructor: Constructor<GetUserAddressDetails> = this.constructorRef ?:
            GetUserAddressDetails::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A key sent as JSON null still clears its bit, so the field is kept as read and not
            // defaulted.
            localConstructor.newInstance(
                    status,
                    message,
                    userAddressArrayList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserAddressDetails?) {
        // A null object is rejected here; wrapping the adapter with nullSafe() lets callers write
        // it as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still written as explicit JSON nulls, because each nested adapter is
        // called unconditionally.
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("GTS")
        nullableListOfSevaganGetUserAddressAdapter.toJson(writer, value_.userAddressArrayList)
        writer.endObject()
    }

    /**
     * 43 is the exact text length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetUserAddressDetails")
        append(')')
    }
}
