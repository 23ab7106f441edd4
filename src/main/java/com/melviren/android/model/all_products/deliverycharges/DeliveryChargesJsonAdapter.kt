/*
 * Reads and writes DeliveryCharges as a JSON object through Moshi. fromJson walks the object key
 * by key and matches each name against the fixed options list. It decodes each value with one of
 * three shared nullable adapters and clears one bit of mask0 for every key it sees. When all
 * twelve keys arrive it calls the primary constructor directly; otherwise it calls the
 * default-filling constructor by reflection, caching it in constructorRef. toJson writes the same
 * twelve keys in the same order.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeliveryChargesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryCharges>() {
  /**
   * The position of each name here is what selectName returns, so this order must match the when
   * branches in fromJson and the bit positions in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
      "minimum_order", "tax", "wallet_amount", "peak_charge", "peak_commend", "surge_charge",
      "surge_commend", "packing_charge", "delivery_charge", "amount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * This one adapter serves all eight Float fields, not only min.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "min")

  @Volatile
  private var constructorRef: Constructor<DeliveryCharges>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeliveryCharges").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryCharges? {
    var status: Boolean? = null
    var message: String? = null
    var min: Float? = null
    var tax: Float? = null
    var wallet: Float? = null
    var peakCharge: Float? = null
    var peakCommend: String? = null
    var surgeCharge: Float? = null
    var surgeCommend: String? = null
    var packagingCharge: Float? = null
    var deliveryCharge: Float? = null
    var amount: Float? = null
    // Starts with every bit set; bit n is cleared when the key at options index n is read, so a
    // bit still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          // A key present with an explicit null still clears its bit, so null is passed through
          // rather than the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          min = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          tax = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          wallet = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          peakCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          peakCommend = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          surgeCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          surgeCommend = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          packagingCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          deliveryCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        -1 -> {
          // An index of -1 means the name is not in options; both the name and its value are
          // consumed so that extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means the low twelve bits are all cleared, that is, every key was present; for
    // example, JSON holding only status and amount gives -1 & ~0x1 & ~0x800 = 0xfffff7fe, so the
    // reflective branch runs instead.
    if (mask0 == 0xfffff000.toInt()) {
      return DeliveryCharges(
        status = status,
        message = message,
        min = min,
        tax = tax,
        wallet = wallet,
        peakCharge = peakCharge,
        peakCommend = peakCommend,
        surgeCharge = surgeCharge,
        surgeCommend = surgeCommend,
        packagingCharge = packagingCharge,
        deliveryCharge = deliveryCharge,
        amount = amount
      )
    } else {
      // Kotlin's default-argument constructor takes the twelve values, then the int mask, then a
      // marker; each set bit in the mask makes it use that parameter's default instead of the
      // passed value.
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<DeliveryCharges> =
          this.constructorRef ?: DeliveryCharges::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          String::class.java,
          Float::class.javaObjectType,
          String::class.java,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only keeps this constructor's
      // signature distinct and is never read.
      return localConstructor.newInstance(
          status,
          message,
          min,
          tax,
          wallet,
          peakCharge,
          peakCommend,
          surgeCharge,
          surgeCommend,
          packagingCharge,
          deliveryCharge,
          amount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryCharges?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written with the same spelling fromJson matches, so this output can be read
    // back by fromJson.
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("minimum_order")
    nullableFloatAdapter.toJson(writer, value_.min)
    writer.name("tax")
    nullableFloatAdapter.toJson(writer, value_.tax)
    writer.name("wallet_amount")
    nullableFloatAdapter.toJson(writer, value_.wallet)
    writer.name("peak_charge")
    nullableFloatAdapter.toJson(writer, value_.peakCharge)
    writer.name("peak_commend")
    nullableStringAdapter.toJson(writer, value_.peakCommend)
    writer.name("surge_charge")
    nullableFloatAdapter.toJson(writer, value_.surgeCharge)
    writer.name("surge_commend")
    nullableStringAdapter.toJson(writer, value_.surgeCommend)
    writer.name("packing_charge")
    nullableFloatAdapter.toJson(writer, value_.packagingCharge)
    writer.name("delivery_charge")
    nullableFloatAdapter.toJson(writer, value_.deliveryCharge)
    writer.name("amount")
    nullableFloatAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
