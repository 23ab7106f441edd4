/*
 * Converts UserDetailsInput to and from a JSON object with Moshi. fromJson stores each recognised
 * value in a local and clears that key's bit in a mask. It then builds the result through the
 * plain constructor, or through a reflective defaults constructor that takes the mask when some
 * keys were missing. That constructor is cached in a volatile field shared across calls.
 */
package com.melviren.android.model.user.getDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDetailsInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDetailsInput>() {
  /**
   * The key order fixes the indices that selectName returns, from 0 for user_id to 10 for
   * referral, and each index matches both a branch below and a bit in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "first_name",
      "last_name", "mobile_number", "user_alternate_number", "email", "fcm", "user_latitude",
      "user_longitude", "redeem_point", "referral")

  /**
   * One nullable String adapter serves all eleven fields, so a JSON null reads as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Set by the first call that needs defaults. Concurrent first calls may each look it up, and
   * each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserDetailsInput>? = null

  override fun fromJson(reader: JsonReader): UserDetailsInput {
    // All bits start set. A bit still set at the end means that parameter was absent and takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    var userId: String? = null
    var name: String? = null
    var last_name: String? = null
    var mobile_number: String? = null
    var user_alternate_number: String? = null
    var email: String? = null
    var token: String? = null
    var user_latitude: String? = null
    var user_longitude: String? = null
    var redeem_point: String? = null
    var referral: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null. A repeated key overwrites the
          // local with the later value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          last_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobile_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          user_alternate_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          user_latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          user_longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          redeem_point = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          referral = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // Matches only when all eleven low bits were cleared, meaning every key appeared. For example,
    // if only user_id and email came in, bits 0 and 5 are cleared, mask0 is 0xffffffde, and the
    // code falls through to the defaults constructor.
    if (mask0 == 0xfffff800.toInt()) {
      return UserDetailsInput(
          userId = userId,
          name = name,
          last_name = last_name,
          mobile_number = mobile_number,
          user_alternate_number = user_alternate_number,
          email = email,
          token = token,
          user_latitude = user_latitude,
          user_longitude = user_longitude,
          redeem_point = redeem_point,
          referral = referral
      )
    }
    // The defaults constructor takes the eleven values, the mask as an Int and a marker passed as
    // null. Each set bit makes it use the declared default, here null, for that parameter.
    val constructorRef = this.constructorRef ?: run {
      val newConstructor =
          UserDetailsInput::class.java.getDeclaredConstructor(String::class.java,String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

      this.constructorRef = newConstructor
      newConstructor
    }

    // Call the synthetic constructor with positional arguments and the constructor marker.
    return constructorRef.newInstance(userId, name, last_name, mobile_number, user_alternate_number, email, token,
        user_latitude, user_longitude, redeem_point, referral, mask0, null)
  }

  /**
   * Calls name for all eleven keys in the same order as options. For a null value, whether the key
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UserDetailsInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.last_name)
    writer.name("mobile_number")
    nullableStringAdapter.toJson(writer, value_.mobile_number)
    writer.name("user_alternate_number")
    nullableStringAdapter.toJson(writer, value_.user_alternate_number)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("fcm")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("user_latitude")
    nullableStringAdapter.toJson(writer, value_.user_latitude)
    writer.name("user_longitude")
    nullableStringAdapter.toJson(writer, value_.user_longitude)
    writer.name("redeem_point")
    nullableStringAdapter.toJson(writer, value_.redeem_point)
    writer.name("referral")
    nullableStringAdapter.toJson(writer, value_.referral)
    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact length of GeneratedJsonAdapter(UserDetailsInput).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserDetailsInput").append(')')
    }
}
