/*
 * Converts a JSON object with keys service_id, service_name, service_image and service_status to
 * and from HomeServices using Moshi's streaming API. fromJson reads each known key through one of
 * two shared delegate adapters and records which keys it saw in a bit mask. It then calls either
 * the four-argument constructor or a defaults constructor that is found by reflection and cached
 * in a field. toJson writes the same four keys in a fixed order.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HomeServicesJsonAdapter(moshi: Moshi) : JsonAdapter<HomeServices>() {

    /**
     * Key order here fixes the indices selectName returns, so the when branches 0 to 3 must stay
     * in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "service_id", "service_name", "service_image", "service_status")
    /**
     * The boxed Int type lets the delegate return null; this adapter serves both serviceId and
     * serviceStatus, and the String adapter below serves both name and image.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceName")

    @Volatile
    private var constructorRef: Constructor<HomeServices>? = null

    override fun fromJson(reader: JsonReader): HomeServices? {
        var serviceId: Int? = null
        var serviceName: String? = null
        var serviceImage: String? = null
        var serviceStatus: Int? = null
        // Starts with every bit set, and reading key n clears bit n, so an explicit JSON null
        // still counts as present; for example, reading only service_id and service_name leaves
        // 0xfffffffc.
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
            return HomeServices(serviceId, serviceName, serviceImage, serviceStatus)
        }
        val constructor = constructorRef ?: HomeServices::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(serviceId, serviceName, serviceImage, serviceStatus, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: HomeServices?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    override fun toString(): String = "GeneratedJsonAdapter(HomeServices)"
}
