/*
 * Reads and writes Category as a JSON object with five keys, one per property. Parsing collects
 * each value into a local and clears one mask bit per key seen. It uses the plain constructor when
 * every key was present and the cached default-arguments constructor otherwise, so absent keys
 * take the null defaults declared in Category. Writing emits all five keys in declaration order.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "category_name",
      "category_image", "category_status", "product_count")

  /**
   * One adapter instance serves all three Int keys: category_id, category_status and
   * product_count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryName")

  /**
   * Marked volatile so that a constructor cached by one thread is visible to others; concurrent
   * first calls may both look it up and store the same reference.
   */
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  /**
   * The capacity of 30 matches the final length: 21 for the prefix, 8 for the class name and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')')
  }

  override fun fromJson(reader: JsonReader): Category {
    var categoryId: Int? = null
    var categoryName: String? = null
    var categoryImage: String? = null
    var categoryStatus: Int? = null
    var productCount: Int? = null
    // The value -1 has all bits set, and the five keys clear bits 0 to 4, so the mask ends at
    // 0xffffffe0 only if all five keys were read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categoryId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          categoryName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          categoryImage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          categoryStatus = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          productCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask == 0xffffffe0.toInt()) {
      Category(
        categoryId = categoryId,
        categoryName = categoryName,
        categoryImage = categoryImage,
        categoryStatus = categoryStatus,
        productCount = productCount
      )
    } else {
      // For example, input holding only category_id and category_name leaves the mask at
      // 0xfffffffc. Bits 2 to 4 then tell the synthetic constructor to default categoryImage,
      // categoryStatus and productCount, and the trailing null fills the marker parameter.
      val localConstructor = constructorRef ?:
          Category::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      localConstructor.newInstance(
          categoryId,
          categoryName,
          categoryImage,
          categoryStatus,
          productCount,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    // A null value is refused with an exception instead of being written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("category_name")
    nullableStringAdapter.toJson(writer, value_.categoryName)
    writer.name("category_image")
    nullableStringAdapter.toJson(writer, value_.categoryImage)
    writer.name("category_status")
    nullableIntAdapter.toJson(writer, value_.categoryStatus)
    writer.name("product_count")
    nullableIntAdapter.toJson(writer, value_.productCount)
    writer.endObject()
  }
}
