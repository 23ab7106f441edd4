/*
 * Converts Products to and from JSON for Moshi, using one shared nullable Int adapter for all
 * three fields. Reading clears one mask bit per key it sees. It then builds the object with the
 * plain constructor when every key appeared, or with a cached default-argument constructor
 * otherwise. Writing emits id, variation_id and quantity in that order.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "variation_id", "quantity")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Products>? = null

  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(")
      append("Products")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Products {
    var id: Int? = null
    var variationId: Int? = null
    var quantity: Int? = null
    // Starts with all bits set; bit 0 tracks id, bit 1 tracks variation_id and bit 2 tracks
    // quantity.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          variationId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. Example:
    // {"id":5,"quantity":2} leaves bit 1 set, so mask0 = -6 and the reflective path gives
    // variationId its declared default.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return Products(
          id,
          variationId,
          quantity
      )
    } else {
      // Looked up once and then cached in constructorRef. The Int slot receives mask0 and the
      // marker slot receives null.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<Products> = this.constructorRef ?:
          Products::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          variationId,
          quantity,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, so wrap the adapter with nullSafe() when writing values that may be null.
   */
  override fun toJson(writer: JsonWriter, value_: Products?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("variation_id")
    nullableIntAdapter.toJson(writer, value_.variationId)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
