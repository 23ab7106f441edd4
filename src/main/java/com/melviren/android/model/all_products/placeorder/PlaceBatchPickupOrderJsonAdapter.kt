/*
 * Converts PlaceBatchPickupOrder to and from a JSON object with snake_case keys using Moshi.
 * fromJson matches each key against the options table and hands its value to a nullable adapter
 * for that type. It also clears one bit of a mask per key, and the mask then chooses between a
 * direct constructor call and a reflective call to the defaulting constructor. toJson writes all
 * eighteen keys in a fixed order through the same adapters. The reflective constructor is looked
 * up lazily and cached in a volatile field that later calls reuse.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceBatchPickupOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBatchPickupOrder>() {
  /**
   * The position of each name is the index selectName returns, and index n pairs with mask bit 1
   * shl n. Adding or reordering names means the when branches, the bits and the constructor
   * argument order must all change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_type", "user_id",
      "category_id", "instructions", "items", "images", "trip_type", "no_contact_delivery",
      "payment_method", "from", "delivery_tip", "peak_charges", "delivery_charge", "total_amount",
      "wallet_status", "wallet_amount", "batch", "pickup_location")

  /**
   * The boxed Integer type lets the adapter produce null. This one adapter serves every Int?
   * property, and the trailing name only labels the lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deliveryType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "instructions")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "deliveryTip")

  /**
   * Built from a parameterized List<DeliveryLocation> type, so each element of the JSON array is
   * read by the DeliveryLocation adapter.
   */
  private val nullableListOfDeliveryLocationAdapter:
      JsonAdapter<List<DeliveryLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryLocation::class.java),
      emptySet(), "batch")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "pickupLocation")

  @Volatile
  private var constructorRef: Constructor<PlaceBatchPickupOrder>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlaceBatchPickupOrder").append(')')
  }

  override fun fromJson(reader: JsonReader): PlaceBatchPickupOrder? {
    var deliveryType: Int? = null
    var userId: Int? = null
    var categoryId: Int? = null
    var instructions: String? = null
    var items: String? = null
    var images: String? = null
    var trip_type: String? = null
    var noContactDelivery: Int? = null
    var paymentMethod: Int? = null
    var from: Int? = null
    var deliveryTip: Float? = null
    var peakCharges: Float? = null
    var deliveryCharge: Float? = null
    var totalAmount: Float? = null
    var wallet_status: Int? = null
    var wallet_amount: Float? = null
    var batch: List<DeliveryLocation>? = null
    var pickupLocation: Location? = null
    // Starts with all bits set. A bit still set when the object ends tells the defaulting
    // constructor to use that property's default. Example: a JSON object with only user_id and
    // batch clears bits 1 and 16, leaving 0xFFFEFFFD.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra server fields never fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null also clears the bit, so null overrides any default. If a key
          // appears twice, the later value wins.
          deliveryType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          categoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          instructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          items = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          images = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          trip_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          noContactDelivery = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          paymentMethod = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          from = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          deliveryTip = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          peakCharges = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          deliveryCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          totalAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          wallet_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          wallet_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          batch = nullableListOfDeliveryLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          pickupLocation = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // 0xfffc0000 is the mask with all 18 low bits cleared, which happens only when every key was
    // present. In that case every argument is known and no default is needed.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffc0000.toInt()) {
      PlaceBatchPickupOrder(
        deliveryType = deliveryType,
        userId = userId,
        categoryId = categoryId,
        instructions = instructions,
        items = items,
        images = images,
        trip_type = trip_type,
        noContactDelivery = noContactDelivery,
        paymentMethod = paymentMethod,
        from = from,
        deliveryTip = deliveryTip,
        peakCharges = peakCharges,
        deliveryCharge = deliveryCharge,
        totalAmount = totalAmount,
        wallet_status = wallet_status,
        wallet_amount = wallet_amount,
        batch = batch,
        pickupLocation = pickupLocation
      )
    } else {
      // The parameter types listed here must match the primary constructor's order, followed by
      // the Int mask and the marker type that identify the defaulting constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PlaceBatchPickupOrder> = this.constructorRef ?:
          PlaceBatchPickupOrder::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaObjectType, Float::class.javaObjectType,
          List::class.java, Location::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed after the eighteen values, with null for the marker. Each argument whose
      // bit is still set is replaced by the data class default.
      localConstructor.newInstance(
          deliveryType,
          userId,
          categoryId,
          instructions,
          items,
          images,
          trip_type,
          noContactDelivery,
          paymentMethod,
          from,
          deliveryTip,
          peakCharges,
          deliveryCharge,
          totalAmount,
          wallet_status,
          wallet_amount,
          batch,
          pickupLocation,
          mask0,
          null
      )
    }
  }

  /**
   * Non-null values only; nullSafe() is the way to accept null here. Null properties are still
   * written, and each adapter emits JSON null for them.
   */
  override fun toJson(writer: JsonWriter, value_: PlaceBatchPickupOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order and spelling as the options table, so this output reads
    // back through fromJson.
    writer.beginObject()
    writer.name("delivery_type")
    nullableIntAdapter.toJson(writer, value_.deliveryType)
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("items")
    nullableStringAdapter.toJson(writer, value_.items)
    writer.name("images")
    nullableStringAdapter.toJson(writer, value_.images)
    writer.name("trip_type")
    nullableStringAdapter.toJson(writer, value_.trip_type)
    writer.name("no_contact_delivery")
    nullableIntAdapter.toJson(writer, value_.noContactDelivery)
    writer.name("payment_method")
    nullableIntAdapter.toJson(writer, value_.paymentMethod)
    writer.name("from")
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("delivery_tip")
    nullableFloatAdapter.toJson(writer, value_.deliveryTip)
    writer.name("peak_charges")
    nullableFloatAdapter.toJson(writer, value_.peakCharges)
    writer.name("delivery_charge")
    nullableFloatAdapter.toJson(writer, value_.deliveryCharge)
    writer.name("total_amount")
    nullableFloatAdapter.toJson(writer, value_.totalAmount)
    writer.name("wallet_status")
    nullableIntAdapter.toJson(writer, value_.wallet_status)
    writer.name("wallet_amount")
    nullableFloatAdapter.toJson(writer, value_.wallet_amount)
    writer.name("batch")
    nullableListOfDeliveryLocationAdapter.toJson(writer, value_.batch)
    writer.name("pickup_location")
    nullableLocationAdapter.toJson(writer, value_.pickupLocation)
    writer.endObject()
  }
}
