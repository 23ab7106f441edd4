/*
 * Reads and writes Delivery as a JSON object whose latitude and longitude string keys map to
 * userLatitude and userLongitude. fromJson records in mask0 which of the two keys appeared. With
 * both keys present it uses the primary constructor; otherwise it uses the reflective
 * default-filling constructor cached in constructorRef. toJson writes both keys in the same order.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Delivery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userLatitude")

  @Volatile
  private var constructorRef: Constructor<Delivery>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Delivery").append(')') }

  public override fun fromJson(reader: JsonReader): Delivery? {
    var userLatitude: String? = null
    var userLongitude: String? = null
    // Bit 0 tracks latitude and bit 1 tracks longitude; each is cleared once its key is read, even
    // when the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userLatitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          userLongitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Any key other than latitude or longitude is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared; for example, JSON with only latitude leaves
    // mask0 at 0xfffffffe, so the reflective call lets Delivery's default fill userLongitude.
    if (mask0 == 0xfffffffc.toInt()) {
      return Delivery(
        userLatitude = userLatitude,
        userLongitude = userLongitude
      )
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Delivery> =
          this.constructorRef ?: Delivery::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // its unused marker argument.
      return localConstructor.newInstance(
          userLatitude,
          userLongitude,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Delivery?) {
    // Null is rejected outright, so a nullable Delivery has to go through a wrapped adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.userLatitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.userLongitude)
    writer.endObject()
  }
}
