/*
 * Reads and writes a Location as a JSON object with six keys. fromJson stores each matched key's
 * value in a local and clears that field's bit in a mask. When all six keys were seen it calls the
 * plain constructor; otherwise it calls the mask-taking constructor, which fills the absent fields
 * with their declared defaults. toJson writes the six keys in options order.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * Position in this list is the index selectName returns: "id" is 0 through "longitude" at 5,
   * matching the when branches and their bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address",
      "mobile_number", "latitude", "longitude")

  /**
   * The boxed Integer type lets a JSON null read into id as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Location>? = null

  /**
   * 30 is the exact length: 21 characters for "GeneratedJsonAdapter(", 8 for "Location" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  override fun fromJson(reader: JsonReader): Location {
    var id: Int? = null
    var name: String? = null
    var address: String? = null
    var mobileNumber: String? = null
    var latitude: String? = null
    var longitude: String? = null
    // Starts with all bits set; each key read clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six fields clear bits 0 to 5, so the mask equals 0xFFFFFFC0 only when every key was present.
    // If longitude is missing, bit 5 stays set, the mask is 0xFFFFFFE0, and the else branch runs.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      return Location(
          id = id,
          name = name,
          address = address,
          mobileNumber = mobileNumber,
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // The synthetic constructor takes the mask, and each field whose bit is still set gets its
      // Kotlin default.
      val localConstructor: Constructor<Location> = this.constructorRef ?:
          Location::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Takes the six values, then the mask, then null for the marker parameter, in the order
      // getDeclaredConstructor listed the types.
      return localConstructor.newInstance(
          id,
          name,
          address,
          mobileNumber,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. Keys go out in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("mobile_number")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
