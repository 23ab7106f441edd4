/*
 * Converts TrackCombo to and from JSON with Moshi. fromJson accepts keys in any order and hands
 * each value to a nullable adapter built once in the constructor. It also records in a bit mask
 * which keys it saw. If every key is present it calls the primary constructor; otherwise it calls
 * Kotlin's default-arguments constructor, found by reflection and cached in constructorRef. toJson
 * writes the six keys back in a fixed order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "unused")
class TrackComboJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackCombo>() {
    /**
     * selectName returns a name's index in this list, so the order must match the when branches in
     * fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("combo_id", "combo_name",
            "combo_price", "combo_price_without_tax", "quantity", "product")

    /**
     * Shared by combo_id and quantity; the nullable Float adapter below likewise serves both price
     * keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "combo_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "combo_name")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "combo_price")

    private val nullableListOfProductAddonAdapter: JsonAdapter<List<ProductAddon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductAddon::class.java),
            emptySet(), "product")

    /**
     * Volatile so that a constructor stored by one thread is seen by the others; two threads may
     * both look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<TrackCombo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TrackCombo").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackCombo {
        var combo_id: Int? = null
        var combo_name: String? = null
        var combo_price: Float? = null
        var combo_price_without_tax: Float? = null
        var quantity: Int? = null
        var product: List<ProductAddon>? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property is set to null,
                    // which here matches its declared default.
                    combo_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    combo_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    combo_price = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    combo_price_without_tax = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    product = nullableListOfProductAddonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six low bits of -1 leaves -64, so this holds only when every key appeared.
        // For example, with only combo_id and quantity present, bits 0x1 and 0x10 are cleared,
        // mask0 is -18, and the reflective branch runs.
        if (mask0 == -64) {
            return TrackCombo(
                combo_id = combo_id,
                combo_name = combo_name,
                combo_price = combo_price,
                combo_price_without_tax = combo_price_without_tax,
                quantity = quantity,
                product = product
            )
        } else {
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef
            val localConstructor: Constructor<TrackCombo>
            if (localConstructorRef == null) {
                // This synthetic constructor takes the six properties, then an int mask in which a
                // set bit means "use the default", then a DEFAULT_CONSTRUCTOR_MARKER slot that is
                // passed as null below.
                localConstructor = TrackCombo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            } else {
                localConstructor = localConstructorRef
            }
            return localConstructor.newInstance(
                combo_id,
                combo_name,
                combo_price,
                combo_price_without_tax,
                quantity,
                product,
                mask0,
                null
            )
        }
    }

    /**
     * All six keys are written in the order below; whether null properties appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TrackCombo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("combo_id")
        nullableIntAdapter.toJson(writer, value_.combo_id)
        writer.name("combo_name")
        nullableStringAdapter.toJson(writer, value_.combo_name)
        writer.name("combo_price")
        nullableFloatAdapter.toJson(writer, value_.combo_price)
        writer.name("combo_price_without_tax")
        nullableFloatAdapter.toJson(writer, value_.combo_price_without_tax)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("product")
        nullableListOfProductAddonAdapter.toJson(writer, value_.product)
        writer.endObject()
    }
}
