/*
 * Maps ServicesDetails to and from a JSON object with keys GTS and status, and passes the nested
 * TopContent to whatever adapter Moshi supplies for it. fromJson marks each key it reads in a
 * two-bit mask and uses the plain constructor only when both keys appeared. Otherwise the mask
 * goes to a cached defaults constructor. toJson writes both keys.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ServicesDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ServicesDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")
    private val nullableTopContentAdapter: JsonAdapter<TopContent?> = moshi.adapter(TopContent::class.java, emptySet(), "topContent")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ServicesDetails>? = null

    override fun fromJson(reader: JsonReader): ServicesDetails? {
        var topContent: TopContent? = null
        var status: Boolean? = null
        // Reading GTS clears bit 0 and reading status clears bit 1; with only status present the
        // mask is 0xfffffffd, so topContent takes its null default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { topContent = nullableTopContentAdapter.fromJson(reader); mask0 = mask0 and 0x0000_0001.inv() }
                // Any other key in the response is skipped along with its value.
                1 -> { status = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x0000_0002.inv() }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; the synthetic constructor fills their defaults.
        if (mask0 == 0xffff_fffc.toInt()) {
            return ServicesDetails(topContent, status)
        }
        // The parameter list is the two properties followed by the Int mask and the marker type,
        // matching the newInstance call below.
        val constructor = constructorRef ?: ServicesDetails::class.java.getDeclaredConstructor(
            TopContent::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(topContent, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ServicesDetails?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("GTS")
        nullableTopContentAdapter.toJson(writer, value.topContent)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServicesDetails)"
}
