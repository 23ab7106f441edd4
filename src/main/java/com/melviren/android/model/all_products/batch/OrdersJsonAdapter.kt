/*
 * Converts Orders to and from JSON objects with Moshi. fromJson reads keys in any order into
 * locals and records in a bit mask which keys it saw. It then builds Orders through the normal
 * constructor when every key arrived, and through a cached reflective defaults constructor
 * otherwise. toJson writes all eight fields back under the same key names, and one shared nullable
 * string adapter handles every value.
 */
package com.melviren.android.model.all_products.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrdersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Orders>() {
  /**
   * The key order here fixes the index selectName returns: 0 is item through 7 is status. Each
   * index matches the mask bit that fromJson clears for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item", "delivery_location_id", "delivery_location_name", "delivery_location_address", "delivery_location_mobile_number", "delivery_location_latitude", "delivery_location_longitude", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "item")

  @Volatile
  private var constructorRef: Constructor<Orders>? = null

  /**
   * A JSON null value still counts as present, because the adapter returns null and the bit is
   * still cleared. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): Orders? {
    var item: String? = null
    var deliveryLocationId: String? = null
    var deliveryLocationName: String? = null
    var deliveryLocationAddress: String? = null
    var deliveryLocationMobileNumber: String? = null
    var deliveryLocationLatitude: String? = null
    var deliveryLocationLongitude: String? = null
    var status: String? = null
    // Each bit still set marks a property that was absent and should take its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the next key in options, or -1 when that key is not
      // listed.
      when (reader.selectName(options)) {
        0 -> {
            item = nullableStringAdapter.fromJson(reader)
            // 0x1.inv() keeps every bit except bit 0, so the and clears only item's bit; the later
            // branches do the same with 0x2 up to 0x80.
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            deliveryLocationId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            deliveryLocationName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            deliveryLocationAddress = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            deliveryLocationMobileNumber = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            deliveryLocationLatitude = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            deliveryLocationLongitude = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            status = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is 0xFFFFFF00, with bits 0 to 7 all cleared, so every key was seen. If only item and
    // status arrive, the mask is 0xFFFFFF7E (-130) and the else branch runs.
    if (mask0 == -256) {
      // All parameters with defaults are set, invoke the constructor directly
      return Orders(
          item = item,
          deliveryLocationId = deliveryLocationId,
          deliveryLocationName = deliveryLocationName,
          deliveryLocationAddress = deliveryLocationAddress,
          deliveryLocationMobileNumber = deliveryLocationMobileNumber,
          deliveryLocationLatitude = deliveryLocationLatitude,
          deliveryLocationLongitude = deliveryLocationLongitude,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Orders> = this.constructorRef ?:
          Orders::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the Int argument; a set bit makes that parameter take its default.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          item,
          deliveryLocationId,
          deliveryLocationName,
          deliveryLocationAddress,
          deliveryLocationMobileNumber,
          deliveryLocationLatitude,
          deliveryLocationLongitude,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the keys in the same order as options, and throws on a null Orders.
   */
  override fun toJson(writer: JsonWriter, value_: Orders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    nullableStringAdapter.toJson(writer, value_.item)
    writer.name("delivery_location_id")
    nullableStringAdapter.toJson(writer, value_.deliveryLocationId)
    writer.name("delivery_location_name")
    nullableStringAdapter.toJson(writer, value_.deliveryLocationName)
    writer.name("delivery_location_address")
    nullableStringAdapter.toJson(writer, value_.deliveryLocationAddress)
    writer.name("delivery_location_mobile_number")
    nullableStringAdapter.toJson(writer, value_.deliveryLocationMobileNumber)
    writer.name("delivery_location_latitude")
    nullableStringAdapter.toJson(writer, value_.deliveryLocationLatitude)
    writer.name("delivery_location_longitude")
    nullableStringAdapter.toJson(writer, value_.deliveryLocationLongitude)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 28 is the exact length of the appended text.
   */
  public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Orders)")
      }
}
