/*
 * Converts ComboProducts to and from a JSON object with Moshi, matching each snake_case key to one
 * constructor parameter. Reading walks the object's keys, hands each value to one of four nullable
 * delegate adapters, and clears one bit of a mask for each key it sees. When all seven keys
 * appear, the constructor is called directly; otherwise a reflective constructor that takes the
 * mask is looked up once, cached in a volatile field, and reused on later calls. Writing passes
 * all seven keys to the writer in a fixed order, with null values going through the delegates.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComboProductsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComboProducts>() {
    /**
     * The position of each name is the index selectName returns, and it must line up with the when
     * branches and the mask bits: index n clears bit 1 shl n, so index 4 ("combo_price") clears
     * 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("combo_id",
        "combo_type",
        "combo_name",
        "combo_image",
        "combo_price",
        "combo_price_without_tax",
        "combo_products")

    /**
     * Both combo_id and combo_type are read and written through this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "comboId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "comboName")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "comboPrice")

    /**
     * The parameterized List<AllProducts> type lets Moshi find the element adapter for
     * AllProducts.
     */
    private val nullableListOfAllProductsAdapter: JsonAdapter<List<AllProducts>?> =
        moshi.adapter<List<AllProducts>?>(Types.newParameterizedType(List::class.java,
            AllProducts::class.java), emptySet(), "allProductsArrayList")

    @Volatile
    private var constructorRef: Constructor<ComboProducts>? = null

    /**
     * 35 is exactly the length of "GeneratedJsonAdapter(ComboProducts)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ComboProducts").append(')')
    }

    override fun fromJson(reader: JsonReader): ComboProducts {
        var comboId: Int? = null
        var comboType: Int? = null
        var comboName: String? = null
        var comboImage: String? = null
        var comboPrice: Float? = null
        var comboPriceWithoutTax: Float? = null
        var allProductsArrayList: List<AllProducts>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        // The mask starts at -1, so all bits are set before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key and its whole value are skipped so the reader stays on the
                    // next key; extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null stores null here and still clears the bit, so a key
                    // that is present but null overrides the property's default.
                    comboId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    comboType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    comboName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    comboImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    comboPrice = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    comboPriceWithoutTax = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    allProductsArrayList = nullableListOfAllProductsAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0x7f covers the seven low bits, so the mask equals its inverse only when every key was
        // seen; if combo_image is missing, bit 0x8 stays set and reading falls through to the
        // reflective path.
        if (mask == 0x7f.inv()) {
            return ComboProducts(
                comboId = comboId,
                comboType = comboType,
                comboName = comboName,
                comboImage = comboImage,
                comboPrice = comboPrice,
                combo_price_without_tax = comboPriceWithoutTax,
                allProductsArrayList = allProductsArrayList
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<ComboProducts> = this.constructorRef
            ?: ComboProducts::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Float::class.javaObjectType, Float::class.javaObjectType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed as the Int parameter, and its set bits pick which arguments are
        // swapped for defaults; for example, if only combo_id is absent, bit 0x1 is set and
        // comboId takes its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            comboId,
            comboType,
            comboName,
            comboImage,
            comboPrice,
            comboPriceWithoutTax,
            allProductsArrayList,
            mask,
            null
        )
    }

    /**
     * A null root value throws instead of writing JSON null; null properties are still handed to
     * their delegates.
     */
    override fun toJson(writer: JsonWriter, value_: ComboProducts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names match the options list, so the output can be read back by fromJson.
        writer.name("combo_id")
        nullableIntAdapter.toJson(writer, value_.comboId)
        writer.name("combo_type")
        nullableIntAdapter.toJson(writer, value_.comboType)
        writer.name("combo_name")
        nullableStringAdapter.toJson(writer, value_.comboName)
        writer.name("combo_image")
        nullableStringAdapter.toJson(writer, value_.comboImage)
        writer.name("combo_price")
        nullableFloatAdapter.toJson(writer, value_.comboPrice)
        writer.name("combo_price_without_tax")
        nullableFloatAdapter.toJson(writer, value_.combo_price_without_tax)
        writer.name("combo_products")
        nullableListOfAllProductsAdapter.toJson(writer, value_.allProductsArrayList)
        writer.endObject()
    }
}
