/*
 * Converts OrderCheckDetails to and from a JSON object with Moshi, mapping each of its 23
 * properties to a JSON key, such as user_latitude for latitude. The constructor gets one nullable
 * adapter per value type from the Moshi instance, and each adapter is shared by every property of
 * that type in both directions. fromJson reads keys in any order and records which ones were seen
 * in a bitmask. It then calls either the primary constructor or, when some keys were absent, a
 * defaults constructor that is found by reflection and cached after first use. toJson writes every
 * property back in one fixed order.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "KotlinArgPassedToJavaVarargs",
  "SpellCheckingInspection",
  "SpellCheckingInspection",
  "RedundantVisibilityModifier",
  "DEPRECATION",
  "LocalVariableName",
  "PropertyName",
  "ObjectPropertyName"
)
public class OrderCheckDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCheckDetails>() {
  /**
   * The position of each key fixes the index selectName returns, which picks both the when branch
   * and the mask bit in fromJson. Inserting or reordering a key therefore means renumbering the
   * branches, the masks and the all-present constant together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_latitude",
      "user_longitude", "select_offer", "product_total", "addon_total", "beverage_total",
      "wallet_status", "wallet_amount", "order_total", "coupon_id", "coupon_discount",
      "delivery_charge", "packing_charge", "tax_amount", "tip_amount", "peak_charge",
      "surge_charge", "delivery_type", "user_id", "address_id", "shop_id", "products", "combos")
  /**
   * There is one adapter per value type, reused for every property of that type; each is assigned
   * exactly once in init.
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableFloatAdapter: JsonAdapter<Float?>

  private val nullableListOfProductsAdapter: JsonAdapter<List<Products>?>

  private val nullableListOfCombosAdapter: JsonAdapter<List<Combos>?>

  @Volatile
  private var constructorRef: Constructor<OrderCheckDetails>? = null

  /**
   * The builder capacity 39 is the exact length of the result: 21 characters for
   * GeneratedJsonAdapter( plus 17 for OrderCheckDetails plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OrderCheckDetails").append(')')
  }

  init {
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "latitude")
    // The boxed Int and Float classes (javaObjectType) are requested so the adapters accept and
    // return null instead of primitives.
    nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "select_offer")
    nullableFloatAdapter = moshi.adapter(Float::class.javaObjectType, emptySet(), "product_total")
    // Types.newParameterizedType builds the List<Products> type, so Moshi resolves a list adapter
    // that reads and writes each element with the adapter for Products.
    nullableListOfProductsAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Products::class.java), emptySet(), "products")
    nullableListOfCombosAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java, Combos::class.java),
        emptySet(), "combos")
  }

  public override fun fromJson(reader: JsonReader): OrderCheckDetails {
    var latitude: String? = null
    var longitude: String? = null
    var select_offer: Int? = null
    var product_total: Float? = null
    var addon_total: Float? = null
    var beverage_total: Float? = null
    var wallet_status: Int? = null
    var wallet_amount: Float? = null
    var order_total: Float? = null
    var coupon_id: Int? = null
    var coupon_discount: Float? = null
    var delivery_charge: Float? = null
    var packing_charge: Float? = null
    var tax_amount: Float? = null
    var tip_amount: Float? = null
    var peak_charge: Float? = null
    var surge_charge: Float? = null
    var delivery_type: Int? = null
    var user_id: Int? = null
    var address_id: Int? = null
    var shop_id: Int? = null
    var products: List<Products>? = null
    var combos: List<Combos>? = null
    // Every bit starts set, and reading key i clears bit i, so any bit still set among the low 23
    // marks a property absent from the JSON. A key present with a JSON null still clears its bit
    // and passes null explicitly instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          select_offer = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          product_total = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          addon_total = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          beverage_total = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          wallet_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          wallet_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          order_total = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          coupon_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          coupon_discount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          delivery_charge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          packing_charge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          tax_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          tip_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          peak_charge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          surge_charge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          delivery_type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          user_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          address_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          shop_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          products = nullableListOfProductsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          combos = nullableListOfCombosAdapter.fromJson(reader)
          // Index 22 clears bit 22, the highest of the 23 bits used; 0xffbfffff is -1 with only
          // that bit cleared.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the reader
          // stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff800000 is -1 with the low 23 bits cleared, which happens only when every key appeared at
    // least once. For example, input holding only user_id leaves mask0 at 0xfffbffff, with just
    // bit 18 cleared, so the else branch runs.
    if (mask0 == 0xff800000.toInt()) {
      // Every field was present, so the primary constructor can be called directly
      return OrderCheckDetails(
        latitude = latitude,
        longitude = longitude,
        select_offer = select_offer,
        product_total = product_total,
        addon_total = addon_total,
        beverage_total = beverage_total,
        wallet_status = wallet_status,
        wallet_amount = wallet_amount,
        order_total = order_total,
        coupon_id = coupon_id,
        coupon_discount = coupon_discount,
        delivery_charge = delivery_charge,
        packing_charge = packing_charge,
        tax_amount = tax_amount,
        tip_amount = tip_amount,
        peak_charge = peak_charge,
        surge_charge = surge_charge,
        delivery_type = delivery_type,
        user_id = user_id,
        address_id = address_id,
        shop_id = shop_id,
        products = products,
        combos = combos
      )
    } else {
      // The defaults constructor takes the 23 properties, then the Int mask whose set bits select
      // which parameters get their declared defaults, then a marker parameter. List::class.java is
      // the erased type of both list parameters.
      val localConstructor: Constructor<OrderCheckDetails>? = this.constructorRef ?:
          OrderCheckDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments whose mask bit is set are replaced by their defaults, so the null placeholders
      // in those positions never reach the object; the trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
          latitude,
          longitude,
          select_offer,
          product_total,
          addon_total,
          beverage_total,
          wallet_status,
          wallet_amount,
          order_total,
          coupon_id,
          coupon_discount,
          delivery_charge,
          packing_charge,
          tax_amount,
          tip_amount,
          peak_charge,
          surge_charge,
          delivery_type,
          user_id,
          address_id,
          shop_id,
          products,
          combos,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws because this adapter writes only objects; nullSafe() returns a wrapper
   * that writes a JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderCheckDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 23 keys in options order, with latitude and longitude under user_latitude and
    // user_longitude. Null property values are handed to the nullable adapters here rather than
    // having their key left out.
    writer.beginObject()
    writer.name("user_latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("user_longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("select_offer")
    nullableIntAdapter.toJson(writer, value_.select_offer)
    writer.name("product_total")
    nullableFloatAdapter.toJson(writer, value_.product_total)
    writer.name("addon_total")
    nullableFloatAdapter.toJson(writer, value_.addon_total)
    writer.name("beverage_total")
    nullableFloatAdapter.toJson(writer, value_.beverage_total)
    writer.name("wallet_status")
    nullableIntAdapter.toJson(writer, value_.wallet_status)
    writer.name("wallet_amount")
    nullableFloatAdapter.toJson(writer, value_.wallet_amount)
    writer.name("order_total")
    nullableFloatAdapter.toJson(writer, value_.order_total)
    writer.name("coupon_id")
    nullableIntAdapter.toJson(writer, value_.coupon_id)
    writer.name("coupon_discount")
    nullableFloatAdapter.toJson(writer, value_.coupon_discount)
    writer.name("delivery_charge")
    nullableFloatAdapter.toJson(writer, value_.delivery_charge)
    writer.name("packing_charge")
    nullableFloatAdapter.toJson(writer, value_.packing_charge)
    writer.name("tax_amount")
    nullableFloatAdapter.toJson(writer, value_.tax_amount)
    writer.name("tip_amount")
    nullableFloatAdapter.toJson(writer, value_.tip_amount)
    writer.name("peak_charge")
    nullableFloatAdapter.toJson(writer, value_.peak_charge)
    writer.name("surge_charge")
    nullableFloatAdapter.toJson(writer, value_.surge_charge)
    writer.name("delivery_type")
    nullableIntAdapter.toJson(writer, value_.delivery_type)
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.user_id)
    writer.name("address_id")
    nullableIntAdapter.toJson(writer, value_.address_id)
    writer.name("shop_id")
    nullableIntAdapter.toJson(writer, value_.shop_id)
    writer.name("products")
    nullableListOfProductsAdapter.toJson(writer, value_.products)
    writer.name("combos")
    nullableListOfCombosAdapter.toJson(writer, value_.combos)
    writer.endObject()
  }
}
