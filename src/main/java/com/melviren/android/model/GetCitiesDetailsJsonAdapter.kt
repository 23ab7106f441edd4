/*
 * Converts GetCitiesDetails to and from a JSON object with the keys "GTS" and "status", handing
 * each value to a Moshi adapter for the list or the Boolean. fromJson records which keys appeared
 * in a bitmask. It then calls either the plain constructor or a reflected defaults constructor,
 * which is looked up once and kept in constructorRef.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCitiesDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCitiesDetails>() {
  /**
   * Index 0 is "GTS" and index 1 is "status". selectName returns these indexes for the when
   * branches, and each index is also the mask bit of the matching constructor parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

  private val nullableListOfSingleGetOrderAdapter:
      JsonAdapter<List<SingleGetOrder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SingleGetOrder::class.java),
      emptySet(), "getPickCategory")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<GetCitiesDetails>? = null

  /**
   * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetCitiesDetails").append(')') }

  override fun fromJson(reader: JsonReader): GetCitiesDetails {
    var getPickCategory: List<SingleGetOrder>? = null
    var status: Boolean? = null
    // All bits start set and each key read clears its bit. An explicit JSON null therefore still
    // counts as present, and a repeated key overwrites the earlier value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          getPickCategory = nullableListOfSingleGetOrderAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = nullableBooleanAdapter.fromJson(reader)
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
    // The value -4 means bits 0 and 1 are both cleared. If only "status" arrived, mask0 is -3, bit
    // 0 stays set, and the class's own default fills getPickCategory.
    return if (mask0 == 3.inv()) {
      GetCitiesDetails(
          getPickCategory = getPickCategory,
          status = status
      )
    } else {
      // The synthetic constructor takes the mask and a trailing marker argument, passed as null.
      // Caching it in the volatile field skips the reflective lookup on later calls.
      val localConstructor: Constructor<GetCitiesDetails> = this.constructorRef ?:
          GetCitiesDetails::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          getPickCategory,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCitiesDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call. A null property is passed to its adapter as null rather
    // than skipped here.
    writer.beginObject()
    writer.name("GTS")
    nullableListOfSingleGetOrderAdapter.toJson(writer, value_.getPickCategory)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
