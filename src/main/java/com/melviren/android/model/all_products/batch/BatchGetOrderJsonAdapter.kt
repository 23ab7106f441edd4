/*
 * Converts between JSON objects and BatchGetOrder instances with Moshi. fromJson walks the
 * object's keys and hands each known value to a shared delegate adapter for its type. It records
 * in a bit mask which of the 25 properties were present, then builds the object either directly or
 * through a reflected default-argument constructor. toJson writes every property back under its
 * JSON key in one fixed order. The String, Float, Int and Orders-list adapters are resolved from
 * Moshi once at construction and reused in both directions, and the reflected constructor is
 * looked up lazily and cached for all later calls.
 */
package com.melviren.android.model.all_products.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while constructing, to resolve the four delegate adapters; apart
 * from the cached constructor, the adapter keeps no state between calls.
 */
class BatchGetOrderJsonAdapter(moshi: Moshi) : JsonAdapter<BatchGetOrder>() {
  /**
   * The key order here fixes the index that selectName returns in fromJson, from 0 for
   * batch_order_string to 24 for orders, so inserting or reordering a key means renumbering every
   * branch and its mask bit. The key "from" feeds the constructor parameter froms.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_order_string",
      "delivery_partner_id", "delivery_type", "category_id", "from", "no_contact_delivery",
      "payment_method", "delivery_tip", "peak_charges", "delivery_charge", "total_amount",
      "wallet_status", "wallet_amount", "delivery_instructions", "pickup_location_id",
      "pickup_location_name", "pickup_location_address", "pickup_mobile_number",
      "pickup_location_latitude", "pickup_location_longitude", "date", "time", "accepted_time",
      "status", "orders")

  /**
   * Despite the name passed in, fromJson and toJson use this one adapter for all 19 String
   * properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "batchOrderString")

  /**
   * javaObjectType requests boxed java.lang.Float so null can be returned; this adapter serves
   * peakCharges, deliveryCharge, totalAmount and walletAmount.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "peakCharges")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Built from a parameterized List<Orders> type, so each element is decoded by whatever adapter
   * Moshi supplies for Orders.
   */
  private val nullableListOfOrdersAdapter: JsonAdapter<List<Orders>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Orders::class.java), emptySet(),
      "orders")

  @Volatile
  private var constructorRef: Constructor<BatchGetOrder>? = null

  /**
   * A capacity of 35 is exactly the length of GeneratedJsonAdapter(BatchGetOrder): 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BatchGetOrder").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object. Each local stays null unless its key
   * appears, and a repeated key overwrites the earlier value while clearing the same bit again.
   */
  override fun fromJson(reader: JsonReader): BatchGetOrder {
    var batchOrderString: String? = null
    var deliveryPartnerId: String? = null
    var deliveryType: String? = null
    var categoryId: String? = null
    var from: String? = null
    var noContactDelivery: String? = null
    var paymentMethod: String? = null
    var deliveryTip: String? = null
    var peakCharges: Float? = null
    var deliveryCharge: Float? = null
    var totalAmount: Float? = null
    var walletStatus: String? = null
    var walletAmount: Float? = null
    var deliveryInstructions: String? = null
    var pickupLocationId: String? = null
    var pickupLocationName: String? = null
    var pickupLocationAddress: String? = null
    var pickupMobileNumber: String? = null
    var pickupLocationLatitude: String? = null
    var pickupLocationLongitude: String? = null
    var date: String? = null
    var time: String? = null
    var acceptedTime: String? = null
    var status: Int? = null
    var orders: List<Orders>? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(this.options)) {
        0 -> {
          // Whatever the delegate returns, null included, clears the bit, so an explicit JSON null
          // replaces the constructor default instead of falling back to it.
          batchOrderString = this.nullableStringAdapter.fromJson(reader)
          // Bit n stands for option index n: 0x1.inv() is all ones except bit 0, so the AND drops
          // only that bit.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          deliveryPartnerId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          deliveryType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          categoryId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          from = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          noContactDelivery = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          paymentMethod = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          deliveryTip = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          peakCharges = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          deliveryCharge = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          totalAmount = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          walletStatus = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          walletAmount = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          deliveryInstructions = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          pickupLocationId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          pickupLocationName = this.nullableStringAdapter.fromJson(reader)
          // From bit 15 on, the masks are written as negative decimals but each still clears a
          // single bit: -32769 equals 0x8000.inv(), and -16777217 for orders equals
          // 0x1000000.inv(), which is bit 24.
          mask0 = mask0 and -32769
        }
        16 -> {
          pickupLocationAddress = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          pickupMobileNumber = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -131073
        }
        18 -> {
          pickupLocationLatitude = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -262145
        }
        19 -> {
          pickupLocationLongitude = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -524289
        }
        20 -> {
          date = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -1048577
        }
        21 -> {
          time = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2097153
        }
        22 -> {
          acceptedTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -4194305
        }
        23 -> {
          status = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -8388609
        }
        24 -> {
          orders = this.nullableListOfOrdersAdapter.fromJson(reader)
          mask0 = mask0 and -16777217
        }
        -1 -> {
          // Both the name and its whole value are consumed, so extra fields, nested or not, are
          // ignored and the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -33554432 is -1 with its low 25 bits cleared, so every key was seen and the primary
    // constructor can take all arguments with no defaults. For example, a body missing only orders
    // leaves bit 24 set, which gives -16777216 and takes the reflective path.
    if (mask0 == -33554432) {
      return BatchGetOrder(
          batchOrderString = batchOrderString,
          deliveryPartnerId = deliveryPartnerId,
          deliveryType = deliveryType,
          categoryId = categoryId,
          froms = from,
          noContactDelivery = noContactDelivery,
          paymentMethod = paymentMethod,
          deliveryTip = deliveryTip,
          peakCharges = peakCharges,
          deliveryCharge = deliveryCharge,
          totalAmount = totalAmount,
          walletStatus = walletStatus,
          walletAmount = walletAmount,
          deliveryInstructions = deliveryInstructions,
          pickupLocationId = pickupLocationId,
          pickupLocationName = pickupLocationName,
          pickupLocationAddress = pickupLocationAddress,
          pickupMobileNumber = pickupMobileNumber,
          pickupLocationLatitude = pickupLocationLatitude,
          pickupLocationLongitude = pickupLocationLongitude,
          date = date,
          time = time,
          acceptedTime = acceptedTime,
          status = status,
          orders = orders
      )
    } else {
      // Kotlin gives a class with default parameter values a synthetic constructor that takes
      // every parameter, then an Int mask and a DefaultConstructorMarker. The types must match
      // that signature exactly in order and boxing, which is why Float and Integer appear as boxed
      // Java classes and MutableList::class.java stands for java.util.List.
      val constructorRef = this.constructorRef
          ?: BatchGetOrder::class.java.getDeclaredConstructor(java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.Float::class.java, java.lang.Float::class.java,
              java.lang.Float::class.java, java.lang.String::class.java, java.lang.Float::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.Integer::class.java, MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
    // Parameters whose mask bit is still set arrive as null and are replaced by their declared
    // defaults inside that constructor. The trailing null fills the DefaultConstructorMarker slot.
    return constructorRef.newInstance(
        batchOrderString, 
        deliveryPartnerId, 
        deliveryType, 
        categoryId, 
        from, 
        noContactDelivery, 
        paymentMethod, 
        deliveryTip, 
        peakCharges, 
        deliveryCharge, 
        totalAmount, 
        walletStatus, 
        walletAmount, 
        deliveryInstructions, 
        pickupLocationId, 
        pickupLocationName, 
        pickupLocationAddress, 
        pickupMobileNumber, 
        pickupLocationLatitude, 
        pickupLocationLongitude, 
        date, 
        time, 
        acceptedTime, 
        status, 
        orders, 
        mask0,
        null)
    }
  }

  /**
   * Writes all 25 keys in the same order as options, through the same delegates fromJson uses, so
   * a null property is handed to its delegate rather than being skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: BatchGetOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_order_string")
    this.nullableStringAdapter.toJson(writer, value_.batchOrderString)

    writer.name("delivery_partner_id")
    this.nullableStringAdapter.toJson(writer, value_.deliveryPartnerId)

    writer.name("delivery_type")
    this.nullableStringAdapter.toJson(writer, value_.deliveryType)

    writer.name("category_id")
    this.nullableStringAdapter.toJson(writer, value_.categoryId)

    writer.name("from")
    // The property is froms but the key written is from, mirroring index 4 on the read side.
    this.nullableStringAdapter.toJson(writer, value_.froms)

    writer.name("no_contact_delivery")
    this.nullableStringAdapter.toJson(writer, value_.noContactDelivery)

    writer.name("payment_method")
    this.nullableStringAdapter.toJson(writer, value_.paymentMethod)

    writer.name("delivery_tip")
    this.nullableStringAdapter.toJson(writer, value_.deliveryTip)

    writer.name("peak_charges")
    this.nullableFloatAdapter.toJson(writer, value_.peakCharges)

    writer.name("delivery_charge")
    this.nullableFloatAdapter.toJson(writer, value_.deliveryCharge)

    writer.name("total_amount")
    this.nullableFloatAdapter.toJson(writer, value_.totalAmount)

    writer.name("wallet_status")
    this.nullableStringAdapter.toJson(writer, value_.walletStatus)

    writer.name("wallet_amount")
    this.nullableFloatAdapter.toJson(writer, value_.walletAmount)

    writer.name("delivery_instructions")
    this.nullableStringAdapter.toJson(writer, value_.deliveryInstructions)

    writer.name("pickup_location_id")
    this.nullableStringAdapter.toJson(writer, value_.pickupLocationId)

    writer.name("pickup_location_name")
    this.nullableStringAdapter.toJson(writer, value_.pickupLocationName)

    writer.name("pickup_location_address")
    this.nullableStringAdapter.toJson(writer, value_.pickupLocationAddress)

    writer.name("pickup_mobile_number")
    this.nullableStringAdapter.toJson(writer, value_.pickupMobileNumber)

    writer.name("pickup_location_latitude")
    this.nullableStringAdapter.toJson(writer, value_.pickupLocationLatitude)

    writer.name("pickup_location_longitude")
    this.nullableStringAdapter.toJson(writer, value_.pickupLocationLongitude)

    writer.name("date")
    this.nullableStringAdapter.toJson(writer, value_.date)

    writer.name("time")
    this.nullableStringAdapter.toJson(writer, value_.time)

    writer.name("accepted_time")
    this.nullableStringAdapter.toJson(writer, value_.acceptedTime)

    writer.name("status")
    this.nullableIntAdapter.toJson(writer, value_.status)

    writer.name("orders")
    this.nullableListOfOrdersAdapter.toJson(writer, value_.orders)

    writer.endObject()
  }
}
