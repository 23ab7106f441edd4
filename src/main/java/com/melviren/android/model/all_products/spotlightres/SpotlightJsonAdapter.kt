/*
 * Converts Spotlight values to and from JSON objects through Moshi. Each of the five list fields
 * has its own list adapter, resolved once from moshi. fromJson matches keys by index against
 * options and clears a bit for each key it reads. It then calls either the plain constructor or a
 * cached reflective constructor that fills in defaults. toJson always writes the five keys in
 * options order.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotlightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Spotlight>() {
    /**
     * The position of each key is the index that selectName returns, so the when branches and mask
     * bits follow it: popular_brands is 0 with bit 1, and combos is 4 with bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popular_brands",
        "popular_top_brands", "popular_cuisines", "coupons", "combos")

    private val nullableListOfPopularBrandsAdapter: JsonAdapter<List<PopularBrands>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PopularBrands::class.java),
                    emptySet(), "popularBrands")

    private val nullableListOfPopularTopBrandsAdapter: JsonAdapter<List<PopularTopBrands>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PopularTopBrands::class.java),
                    emptySet(), "popular_top_brands")

    private val nullableListOfPopularCuisinesAdapter: JsonAdapter<List<PopularCuisines>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PopularCuisines::class.java),
                    emptySet(), "popularCuisines")

    private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java),
                    emptySet(), "coupons")

    private val nullableListOfCombosAdapter: JsonAdapter<List<Combos>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Combos::class.java),
            emptySet(), "combos")


    /**
     * Filled the first time an object arrives with a key missing. Volatile makes the stored
     * constructor visible to other threads; a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Spotlight>? = null


    override fun fromJson(reader: JsonReader): Spotlight {
        var popularBrands: List<PopularBrands>? = null
        var popular_top_brands: List<PopularTopBrands>? = null
        var popularCuisines: List<PopularCuisines>? = null
        var coupons: List<Coupon>? = null
        var combos: List<Combos>? = null
        // All bits start set, and each key read clears one of the low five bits, so any of those
        // bits left set marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value, so extra
                    // JSON fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key with an explicit null still clears its bit, so null is passed on
                    // rather than replaced by Spotlight's default.
                    popularBrands = nullableListOfPopularBrandsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    popular_top_brands = nullableListOfPopularTopBrandsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    popularCuisines = nullableListOfPopularCuisinesAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    coupons = nullableListOfCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    combos = nullableListOfCombosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 has exactly the low five bits clear, meaning every key was seen. Example: if only
        // coupons is missing, bit 8 stays set, mask0 is -24, and the else branch runs.
        if (mask0 == -32) {
            return Spotlight(
                    popularBrands,
                popular_top_brands,
                    popularCuisines,
                coupons,
                    combos
            )
        } else {
            // Some fields were absent: go through the synthetic defaults constructor with the mask
            val localConstructor: Constructor<Spotlight> = this.constructorRef ?: Spotlight::class.java.getDeclaredConstructor(
                    List::class.java,
                List::class.java,
                    List::class.java,
                    List::class.java,
                List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

                // Each bit still set in mask0 makes that parameter take Spotlight's declared
                // default, and the trailing null fills the marker parameter.
                return localConstructor.newInstance(
                    popularBrands,
                    popular_top_brands,
                    popularCuisines,
                    coupons,
                    combos,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: Spotlight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its list is null; whether a null value then appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("popular_brands")
        nullableListOfPopularBrandsAdapter.toJson(writer, value.popularBrands)
        writer.name("popular_top_brands")
        nullableListOfPopularTopBrandsAdapter.toJson(writer, value.popular_top_brands)
        writer.name("popular_cuisines")
        nullableListOfPopularCuisinesAdapter.toJson(writer, value.popularCuisines)
        writer.name("coupons")
        nullableListOfCouponAdapter.toJson(writer, value.coupons)
        writer.name("combos")
        nullableListOfCombosAdapter.toJson(writer, value.combos)
        writer.endObject()
    }

    /**
     * 31 is the exact length of GeneratedJsonAdapter(Spotlight): 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Spotlight").append(')')
    }
}
