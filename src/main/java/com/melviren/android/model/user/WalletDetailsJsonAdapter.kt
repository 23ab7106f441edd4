/*
 * Converts between JSON objects and WalletDetails values with Moshi. fromJson reads each known key
 * through a per-type delegate adapter and records the keys it saw in a bit mask. It then builds
 * the object with the plain constructor when every key was seen, or else with a cached reflective
 * constructor that fills the absent ones with WalletDetails' defaults. toJson writes the same
 * three keys back in a fixed order.
 */
package com.melviren.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletDetails>() {
  /**
   * selectName returns the index in this list, so the order fixes the when branches below; the
   * JSON key GTS fills walletArrayList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "GTS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableListOfWalletAdapter: JsonAdapter<List<Wallet>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Wallet::class.java), emptySet(),
      "walletArrayList")

  @Volatile
  private var constructorRef: Constructor<WalletDetails>? = null

  override fun toString(): String {
    val s = StringBuilder(35).append("GeneratedJsonAdapter(").append("WalletDetails").append(')')
        .toString()
    return s
  }

  override fun fromJson(reader: JsonReader): WalletDetails {
    reader.beginObject()
    var message: String? = null
    var status: Boolean? = null
    var walletArrayList: List<Wallet>? = null
    // All bits start set, and each key that is read clears its own bit. This holds even for a JSON
    // null, so an explicit null replaces a default while a missing key does not.
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
        }
        2 -> {
          walletArrayList = nullableListOfWalletAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to ~0x7 only when all three keys were read; input holding only message leaves -2
    // (~0x1), so the else branch runs.
    if (_mask == 0x7.inv()) {
      return WalletDetails(
          message = message,
          status = status,
          walletArrayList = walletArrayList
      )
    } else {
      // Kotlin's default-argument constructor takes the values, the mask and a marker, and uses
      // the default for each bit still set.
      val localConstructor: Constructor<WalletDetails> = this.constructorRef ?:
          WalletDetails::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          message,
          status,
          walletArrayList,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalletDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("GTS")
    nullableListOfWalletAdapter.toJson(writer, value_.walletArrayList)
    writer.endObject()
  }
}
