/*
 * Converts GetOrderDetailsInput to and from JSON with Moshi, reading and writing the "user_id" and
 * "page" keys through one shared nullable-Int adapter. fromJson records which keys appeared in a
 * bitmask, and that mask picks the constructor. toJson writes both keys in a fixed order.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOrderDetailsInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderDetailsInput>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is user_id and 1 is page.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "page")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  @Volatile
  private var constructorRef: Constructor<GetOrderDetailsInput>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetOrderDetailsInput").append(')') }

  override fun fromJson(reader: JsonReader): GetOrderDetailsInput? {
    var userId: Int? = null
    var page: Int? = null
    // Starts with every bit set, and each key seen clears its bit, so bit 0 is user_id and bit 1
    // is page. A repeated key overwrites the value and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys were present. For {"user_id":5} only bit 0 clears, giving
    // 0xfffffffe, so the constructor below runs and page takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return GetOrderDetailsInput(
          userId = userId,
          page = page
      )
    }
    // Looks up the Kotlin default-arguments constructor once and caches it. Its int parameter
    // receives the mask, where a set bit means use the declared default.
    val localConstructor: Constructor<GetOrderDetailsInput> = this.constructorRef ?:
        GetOrderDetailsInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        userId,
        page,
        mask0,
        null
    )
  }

  /**
   * Throws on a null object. A null field is still handed to the Int adapter, and whether it shows
   * up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GetOrderDetailsInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
