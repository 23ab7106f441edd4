/*
 * Converts PaytmCheckSumInput to and from a JSON object keyed by MID, MKEY and the other
 * upper-case names. Reading fills nine local strings and clears one bit of an integer mask for
 * each key it meets. When the object ends, the mask decides between the plain constructor and a
 * reflective one that lets absent fields keep their defaults. Writing emits all nine names in a
 * fixed order through one shared string adapter.
 */
package com.melviren.android.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaytmCheckSumInputJsonAdapter(moshi: Moshi) : JsonAdapter<PaytmCheckSumInput>() {
  /**
   * selectName returns positions in this list, and the when branches below match on them, so
   * reordering these names means changing those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MID", "MKEY", "ORDER_ID",
      "CHANNEL_ID", "WEBSITE", "INDUSTRY_TYPE_ID", "CUST_ID", "TXN_AMOUNT", "CALLBACK_URL")

  /**
   * A single adapter serves all nine fields because every property has the same nullable String
   * type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mID")

  @Volatile
  private var constructorRef: Constructor<PaytmCheckSumInput>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PaytmCheckSumInput)"

  override fun fromJson(reader: JsonReader): PaytmCheckSumInput {
    var mID: String? = null
    var mKEY: String? = null
    var oRDER_ID: String? = null
    var cHANNEL_ID: String? = null
    var wEBSITE: String? = null
    var iNDUSTRY_TYPE_ID: String? = null
    var cUST_ID: String? = null
    var tXN_AMOUNT: String? = null
    var cALLBACK_URL: String? = null
    // Starts with all bits set, and bit i is cleared when the key at index i is read. For example,
    // with only MID and ORDER_ID present, bits 0 and 2 are cleared, giving 0xFFFFFFFA.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          mKEY = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          oRDER_ID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cHANNEL_ID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          wEBSITE = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          iNDUSTRY_TYPE_ID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          cUST_ID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          tXN_AMOUNT = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          cALLBACK_URL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality here means all nine low bits were cleared, so every key was present and no default
    // is needed.
    return if (mask0 == 0xfffffe00.toInt()) {
      PaytmCheckSumInput(
          mID = mID,
          mKEY = mKEY,
          oRDER_ID = oRDER_ID,
          cHANNEL_ID = cHANNEL_ID,
          wEBSITE = wEBSITE,
          iNDUSTRY_TYPE_ID = iNDUSTRY_TYPE_ID,
          cUST_ID = cUST_ID,
          tXN_AMOUNT = tXN_AMOUNT,
          cALLBACK_URL = cALLBACK_URL
      )
    } else {
      // Kotlin's default-arguments constructor takes the nine values, the mask and a marker type.
      // Each set bit makes it substitute that parameter's declared default (null) for the value
      // passed.
      val localConstructor: Constructor<PaytmCheckSumInput> = this.constructorRef ?:
          PaytmCheckSumInput::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(mID, mKEY, oRDER_ID,
          cHANNEL_ID, wEBSITE, iNDUSTRY_TYPE_ID, cUST_ID, tXN_AMOUNT, cALLBACK_URL,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaytmCheckSumInput?) {
    // This adapter refuses a null object outright. Callers that need a null wrap the adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names go out in this fixed order regardless of which keys or what order the input had when
    // it was read.
    writer.name("MID")
    nullableStringAdapter.toJson(writer, value_.mID)
    writer.name("MKEY")
    nullableStringAdapter.toJson(writer, value_.mKEY)
    writer.name("ORDER_ID")
    nullableStringAdapter.toJson(writer, value_.oRDER_ID)
    writer.name("CHANNEL_ID")
    nullableStringAdapter.toJson(writer, value_.cHANNEL_ID)
    writer.name("WEBSITE")
    nullableStringAdapter.toJson(writer, value_.wEBSITE)
    writer.name("INDUSTRY_TYPE_ID")
    nullableStringAdapter.toJson(writer, value_.iNDUSTRY_TYPE_ID)
    writer.name("CUST_ID")
    nullableStringAdapter.toJson(writer, value_.cUST_ID)
    writer.name("TXN_AMOUNT")
    nullableStringAdapter.toJson(writer, value_.tXN_AMOUNT)
    writer.name("CALLBACK_URL")
    nullableStringAdapter.toJson(writer, value_.cALLBACK_URL)
    writer.endObject()
  }
}
