/*
 * Converts GetSpotlightDetails to and from a JSON object with the keys "status" and "GTS", passing
 * each value to Moshi adapters for nullable Boolean and Spotlight. fromJson uses a bit mask to
 * record which keys appeared. It then builds the object directly, or through a reflective
 * constructor that fills in defaults for any missing key.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSpotlightDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSpotlightDetails>() {

    /**
     * Order matters: selectName returns 0 for "status" and 1 for "GTS", which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",

        "GTS"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "status"
    )
    private val nullableSpotlightAdapter: JsonAdapter<Spotlight?> = moshi.adapter(
        Spotlight::class.java,
        emptySet(),
        "spotlight"
    )

    /**
     * Holds the reflective constructor after its first lookup; if threads race, the lookup simply
     * runs again.
     */
    @Volatile
    private var constructorRef: Constructor<GetSpotlightDetails>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GetSpotlightDetails"})"
    }


    override fun fromJson(reader: JsonReader): GetSpotlightDetails? {
        var status: Boolean? = null
        var spotlight: Spotlight? = null
        // Starts with all bits set; reading "status" clears bit 0 and reading "GTS" clears bit 1,
        // even when the value is JSON null.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x1.inv()
                }
                1 -> {
                    spotlight = nullableSpotlightAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x2.inv()
                }
                //-1 = unknown properties
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // -1 with bits 0 and 1 cleared is 0xfffffffc, so both keys were seen and no defaults are
        // needed.
        if (_mask0 == 0xfffffffc.toInt()) {

            return GetSpotlightDetails(
                status,
                spotlight
            )
        }
        // If only "status" was read, the mask is 0xfffffffe; bit 1 is still set, so spotlight
        // takes its Kotlin default.
        val localConstructor: Constructor<GetSpotlightDetails> = this.constructorRef ?:
        GetSpotlightDetails::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            Spotlight::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            status,
            spotlight,
            _mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSpotlightDetails?) {
        // Null objects are rejected here, so callers that need to write null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("GTS")
        nullableSpotlightAdapter.toJson(writer, value_.spotlight)
        writer.endObject()
    }
}
