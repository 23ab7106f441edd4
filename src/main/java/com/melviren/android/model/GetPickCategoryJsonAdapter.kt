/*
 * Serializes GetPickCategory as a JSON object holding "status" followed by "GTS", each value
 * handled by an adapter that Moshi supplies. Unlike its sibling adapters, status comes first here,
 * so status owns mask bit 0 and the list owns bit 1. When both keys are read, the ordinary
 * constructor runs. Otherwise a cached reflective constructor applies the declared null defaults
 * to the missing fields.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPickCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPickCategory>() {
  /**
   * Index 0 is "status" and index 1 is "GTS"; reordering these would require reordering the when
   * branches and mask bits too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "GTS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableListOfPickndropSingleGetOrderAdapter:
      JsonAdapter<List<PickndropSingleGetOrder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PickndropSingleGetOrder::class.java), emptySet(), "getPickCategory")

  @Volatile
  private var constructorRef: Constructor<GetPickCategory>? = null

  /**
   * 37 = 21 for the prefix, 15 for "GetPickCategory" and 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetPickCategory").append(')') }

  override fun fromJson(reader: JsonReader): GetPickCategory {
    var status: Boolean? = null
    var getPickCategory: List<PickndropSingleGetOrder>? = null
    // Each branch below clears its own bit, so the mask ends up listing exactly the keys that
    // never appeared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          getPickCategory = nullableListOfPickndropSingleGetOrderAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only "GTS" arrived, bit 1 is cleared and mask0 becomes -3. Bit 0 remains set, so status
    // takes its null default through the constructor below.
    return if (mask0 == 3.inv()) {
      GetPickCategory(
          status = status,
          getPickCategory = getPickCategory
      )
    } else {
      // Arguments follow the declaration order status, getPickCategory, then mask and marker, and
      // this must match the parameter classes listed here.
      val localConstructor: Constructor<GetPickCategory> = this.constructorRef ?:
          GetPickCategory::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          status,
          getPickCategory,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetPickCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in the same order as the options, "status" before "GTS", regardless of the
    // input order.
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("GTS")
    nullableListOfPickndropSingleGetOrderAdapter.toJson(writer, value_.getPickCategory)
    writer.endObject()
  }
}
