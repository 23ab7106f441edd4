/*
 * Converts Rating objects to and from JSON objects with the keys shop_rating_value and
 * delivery_rating_value, reading and writing both as nullable floats through one shared Moshi
 * float adapter. fromJson records in a bit mask which keys it saw. When both keys are present it
 * calls the Rating constructor directly; otherwise it calls Kotlin's default-arguments constructor
 * through reflection, so each absent field takes Rating's own default. That constructor is looked
 * up once and then reused from a cached field.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
class RatingJsonAdapter(moshi: Moshi) : JsonAdapter<Rating>() {

    /**
     * Order matters: selectName returns the index in this list, so 0 and 1 here must match the
     * when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_rating_value",
            "delivery_rating_value")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "shopRating")

    @Volatile
    private var constructorRef: Constructor<Rating>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Rating").append(')')
    }

    override fun fromJson(reader: JsonReader): Rating? {

        return reader.run {
            var shopRating: Float? = null
            var deliveryRating: Float? = null

            // Every bit starts set, and each key read clears its own bit, so a bit still set tells
            // the defaults constructor to use that parameter's default.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        shopRating = nullableFloatAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }

                    1 -> {
                        deliveryRating = nullableFloatAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -4 is -1 with bits 0 and 1 cleared, which means both keys were seen. With only
            // shop_rating_value present, mask0 is -2, so the reflective path runs and
            // deliveryRating gets its default.
            if (mask0 == -4) {
                Rating(
                        shopRating = shopRating,
                        deliveryRating = deliveryRating
                )
            } else {
                val localConstructor: Constructor<Rating> = this@RatingJsonAdapter.constructorRef
                        ?: Rating::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                                Float::class.javaObjectType, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@RatingJsonAdapter.constructorRef = it
                        }
                localConstructor.newInstance(
                        shopRating,
                        deliveryRating,
                        mask0,
                        null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Rating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("shop_rating_value")
            nullableFloatAdapter.toJson(writer, value_.shopRating)
            name("delivery_rating_value")
            nullableFloatAdapter.toJson(writer, value_.deliveryRating)
            endObject()
        }
    }
}
