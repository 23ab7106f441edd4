/*
 * Maps JSON objects to Wallet values and back with Moshi. fromJson walks the object once and
 * stores each recognised key in a local, clearing one mask bit per key. When all ten keys were
 * present it calls the Wallet constructor directly; otherwise it passes the mask to a reflectively
 * found default-argument constructor, which keeps Wallet's defaults for the keys that never
 * appeared. toJson emits all ten keys in the same order as options. The two methods share no state
 * apart from the cached constructor.
 */
package com.melviren.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wallet>() {
  /**
   * The index of each name is the branch number in fromJson's when, so reordering or inserting a
   * name means renumbering the branches and mask bits; commend and comment are separate keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "order_string",
      "id", "amount", "commend", "type", "type_content", "comment", "date", "time")

  /**
   * One delegate serves all eight String fields; amount and type use the Float and Int delegates
   * below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "order_id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Wallet>? = null

  override fun toString(): String {
    val s = StringBuilder(28).append("GeneratedJsonAdapter(").append("Wallet").append(')').toString()
    return s
  }

  override fun fromJson(reader: JsonReader): Wallet {
    reader.beginObject()
    var order_id: String? = null
    var order_string: String? = null
    var id: String? = null
    var amount: Float? = null
    var commend: String? = null
    var type: Int? = null
    var type_content: String? = null
    var comment: String? = null
    var date: String? = null
    var time: String? = null
    // Ten bits, 0x1 for order_id up to 0x200 for time, follow the options order; a read key clears
    // its bit even when the value is JSON null.
    var _mask = -1
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          order_id = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          order_string = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
        }
        3 -> {
          amount = nullableFloatAdapter.fromJson(reader)
          _mask = _mask and 0x8.inv()
        }
        4 -> {
          commend = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x10.inv()
        }
        5 -> {
          type = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0x20.inv()
        }
        6 -> {
          type_content = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x40.inv()
        }
        7 -> {
          comment = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x80.inv()
        }
        8 -> {
          date = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x100.inv()
        }
        9 -> {
          time = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x3ff covers all ten bits. Input holding only order_id and amount leaves ~0x9 (-10), so the
    // reflective path runs with eight bits still set.
    if (_mask == 0x3ff.inv()) {
      return Wallet(
          order_id = order_id,
          order_string = order_string,
          id = id,
          amount = amount,
          commend = commend,
          type = type,
          type_content = type_content,
          comment = comment,
          date = date,
          time = time
      )
    } else {
      // The parameter types must match Wallet's properties in order, then the Int mask and the
      // marker; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<Wallet> = this.constructorRef ?:
          Wallet::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Float::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot.
      return localConstructor.newInstance(
          order_id,
          order_string,
          id,
          amount,
          commend,
          type,
          type_content,
          comment,
          date,
          time,
          _mask,
          null
      )
    }
  }

  /**
   * Writes every key even when its value is null; whether nulls appear in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Wallet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.order_id)
    writer.name("order_string")
    nullableStringAdapter.toJson(writer, value_.order_string)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    nullableFloatAdapter.toJson(writer, value_.amount)
    writer.name("commend")
    nullableStringAdapter.toJson(writer, value_.commend)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("type_content")
    nullableStringAdapter.toJson(writer, value_.type_content)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
