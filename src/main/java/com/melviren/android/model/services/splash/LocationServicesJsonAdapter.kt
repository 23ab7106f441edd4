/*
 * Reads and writes LocationServices as a JSON object with four snake_case keys through Moshi's
 * streaming API. fromJson collects values in locals and tracks the keys it saw in a bit mask. It
 * builds the object directly when all four were present; otherwise it passes the mask to a
 * defaults constructor that is found by reflection once and cached. toJson always emits the four
 * keys in declaration order.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocationServicesJsonAdapter(moshi: Moshi) : JsonAdapter<LocationServices>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "service_id", "service_name", "service_image", "service_status")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceName")

    @Volatile
    private var constructorRef: Constructor<LocationServices>? = null

    override fun fromJson(reader: JsonReader): LocationServices? {
        var serviceId: Int? = null
        var serviceName: String? = null
        var serviceImage: String? = null
        var serviceStatus: Int? = null
        // Bit n is cleared when key n is read; because every LocationServices default is null, a
        // missing key ends up null, just as an explicit JSON null would.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { serviceId = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0x0000_0001.inv() }
                1 -> { serviceName = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x0000_0002.inv() }
                2 -> { serviceImage = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x0000_0004.inv() }
                3 -> { serviceStatus = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0x0000_0008.inv() }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; the synthetic constructor fills their defaults.
        if (mask0 == 0xffff_fff0.toInt()) {
            return LocationServices(serviceId, serviceName, serviceImage, serviceStatus)
        }
        // The reflective lookup happens only for the first object with missing keys; the volatile
        // field then shares the result with other threads.
        val constructor = constructorRef ?: LocationServices::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(serviceId, serviceName, serviceImage, serviceStatus, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LocationServices?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null properties are written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value.serviceId)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("service_image")
        nullableStringAdapter.toJson(writer, value.serviceImage)
        writer.name("service_status")
        nullableIntAdapter.toJson(writer, value.serviceStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationServices)"
}
