/*
 * Converts TrackDeliveryPartner objects to and from JSON for Moshi. fromJson reads up to eight
 * known keys in any order through three per-type delegate adapters and clears one mask bit per key
 * it meets. It then builds the result with the plain constructor if every key appeared, or else
 * with a cached defaults constructor found by reflection. toJson writes all eight keys in a fixed
 * order, mapping the image property to delivery_partner_image.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackDeliveryPartnerJsonAdapter(moshi: Moshi) : JsonAdapter<TrackDeliveryPartner>() {
  /**
   * The position of each name here is the number selectName returns, the when branch it picks and
   * the mask bit it clears: "rating" is index 3 and clears bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_partner_id", "name",
      "phone", "rating", "review_count", "delivery_partner_image", "latitude", "longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "delivery_partner_id")

  /**
   * One String adapter is reused for all five string keys, and one Float adapter for both
   * coordinates.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Filled by the first fromJson call that misses a key; concurrent first calls may each do the
   * lookup, and the last store stays.
   */
  @Volatile
  private var constructorRef: Constructor<TrackDeliveryPartner>? = null

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TrackDeliveryPartner").append(')')
  }

  override fun fromJson(reader: JsonReader): TrackDeliveryPartner {
    var delivery_partner_id: Int? = null
    var name: String? = null
    var phone: String? = null
    var rating: String? = null
    var review_count: String? = null
    var delivery_partner_image: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
    // Starts with all 32 bits set; each key met clears its bit even if its value is JSON null, and
    // a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          delivery_partner_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          rating = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          review_count = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          delivery_partner_image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          latitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          longitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Eight keys clear the low eight bits, leaving 0xFFFFFF00; if longitude was absent, bit 128
    // stays set and the else branch runs.
    if (mask0 == 0xFFFFFF00.toInt()) {
      // Every field was present, so the primary constructor can be called directly.
      @Suppress("UNCHECKED_CAST")
      return TrackDeliveryPartner(
          delivery_partner_id = delivery_partner_id,
          name = name,
          phone = phone,
          rating = rating,
          review_count = review_count,
          image = delivery_partner_image,
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // Looks up the constructor that takes the eight values, an Int mask and the marker; for each
      // bit still set, that parameter takes the class's default instead of the null passed.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TrackDeliveryPartner> = this.constructorRef ?:
          TrackDeliveryPartner::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          delivery_partner_id,
          name,
          phone,
          rating,
          review_count,
          delivery_partner_image,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackDeliveryPartner?) {
    if (value_ == null) {
      // A null value throws; emitting JSON null needs a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery_partner_id")
    // Null properties still go through the nullable adapters, so whether their keys appear follows
    // the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.delivery_partner_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("rating")
    nullableStringAdapter.toJson(writer, value_.rating)
    writer.name("review_count")
    nullableStringAdapter.toJson(writer, value_.review_count)
    writer.name("delivery_partner_image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("latitude")
    nullableFloatAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableFloatAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
