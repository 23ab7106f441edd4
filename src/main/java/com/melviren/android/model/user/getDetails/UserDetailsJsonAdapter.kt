/*
 * Converts UserDetails to and from a JSON object holding status, message and a nested user under
 * the key GTS, and hands the nested object to Moshi's adapter for User. Parsing clears one mask
 * bit per key found. When any key is missing, it uses a defaults constructor found by reflection
 * and cached in a volatile field.
 */
package com.melviren.android.model.user.getDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDetails>() {
  /**
   * Index 2 is GTS, which fills the user property. It is the only key that differs from its
   * property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "user")

  @Volatile
  private var constructorRef: Constructor<UserDetails>? = null

  override fun fromJson(reader: JsonReader): UserDetails {
    var mask0 = -1
    reader.beginObject()
    var status: Boolean? = null
    var message: String? = null
    var user: User? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          user = nullableUserAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so this direct path needs all three keys.
    // For example, with only status and GTS present, mask0 is 0xfffffffa and message takes
    // whatever default UserDetails declares.
    if (mask0 == 0xfffffff8.toInt()) {
      return UserDetails(
          status = status,
          message = message,
          user = user
      )
    }
    // Reads the cached field once into a local, so the null check and the call use the same
    // reference.
    val localConstructor = constructorRef ?: run {
      val newConstructor =
          UserDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,String::class.java,
          User::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = newConstructor
      newConstructor
    }

    // Call the synthetic constructor with positional arguments and the constructor marker.
    return localConstructor.newInstance(status, message, user, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: UserDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    // The user property is written back under GTS, so a parsed object round-trips with the same
    // key.
    writer.name("GTS")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  /**
   * A capacity of 33 is the exact length of GeneratedJsonAdapter(UserDetails).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserDetails").append(')')
    }
}
