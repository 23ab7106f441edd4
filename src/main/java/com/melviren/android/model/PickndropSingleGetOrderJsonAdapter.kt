/*
 * Converts PickndropSingleGetOrder to and from a JSON object with the keys pickn_category_id and
 * pickn_category_name. fromJson clears one bit of mask0 for each key it reads. When both keys
 * appear, it builds the object directly. Otherwise it uses the reflected default-argument
 * constructor cached in constructorRef, so an absent key leaves that property at its null default.
 * toJson writes both keys.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PickndropSingleGetOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickndropSingleGetOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pickn_category_id",
      "pickn_category_name")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pickn_category_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pickn_category_name")

  @Volatile
  private var constructorRef: Constructor<PickndropSingleGetOrder>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PickndropSingleGetOrder)"

  override fun fromJson(reader: JsonReader): PickndropSingleGetOrder {
    var pickn_category_id: Int? = null
    var pickn_category_name: String? = null
    // Bit 0 tracks pickn_category_id and bit 1 tracks pickn_category_name; clearing both gives
    // 0xfffffffc, the value tested after endObject.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pickn_category_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pickn_category_name = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      return PickndropSingleGetOrder(
          pickn_category_id = pickn_category_id,
          pickn_category_name = pickn_category_name
      )
    }
    var localConstructor: Constructor<PickndropSingleGetOrder>? = constructorRef
    if (localConstructor == null) {
      // The lookup uses the two property types plus the Int mask and the marker type, which
      // matches the Kotlin default-argument constructor of the class.
      localConstructor = PickndropSingleGetOrder::class.java.getDeclaredConstructor(
	      Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // If only pickn_category_name is present, mask0 keeps bit 0 set, so pickn_category_id stays at
    // its default of null.
    return localConstructor.newInstance(
        pickn_category_id,
        pickn_category_name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickndropSingleGetOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pickn_category_id")
    nullableIntAdapter.toJson(writer, value_.pickn_category_id)
    writer.name("pickn_category_name")
    nullableStringAdapter.toJson(writer, value_.pickn_category_name)
    writer.endObject()
  }
}
