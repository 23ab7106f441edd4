/*
 * Converts SplashBannerDetails to and from JSON with Moshi. fromJson matches each key by its index
 * in options and passes the value to a child adapter. It clears one mask bit per key seen, and the
 * mask then chooses between the plain constructor and a cached reflective one that fills absent
 * fields with defaults. toJson writes GTS, then status, through the same child adapters.
 */
package com.melviren.android.model.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SplashBannerDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SplashBannerDetails>() {
  /**
   * Index order matters: selectName returns 0 for GTS and 1 for status, matching the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

  private val nullableListOfSplashAdapter: JsonAdapter<List<Splash>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Splash::class.java), emptySet(),
      "splash")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<SplashBannerDetails>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SplashBannerDetails").append(')') }

  override fun fromJson(reader: JsonReader): SplashBannerDetails {
    var splash: List<Splash>? = null
    var status: Boolean? = null
    // All bits start set; bit 0 clears when GTS is read and bit 1 clears when status is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          splash = nullableListOfSplashAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value is -1 with its low two bits cleared, so it matches only when both keys appeared; a
    // payload with only status leaves mask0 as 0xFFFFFFFE and takes the reflective path.
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SplashBannerDetails(
          splash = splash,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SplashBannerDetails> = this.constructorRef ?:
          SplashBannerDetails::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          splash,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SplashBannerDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GTS")
    nullableListOfSplashAdapter.toJson(writer, value_.splash)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
