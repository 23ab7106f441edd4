/*
 * Converts PickDeliveryChargeInput to and from a JSON object for Moshi, reading and writing every
 * property through one shared nullable String adapter. fromJson matches keys against a fixed
 * option list and records in a bit mask which properties it saw. It then builds the object through
 * the plain constructor, or through a reflected defaults constructor that is cached after first
 * use when some keys are missing. toJson writes the four keys in a fixed order.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PickDeliveryChargeInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickDeliveryChargeInput>() {
  /**
   * selectName returns these indices, so they must stay in step with the when branches in
   * fromJson: 0 is latitude through 3 pickup_longitude.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "pickup_latitude", "pickup_longitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userLatitude")

  @Volatile
  private var constructorRef: Constructor<PickDeliveryChargeInput>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PickDeliveryChargeInput").append(')') }

  override fun fromJson(reader: JsonReader): PickDeliveryChargeInput {
    var userLatitude: String? = null
    var userLongitude: String? = null
    var restaurantLatitude: String? = null
    var restaurantLongitude: String? = null

    // Starts with every bit set; bit n is cleared once option n is read, so a bit still set marks
    // a parameter absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userLatitude = nullableStringAdapter.fromJson(reader)
          // 0xffffffff - 1 is 0xfffffffe, which clears bit 0; the later branches clear bits 1, 2
          // and 3 with 2, 4 and 8. An explicit JSON null still clears the bit, so null is passed
          // instead of the default.
          mask0 = mask0 and (0xffffffff - 1).toInt()
        }
        1 -> {
          userLongitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - 2).toInt()
        }
        2 -> {
          restaurantLatitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - 4).toInt()
        }
        3 -> {
          restaurantLongitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - 8).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when every key was present are bits 0 to 3 all cleared, turning -1 into 0xfffffff0, so
    // the public constructor can take the values as read.
    if (mask0 == 0xfffffff0.toInt()) {
      return PickDeliveryChargeInput(
          userLatitude = userLatitude,
          userLongitude = userLongitude,
          restaurantLatitude = restaurantLatitude,
          restaurantLongitude = restaurantLongitude
      )
    } else {
      // The synthetic constructor takes the four values, the mask and a marker; it is looked up
      // once and kept in the volatile field for later calls.
      val localConstructor: Constructor<PickDeliveryChargeInput> = this.constructorRef ?:
          PickDeliveryChargeInput::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With only latitude present the mask is 0xfffffffe, so bits 1 to 3 stay set and the
      // constructor applies the defaults for those three parameters, ignoring the nulls passed for
      // them.
      return localConstructor.newInstance(
          userLatitude,
          userLongitude,
          restaurantLatitude,
          restaurantLongitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PickDeliveryChargeInput?) {
    // A null object is rejected here; the adapter must be wrapped with nullSafe() to write JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.userLatitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.userLongitude)
    writer.name("pickup_latitude")
    nullableStringAdapter.toJson(writer, value_.restaurantLatitude)
    writer.name("pickup_longitude")
    nullableStringAdapter.toJson(writer, value_.restaurantLongitude)
    writer.endObject()
  }
}
