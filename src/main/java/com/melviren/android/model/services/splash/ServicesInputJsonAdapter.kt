/*
 * Converts between JSON objects and ServicesInput by hand. It reads five known keys through one
 * shared nullable-string adapter and writes them back in a fixed order. fromJson records in a bit
 * mask which keys appeared. When all five were seen it calls the plain constructor; otherwise it
 * uses a cached, reflected Kotlin default-arguments constructor so that absent properties take
 * their defaults. toJson rejects a null value instead of writing JSON null.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can be used universally with any of the json response of type ServicesInput
 * @param moshi
 */
class ServicesInputJsonAdapter(moshi: Moshi) : JsonAdapter<ServicesInput>() {

    /**
     * The key order here fixes the index that selectName returns, so it must match both the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude", "version_code", "version_name", "device")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "latitude")

    /**
     * This is looked up on the first partial object and then reused; if two threads race, the
     * lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ServicesInput>? = null

    override fun fromJson(reader: JsonReader): ServicesInput {
        var latitude: String? = null
        var longitude: String? = null
        var versionCode: String? = null
        var versionName: String? = null
        var device: String? = null
        // The mask starts with every bit set, and each key read clears its own bit, so a bit still
        // set means that property was absent.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // in the payload do not stop parsing.
                    reader.skipValue()
                }
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit and counts as present; a repeated
                    // key overwrites the earlier value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    device = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()

        // Clearing all five bits gives 0xffffffe0. For example, a body with only latitude and
        // device gives -1 & ~1 & ~0x10 = 0xffffffee, so the reflective path runs and longitude,
        // versionCode and versionName take their null defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            ServicesInput(
                latitude,
                longitude,
                versionCode,
                versionName,
                device,
            )
        } else {
            val constructor = this.constructorRef
                ?: ServicesInput::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructor.newInstance(
                latitude,
                longitude,
                versionCode,
                versionName,
                device,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServicesInput?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("version_code")
        nullableStringAdapter.toJson(writer, value.versionCode)
        writer.name("version_name")
        nullableStringAdapter.toJson(writer, value.versionName)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value.device)

        writer.endObject()
    }

    /**
     * A capacity of 35 is exactly the length of "GeneratedJsonAdapter(ServicesInput)", so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ServicesInput").append(')')
    }
}
