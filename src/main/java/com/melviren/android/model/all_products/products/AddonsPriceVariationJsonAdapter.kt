/*
 * Converts between JSON objects and AddonsPriceVariation for Moshi. Reading walks the object key
 * by key and hands each known value to a shared nullable String or Float adapter. It records in a
 * bit mask which of the four properties were seen, and skips unknown keys. When every key
 * appeared, the normal constructor is called; otherwise a reflectively found default-argument
 * constructor takes the mask so unseen properties get their defaults. Writing emits the four keys
 * in a fixed order.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
class AddonsPriceVariationJsonAdapter(moshi: Moshi) : JsonAdapter<AddonsPriceVariation>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addon_id", "addon_name",
            "addon_price", "addon_price_without_vat")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "addonId")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, setOf(),
         "addonPrice")

    @Volatile
    private var constructorRef: Constructor<AddonsPriceVariation>? = null

    override fun fromJson(reader: JsonReader): AddonsPriceVariation {
         var addonId: String? = null
         var addonName: String? = null
         var addonPrice: Float? = null
        var addon_price_without_vat: Float? = null
        // Starts with all bits set, and reading a property clears its bit (bit 0 for addonId
        // through bit 3 for addon_price_without_vat); a bit still set tells the constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                     addonId = nullableStringAdapter.fromJson(reader)
                     // A repeated key overwrites the earlier value; an explicit JSON null still
                     // clears the bit, so null is passed rather than the default.
                     mask0 = mask0 and -2
                }
                 1 -> {
                     addonName = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and -3
                }
                 2 -> {
                     addonPrice = nullableFloatAdapter.fromJson(reader)
                     mask0 = mask0 and -5
                }
                 3 -> {
                     addon_price_without_vat = nullableFloatAdapter.fromJson(reader)
                     mask0 = mask0 and -9

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were present, even if some
        // held JSON null.
        if (mask0 == -16) {
            return AddonsPriceVariation(
                     addonId,
                     addonName,
                     addonPrice, addon_price_without_vat
            )
        } else {
            // For example, an object with only addon_id leaves mask0 = -2, so bits 1 to 3 make the
            // other three properties take their null defaults.
            val localConstructor: Constructor<AddonsPriceVariation> = this.constructorRef ?:
                    AddonsPriceVariation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance( addonId, addonName, addonPrice, addon_price_without_vat, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddonsPriceVariation?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addon_id")
        nullableStringAdapter.toJson(writer, value_.addonId)
        writer.name("addon_name")
        nullableStringAdapter.toJson(writer, value_.addonName)
        writer.name("addon_price")
        nullableFloatAdapter.toJson(writer, value_.addonPrice)
        writer.name("addon_price_without_vat")
        nullableFloatAdapter.toJson(writer, value_.addon_price_without_vat)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AddonsPriceVariation" + ")"
    }
}
