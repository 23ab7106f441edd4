/*
 * Reads and writes BatchPickDeliveryChargeInput as a JSON object through Moshi, mapping
 * pickup_latitude and pickup_longitude onto the restaurant-named properties. Three string fields
 * share one nullable String adapter, while delivery_location uses a List adapter whose Delivery
 * element adapter comes from the same Moshi instance. fromJson records arrived keys in a mask and
 * falls back to the defaults constructor when any key is missing.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchPickDeliveryChargeInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchPickDeliveryChargeInput>() {
  /**
   * Indexes 0 to 3 returned by selectName follow this order, which the when branches rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pickup_latitude",
      "pickup_longitude", "trip_type", "delivery_location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "restaurantLatitude")

  private val nullableListOfDeliveryAdapter: JsonAdapter<List<Delivery>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Delivery::class.java), emptySet(),
      "deliveryLocation")

  /**
   * Looked up once, on the first decode that misses a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<BatchPickDeliveryChargeInput>? = null

  /**
   * 50 matches the built text: 21 prefix characters, 28 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BatchPickDeliveryChargeInput").append(')') }

  override fun fromJson(reader: JsonReader): BatchPickDeliveryChargeInput {
    var restaurantLatitude: String? = null
    var restaurantLongitude: String? = null
    var tripType: String? = null
    var deliveryLocation: List<Delivery>? = null
    // -1 sets every bit; bits 0 to 3 are cleared as their keys are read, even when the value is
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          restaurantLatitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          restaurantLongitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          tripType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          deliveryLocation = nullableListOfDeliveryAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only trip_type clears bit 2, leaving 0xfffffffb, so the other three
    // properties take their defaults via reflection.
    if (mask0 == 0xfffffff0.toInt()) {
      return BatchPickDeliveryChargeInput(
        restaurantLatitude = restaurantLatitude,
        restaurantLongitude = restaurantLongitude,
        tripType = tripType,
        deliveryLocation = deliveryLocation
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Parameter types must mirror the data class constructor in order, followed by the int
        // mask and the marker type, or the lookup throws NoSuchMethodException.
        constructorRef = BatchPickDeliveryChargeInput::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, List::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER) 
         this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          restaurantLatitude,
      restaurantLongitude,
      tripType,
      deliveryLocation,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchPickDeliveryChargeInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pickup_latitude")
    nullableStringAdapter.toJson(writer, value_.restaurantLatitude)
    writer.name("pickup_longitude")
    nullableStringAdapter.toJson(writer, value_.restaurantLongitude)
    writer.name("trip_type")
    nullableStringAdapter.toJson(writer, value_.tripType)
    writer.name("delivery_location")
    nullableListOfDeliveryAdapter.toJson(writer, value_.deliveryLocation)
    writer.endObject()
  }
}
