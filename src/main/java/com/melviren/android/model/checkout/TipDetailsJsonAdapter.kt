/*
 * Converts TipDetails to and from a JSON object whose keys message, GTS and status fill message,
 * tipsArrayList and status. fromJson reads each known key with a nullable adapter, skips unknown
 * keys and tracks the keys it saw in mask0. It then builds the object either directly or through a
 * cached default-argument constructor that takes the mask. toJson writes the three keys in a fixed
 * order.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TipDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message",
      "GTS", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Because the type is the parameterized List<CartTips>, Moshi decodes each array element with
   * the adapter it resolves for CartTips.
   */
  private val nullableListOfCartTipsAdapter: JsonAdapter<List<CartTips>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartTips::class.java),
      emptySet(), "tipsArrayList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<TipDetails>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(TipDetails)"
  }

  override fun fromJson(reader: JsonReader): TipDetails {
    var message: String? = null
    var tipsArrayList: List<CartTips>? = null
    var status: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // tipsArrayList
          tipsArrayList = nullableListOfCartTipsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // status
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters are present
      TipDetails(
          message = message,
          tipsArrayList = tipsArrayList,
          status = status
      )
    } else {
      // The lookup uses the raw List class because generic types are erased at runtime. The
      // trailing Int and marker parameters receive the mask and the null placeholder passed below.
      val localConstructor: Constructor<TipDetails> = this.constructorRef ?:
          TipDetails::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          message,
          tipsArrayList,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here. Whether null fields appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TipDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("GTS")
    nullableListOfCartTipsAdapter.toJson(writer, value_.tipsArrayList)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
