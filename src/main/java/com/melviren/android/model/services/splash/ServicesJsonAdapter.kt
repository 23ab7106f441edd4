/*
 * Converts between JSON objects and Services, mapping the key "GTS" to the services list and
 * "status" to a nullable Boolean. Reading records in a bit mask which of the two keys appeared,
 * then picks either the plain constructor or a cached reflective default-arguments constructor.
 * Writing emits both keys in that order and rejects a null Services.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can be used universally with any of the json response of type Services
 * @param moshi
 */
class ServicesJsonAdapter(moshi: Moshi) : JsonAdapter<Services>() {

    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

    /**
     * Each list element is handed to whatever adapter this Moshi instance supplies for
     * HomeServices, so the element parsing rules live there.
     */
    private val nullableListOfHomeServicesAdapter: JsonAdapter<List<HomeServices>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HomeServices::class.java),
        emptySet(),
        "services")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null for status can be read and
     * written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<Services>? = null

    override fun fromJson(reader: JsonReader): Services {
        var services: List<HomeServices>? = null
        var status: Boolean? = null
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    services = nullableListOfHomeServicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()

        // Clearing both bits gives 0xfffffffc. For example, a body with only "status" leaves mask0
        // = 0xfffffffd with bit 0 set, so services comes from the Services constructor's own
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            Services(
                services,
                status,
            )
        } else {
            // The parameter list mirrors the synthetic constructor that Kotlin emits for default
            // arguments: the properties, an int mask, and a marker type. If they do not match,
            // getDeclaredConstructor throws NoSuchMethodException on the first partial read.
            val constructor = this.constructorRef
                ?: Services::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only keeps this signature apart
            // from the public constructor.
            constructor.newInstance(
                services,
                status,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Services?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("GTS")
        nullableListOfHomeServicesAdapter.toJson(writer, value.services)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    /**
     * A capacity of 30 equals the length of "GeneratedJsonAdapter(Services)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Services").append(')')
    }
}
