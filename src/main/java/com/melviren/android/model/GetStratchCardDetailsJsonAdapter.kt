/*
 * Converts GetStratchCardDetails to and from a JSON object with the keys status, message and GTS.
 * Each value goes through a nullable adapter taken from the Moshi instance. fromJson records in a
 * bitmask which keys appeared. When all three did, it calls the constructor directly. Otherwise it
 * uses the Kotlin default-argument constructor, found by reflection and cached in constructorRef,
 * so absent properties keep their defaults. toJson writes all three keys in a fixed order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStratchCardDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetStratchCardDetails>() {
  /**
   * selectName returns the index of a matched name in this list, so the when branches 0 to 2 in
   * fromJson depend on this order; a name that does not match gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableListOfGetStratchCardAdapter:
      JsonAdapter<List<GetStratchCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GetStratchCard::class.java),
      emptySet(), "getPickCategory")

  @Volatile
  private var constructorRef: Constructor<GetStratchCardDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetStratchCardDetails)"

  override fun fromJson(reader: JsonReader): GetStratchCardDetails {
    var status: Boolean? = null
    var message: String? = null
    var getPickCategory: List<GetStratchCard>? = null
    // Every bit starts set, and each key read clears its own bit (status is bit 0, message bit 1,
    // GTS bit 2), so a bit still set means that property was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          getPickCategory = nullableListOfGetStratchCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives 0xfffffff8, which means all three keys were read.
    if (mask0 == 0xfffffff8.toInt()) {
      return GetStratchCardDetails(
          status = status,
          message = message,
          getPickCategory = getPickCategory
      )
    }
    var localConstructor: Constructor<GetStratchCardDetails>? = constructorRef
    if (localConstructor == null) {
      localConstructor = GetStratchCardDetails::class.java.getDeclaredConstructor(
	      Boolean::class.javaObjectType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Set bits in mask0 tell this constructor which parameters take their defaults; if only status
    // was read, bits 1 and 2 stay set, so message and getPickCategory get their declared null. The
    // final null fills the marker parameter.
    return localConstructor.newInstance(
        status,
        message,
        getPickCategory,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStratchCardDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("GTS")
    nullableListOfGetStratchCardAdapter.toJson(writer, value_.getPickCategory)
    writer.endObject()
  }
}
