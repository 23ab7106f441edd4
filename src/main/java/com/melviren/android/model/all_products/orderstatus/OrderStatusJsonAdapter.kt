/*
 * Reads and writes OrderStatus as a JSON object with seven keys. One Int adapter is shared by the
 * three code fields and one Location adapter by the three location fields. fromJson gathers each
 * known key into a local, skips unknown keys, and records in a bit mask which keys arrived. toJson
 * writes all seven keys in a fixed order. When every key was present the primary constructor is
 * used; otherwise a reflected default-argument constructor, cached after the first lookup, applies
 * the class defaults to the missing keys.
 */
package com.melviren.android.model.all_products.orderstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {
  /**
   * Positions here are the indexes selectName returns and the when branches match, from 0 for
   * status through 6 for delivery_partner.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "order_status",
      "delivery_type", "order_type", "user", "shop", "delivery_partner")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderStatus")

  /**
   * Nested user, shop and delivery_partner objects are passed to whatever adapter Moshi resolves
   * for Location.
   */
  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<OrderStatus>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderStatus").append(')') }

  override fun fromJson(reader: JsonReader): OrderStatus {
    var status: Boolean? = null
    var orderStatus: Int? = null
    var deliveryType: Int? = null
    var orderType: Int? = null
    var user: Location? = null
    var shop: Location? = null
    var deliveryPartner: Location? = null
    // Bit i is cleared when key i of options is read, even if its value is JSON null. A repeated
    // key just overwrites its local and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          orderStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          deliveryType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          orderType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          user = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          shop = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          deliveryPartner = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 6 cleared is -128, so all seven keys were seen. If shop was missing, bit 5
    // stays set, the mask is -96, and the default constructor leaves shop at its default.
    if (mask0 == -128) {
      return OrderStatus(
          status = status,
          orderStatus = orderStatus,
          deliveryType = deliveryType,
          orderType = orderType,
          user = user,
          shop = shop,
          deliveryPartner = deliveryPartner
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
      OrderStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Location::class.java, Location::class.java, Location::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the seven fields, then the mask, then null for
      // the marker parameter.
      return localConstructor.newInstance(
          status,
          orderStatus,
          deliveryType,
          orderType,
          user,
          shop,
          deliveryPartner,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("order_status")
    nullableIntAdapter.toJson(writer, value_.orderStatus)
    writer.name("delivery_type")
    nullableIntAdapter.toJson(writer, value_.deliveryType)
    writer.name("order_type")
    nullableIntAdapter.toJson(writer, value_.orderType)
    writer.name("user")
    nullableLocationAdapter.toJson(writer, value_.user)
    writer.name("shop")
    nullableLocationAdapter.toJson(writer, value_.shop)
    writer.name("delivery_partner")
    nullableLocationAdapter.toJson(writer, value_.deliveryPartner)
    writer.endObject()
  }
}
