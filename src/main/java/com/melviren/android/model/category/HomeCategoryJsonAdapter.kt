/*
 * Converts HomeCategory objects to and from a JSON object with the keys category_id,
 * category_name, category_image, product_count and category_status. fromJson records each key it
 * reads in a bit mask. It then calls either the plain constructor or, through reflection, the
 * Kotlin defaults constructor, so that keys absent from the JSON take the class's default values.
 * toJson writes all five keys in a fixed order. The options table, the two value adapters and the
 * cached constructor are set once and shared by every call.
 */
package com.melviren.android.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class HomeCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<HomeCategory>() {


    /**
     * Pre-encoded key table. selectName returns a key's index in the names array, so the array
     * order fixes the when-branch numbers and mask bits in fromJson.
     */
    private val options: JsonReader.Options



    private val nullableIntAdapter: JsonAdapter<Int?>


    /**
     * Shared by both category_name and category_image.
     */
    private val nullableStringAdapter: JsonAdapter<String?>


    /**
     * Looked up on the first read that lacks a key, then reused. It is volatile so a value stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<HomeCategory>? = null


    init {
        val names = arrayOf(
                "category_id",
                "category_name",
                "category_image",
                "product_count",
                "category_status"
        )
        options = JsonReader.Options.of(*names)
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "categoryId")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "categoryName")
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of the text.
        return StringBuilder(34).append("GeneratedJsonAdapter(HomeCategory)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HomeCategory? {
        var categoryId: Int? = null
        var categoryName: String? = null
        var categoryImage: String? = null
        var productCount: Int? = null
        var categoryStatus: Int? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask: Int = -1
        run {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // For an unknown key selectName returns -1 without consuming the name, so
                        // both the name and the value are skipped.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit JSON null still clears the bit, so the property becomes null
                        // rather than its default.
                        categoryId = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        categoryName = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    2 -> {
                        categoryImage = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        productCount = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x8.inv()
                    }
                    4 -> {
                        categoryStatus = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    else -> {
                    }
                }
            }
            reader.endObject()
            // -32 is -1 with the low five bits cleared, meaning all five keys were seen, so the
            // ordinary constructor is enough.
            if (mask == -32) return HomeCategory(categoryId, categoryName, categoryImage, productCount, categoryStatus)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types must match the newInstance arguments below: the five properties,
            // then the primitive int mask, then the marker.
            localConstructor = HomeCategory::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Bits still set tell the Kotlin defaults constructor which parameters to default. For
        // example, JSON with only category_id and category_name leaves mask -4, so the other three
        // properties get their defaults.
        val results = localConstructor!!.newInstance(
                categoryId,
                categoryName,
                categoryImage,
                productCount,
                categoryStatus,
                mask,
                /*DefaultConstructorMarker*/null)

        return results
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HomeCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        val categoryId = value.categoryId
        val categoryName = value.categoryName
        val categoryImage = value.categoryImage
        val productCount = value.productCount
        val categoryStatus = value.categoryStatus

        writer.beginObject()
        writer.name("category_id")
        // Every property is passed on even when it is null, leaving null output to the nullable
        // adapter and the writer.
        nullableIntAdapter.toJson(writer, categoryId)
        writer.name("category_name")
        nullableStringAdapter.toJson(writer, categoryName)
        writer.name("category_image")
        nullableStringAdapter.toJson(writer, categoryImage)
        writer.name("product_count")
        nullableIntAdapter.toJson(writer, productCount)
        writer.name("category_status")
        nullableIntAdapter.toJson(writer, categoryStatus)
        writer.endObject()

    }
}
