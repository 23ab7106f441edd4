/*
 * Reads and writes Area as a JSON object with five keys. It uses one nullable Int adapter for
 * area_id and area_control_radius and one nullable String adapter for the three text fields.
 * fromJson clears one mask bit for each key it sees. With all five keys present it calls the Area
 * constructor directly; otherwise it uses the reflectively found default-arguments constructor, so
 * absent keys fall back to the null defaults declared in Area. toJson writes all five names in a
 * fixed order and rejects a null Area.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
class AreaJsonAdapter(moshi: Moshi) : JsonAdapter<com.melviren.android.model.all_products.nearby_api.Area>() {

    /**
     * Indexes 0 to 4 here match the when branches and the mask bits 1, 2, 4, 8 and 0x10 in
     * fromJson, so adding a key means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_id",
            "area_controller_name", "area_controller_phone_number", "area_name",
            "area_control_radius")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "areaControllerName")

    /**
     * Set on the first reflective lookup and reused by later parses; volatile makes the stored
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<com.melviren.android.model.all_products.nearby_api.Area>? =
            null

    /**
     * The capacity of 26 is the exact length of the built name.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Area").append(')')
    }

    override fun fromJson(reader: JsonReader): com.melviren.android.model.all_products.nearby_api.Area? {

        return reader.run {
            var areaId: Int? = null
            var areaControllerName: String? = null
            var areaControllerPhoneNumber: String? = null
            var areaName: String? = null
            var areaControlRadius: Int? = null

            // Starts with all bits set; any bit still set when parsing ends tells the defaults
            // constructor to use that parameter's default.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                // A repeated key is read again and overwrites the earlier value; its mask bit is
                // already clear.
                when (selectName(options)) {
                    0 -> {
                        areaId = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }

                    1 -> {
                        areaControllerName = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }

                    2 -> {
                        areaControllerPhoneNumber = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 4.inv()
                    }

                    3 -> {
                        areaName = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 8.inv()
                    }

                    4 -> {
                        areaControlRadius = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 0x10.inv()
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -32 is -1 with the low five bits cleared, so every key was seen. For JSON holding
            // only area_id and area_name, mask0 becomes -1 and ~1 and ~8, which is -10, so the
            // reflective path runs.
            if (mask0 == -32) {
                com.melviren.android.model.all_products.nearby_api.Area(
                        areaId = areaId,
                        areaControllerName = areaControllerName,
                        areaControllerPhoneNumber = areaControllerPhoneNumber,
                        areaName = areaName,
                        areaControlRadius = areaControlRadius
                )
            } else {
                // The parameters are the five properties, the mask as a primitive int and Moshi's
                // marker type. This matches the synthetic constructor Kotlin emits for default
                // arguments.
                val localConstructor: Constructor<com.melviren.android.model.all_products.nearby_api.Area> =
                    this@AreaJsonAdapter.constructorRef
                        ?: com.melviren.android.model.all_products.nearby_api.Area::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@AreaJsonAdapter.constructorRef = it
                        }
                // The final null fills the marker parameter.
                localConstructor.newInstance(
                        areaId,
                        areaControllerName,
                        areaControllerPhoneNumber,
                        areaName,
                        areaControlRadius,
                        mask0,
                        null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: com.melviren.android.model.all_products.nearby_api.Area?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones, through the same two adapters used for
        // reading.
        writer.run {
            beginObject()
            name("area_id")
            nullableIntAdapter.toJson(writer, value_.areaId)
            name("area_controller_name")
            nullableStringAdapter.toJson(writer, value_.areaControllerName)
            name("area_controller_phone_number")
            nullableStringAdapter.toJson(writer, value_.areaControllerPhoneNumber)
            name("area_name")
            nullableStringAdapter.toJson(writer, value_.areaName)
            name("area_control_radius")
            nullableIntAdapter.toJson(writer, value_.areaControlRadius)
            endObject()
        }
    }
}
