/*
 * Converts Splash to and from JSON with Moshi. fromJson walks the object, maps each known key to
 * its field through two shared child adapters, skips unknown keys, and clears one mask bit per key
 * seen. When all five keys appeared it calls the constructor directly; otherwise it uses a cached
 * reflective constructor so the missing fields get their defaults. toJson writes all five keys in
 * a fixed order.
 */
package com.melviren.android.model.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SplashJsonAdapter(moshi: Moshi) : JsonAdapter<Splash>() {
  /**
   * selectName returns the position in this list, 0 through 4, so the order must match the when
   * branches and the mask bits 1, 2, 4, 8 and 16.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("splash_banner_id",
      "splash_banner_title", "splash_banner_image", "splash_banner_content",
      "splash_banner_status")

  /**
   * One Int adapter serves both splash_banner_id and splash_banner_status.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "splash_banner_id")

  /**
   * Reused for title, image and content.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "splash_banner_title")

  @Volatile
  private var constructorRef: Constructor<Splash>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Splash").append(')') }

  override fun fromJson(reader: JsonReader): Splash {
    var splash_banner_id: Int? = null
    var splash_banner_title: String? = null
    var splash_banner_image: String? = null
    var splash_banner_content: String? = null
    var splash_banner_status: Int? = null
    // Starts as all ones; key index i clears bit i, so the low five bits record which keys were
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          splash_banner_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          splash_banner_title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          splash_banner_image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          splash_banner_content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          splash_banner_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 is -1 with the low five bits cleared, so the direct path needs all five keys; for
    // example, a payload without splash_banner_image leaves bit 2 set, making mask0 0xFFFFFFE4,
    // and the reflective path runs.
    return if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Splash(
          splash_banner_id = splash_banner_id,
          splash_banner_title = splash_banner_title,
          splash_banner_image = splash_banner_image,
          splash_banner_content = splash_banner_content,
          splash_banner_status = splash_banner_status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Splash> = this.constructorRef ?:
          Splash::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits in mask0 tell the defaults constructor which parameters to replace with their
      // null defaults; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          splash_banner_id,
          splash_banner_title,
          splash_banner_image,
          splash_banner_content,
          splash_banner_status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Splash?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("splash_banner_id")
    nullableIntAdapter.toJson(writer, value_.splash_banner_id)
    writer.name("splash_banner_title")
    nullableStringAdapter.toJson(writer, value_.splash_banner_title)
    writer.name("splash_banner_image")
    nullableStringAdapter.toJson(writer, value_.splash_banner_image)
    writer.name("splash_banner_content")
    nullableStringAdapter.toJson(writer, value_.splash_banner_content)
    writer.name("splash_banner_status")
    nullableIntAdapter.toJson(writer, value_.splash_banner_status)
    writer.endObject()
  }
}
