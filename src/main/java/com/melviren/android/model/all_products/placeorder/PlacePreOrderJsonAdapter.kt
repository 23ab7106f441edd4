/*
 * Converts PlacePreOrder objects to and from JSON objects for Moshi. When reading, each key is
 * matched against a fixed name list and its value is decoded with one of four shared nullable
 * adapters (Int, String, Float, or list of Products). Each key that is read also clears that
 * field's bit in a 24-bit mask. After the object closes, the mask decides whether the plain
 * constructor or a cached reflective default-argument constructor builds the result. Writing emits
 * every field under its snake_case key, in the same fixed order.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlacePreOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PlacePreOrder>() {
  /**
   * Key order here defines the index that selectName returns, so branch n in fromJson and mask bit
   * n both belong to the n-th name. Inserting or reordering a key shifts every later branch and
   * bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "cooking_instructions",
      "instructions", "delivery_date", "delivery_time", "no_contact_delivery", "payment_method",
      "from", "product_total", "wallet_status", "wallet_amount", "order_total", "coupon_id",
      "coupon_discount", "delivery_charge", "peak_charge", "surge_charge", "packing_charge",
      "tax_amount", "tip_amount", "delivery_type", "address_id", "shop_id", "products")

  /**
   * One Int adapter serves every integer field (user_id, no_contact_delivery, payment_method,
   * from, wallet_status, coupon_id, delivery_type, address_id, shop_id), for both reading and
   * writing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cooking_instructions")

  /**
   * Shared by every Float field, from product_total through tip_amount.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "productTotal")

  private val nullableListOfProductsAdapter: JsonAdapter<List<Products>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Products::class.java), emptySet(),
      "products")

  @Volatile
  private var constructorRef: Constructor<PlacePreOrder>? = null

  override fun toString(): String {
    return buildString(35) {
      append("GeneratedJsonAdapter(")
      append("PlacePreOrder")
      append(')')
    }
  }

  /**
   * Every local starts as null and mask0 as -1, with all 32 bits set. A key found in the input
   * stores its decoded value, which is null for a JSON null, and clears its own bit. A repeated
   * key overwrites the earlier value. Names not in options are skipped together with their values,
   * so unknown keys never fail the read.
   */
  override fun fromJson(reader: JsonReader): PlacePreOrder {
    var userId: Int? = null
    var cookingInstructions: String? = null
    var instructions: String? = null
    var deliveryDate: String? = null
    var deliveryTime: String? = null
    var noContactDelivery: Int? = null
    var paymentMethod: Int? = null
    var from: Int? = null
    var productTotal: Float? = null
    var walletStatus: Int? = null
    var walletAmount: Float? = null
    var orderTotal: Float? = null
    var couponId: Int? = null
    var couponDiscount: Float? = null
    var deliveryCharge: Float? = null
    var peakCharge: Float? = null
    var surgeCharge: Float? = null
    var packingCharge: Float? = null
    var taxAmount: Float? = null
    var tipAmount: Float? = null
    var deliveryType: Int? = null
    var addressId: Int? = null
    var shopId: Int? = null
    var products: List<Products>? = null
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
          userId = nullableIntAdapter.fromJson(reader)
          // Bit n marks field n: user_id is bit 0 (value 1), cooking_instructions is bit 1 (value
          // 2), and so on up to products at bit 23.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cookingInstructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          instructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          deliveryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          deliveryTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          noContactDelivery = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          paymentMethod = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          from = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          productTotal = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          walletStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          walletAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          orderTotal = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          couponId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          couponDiscount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          deliveryCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          peakCharge = nullableFloatAdapter.fromJson(reader)
          // From bit 15 on, the cleared mask is written as a negative literal. For example, -32769
          // equals 32768.inv(), the same pattern as the branches above.
          mask0 = mask0 and -32769
        }
        16 -> {
          surgeCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          packingCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and -131073
        }
        18 -> {
          taxAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and -262145
        }
        19 -> {
          tipAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and -524289
        }
        20 -> {
          deliveryType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -1048577
        }
        21 -> {
          addressId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -2097153
        }
        22 -> {
          shopId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -4194305
        }
        23 -> {
          products = nullableListOfProductsAdapter.fromJson(reader)
          mask0 = mask0 and -8388609
        }
      }
    }
    reader.endObject()
    // -16777216 is -1 with the low 24 bits cleared (0xFF000000), so it matches only when all 24
    // keys were present. Example: input lacking only shop_id leaves bit 22 set, giving mask0 =
    // -16777216 + 4194304 = -12582912, and the else branch runs.
    if (mask0 == -16777216) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PlacePreOrder(
          userId,
          cookingInstructions,
          instructions,
          deliveryDate,
          deliveryTime,
          noContactDelivery,
          paymentMethod,
          from,
          productTotal,
          walletStatus,
          walletAmount,
          orderTotal,
          couponId,
          couponDiscount,
          deliveryCharge,
          peakCharge,
          surgeCharge,
          packingCharge,
          taxAmount,
          tipAmount,
          deliveryType,
          addressId,
          shopId,
          products
      )
    } else {
      // When any key is missing, the Kotlin default-argument constructor is used. It takes the 24
      // values plus an Int mask and a marker argument, and applies the class's declared default to
      // every parameter whose mask bit is still set, ignoring the value passed in that slot.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PlacePreOrder> = this.constructorRef ?:
          PlacePreOrder::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Float::class.javaObjectType,
          Int::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Int::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The trailing null fills the marker slot that this constructor signature requires. Because
      // an explicit JSON null clears its bit, a field sent as null receives null here rather than
      // its default.
      return localConstructor.newInstance(
          userId,
          cookingInstructions,
          instructions,
          deliveryDate,
          deliveryTime,
          noContactDelivery,
          paymentMethod,
          from,
          productTotal,
          walletStatus,
          walletAmount,
          orderTotal,
          couponId,
          couponDiscount,
          deliveryCharge,
          peakCharge,
          surgeCharge,
          packingCharge,
          taxAmount,
          tipAmount,
          deliveryType,
          addressId,
          shopId,
          products,
          mask0,
          null
      )
    }
  }

  /**
   * Throws instead of writing null, so callers holding a possibly null PlacePreOrder must use
   * nullSafe(). Keys are written in the same order as options. For a null property, the nullable
   * adapter writes a JSON null, which Moshi's JsonWriter drops together with its name unless
   * serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: PlacePreOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("cooking_instructions")
    nullableStringAdapter.toJson(writer, value_.cooking_instructions)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("delivery_date")
    nullableStringAdapter.toJson(writer, value_.deliveryDate)
    writer.name("delivery_time")
    nullableStringAdapter.toJson(writer, value_.deliveryTime)
    writer.name("no_contact_delivery")
    nullableIntAdapter.toJson(writer, value_.noContactDelivery)
    writer.name("payment_method")
    nullableIntAdapter.toJson(writer, value_.paymentMethod)
    writer.name("from")
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("product_total")
    nullableFloatAdapter.toJson(writer, value_.productTotal)
    writer.name("wallet_status")
    nullableIntAdapter.toJson(writer, value_.wallet_status)
    writer.name("wallet_amount")
    nullableFloatAdapter.toJson(writer, value_.wallet_amount)
    writer.name("order_total")
    nullableFloatAdapter.toJson(writer, value_.orderTotal)
    writer.name("coupon_id")
    nullableIntAdapter.toJson(writer, value_.couponId)
    writer.name("coupon_discount")
    nullableFloatAdapter.toJson(writer, value_.couponDiscount)
    writer.name("delivery_charge")
    nullableFloatAdapter.toJson(writer, value_.deliveryCharge)
    writer.name("peak_charge")
    nullableFloatAdapter.toJson(writer, value_.peak_charge)
    writer.name("surge_charge")
    nullableFloatAdapter.toJson(writer, value_.surge_charge)
    writer.name("packing_charge")
    nullableFloatAdapter.toJson(writer, value_.packingCharge)
    writer.name("tax_amount")
    nullableFloatAdapter.toJson(writer, value_.taxAmount)
    writer.name("tip_amount")
    nullableFloatAdapter.toJson(writer, value_.tipAmount)
    writer.name("delivery_type")
    nullableIntAdapter.toJson(writer, value_.deliveryType)
    writer.name("address_id")
    nullableIntAdapter.toJson(writer, value_.addressId)
    writer.name("shop_id")
    nullableIntAdapter.toJson(writer, value_.shopId)
    writer.name("products")
    nullableListOfProductsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
