/*
 * Converts between JSON objects and Service instances with Moshi. fromJson matches each key by its
 * position in options, reads the value through the shared nullable Int or String adapter, and
 * records in a bit mask which keys appeared. When all four appeared it calls the Service
 * constructor directly; otherwise it calls the Kotlin defaults constructor, found by reflection
 * and cached in constructorRef. toJson writes the four keys in a fixed order and rejects a null
 * Service.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Service>() {
    /**
     * Index order here must match the when branches in fromJson, from service_id at 0 to
     * service_status at 3; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service_id", "service_name",
        "service_image", "service_status")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "serviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "serviceName")

    @Volatile
    private var constructorRef: Constructor<Service>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Service").append(')')
    }

    override fun fromJson(reader: JsonReader): Service {
        var serviceId: Int? = null
        var serviceName: String? = null
        var serviceImage: String? = null
        var serviceStatus: Int? = null
        // Starts with every bit set; reading key i clears bit i, so a key given even as JSON null
        // counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 0))
                }
                1 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 1))
                }
                2 -> {
                    serviceImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 2))
                }
                3 -> {
                    serviceStatus = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 3))
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears only bits 0 to 3; with only service_id and service_name
        // read the mask is 0xfffffffc, so the else branch runs.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters were set, invoke the constructor directly.
            return Service(serviceId, serviceName, serviceImage, serviceStatus)
        } else {
            // The trailing int and marker parameters select the Kotlin defaults constructor; once
            // a lookup is stored, later calls skip getDeclaredConstructor.
            val localConstructor: Constructor<Service> = this.constructorRef ?:
                    Service::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // For mask 0xfffffffc the still-set bits 2 and 3 make serviceImage and serviceStatus
            // take their declared null defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(serviceId, serviceName, serviceImage, serviceStatus, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("service_id")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("service_image")
        nullableStringAdapter.toJson(writer, value_.serviceImage)
        writer.name("service_status")
        nullableIntAdapter.toJson(writer, value_.serviceStatus)
        writer.endObject()
    }
}
