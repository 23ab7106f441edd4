/*
 * Converts DealBanner to and from JSON with Moshi, reading "shop_id" through a nullable Int
 * adapter and "banner" through a nullable String adapter. fromJson matches each key by its index
 * in options, skips unknown keys and tracks the parameters it saw in a bit mask that picks the
 * constructor. toJson writes both keys every time, including null values.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * NOTE: THIS FILE HAS BEEN AUTO GENERATED
 */
public class DealBannerJsonAdapter(moshi: Moshi) : JsonAdapter<DealBanner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "banner")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shop_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "banner")

  @Volatile
  private var constructorRef: Constructor<DealBanner>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DealBanner)"

  override fun fromJson(reader: JsonReader): DealBanner {
    var shopId: Int? = null
    var banner: String? = null
    // Bit 0 stands for shop_id and bit 1 for banner, and each is cleared when its key is read;
    // with both keys read, -1 becomes -4, and with only shop_id it becomes -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shopId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          banner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      DealBanner(shopId, banner)
    } else {
      // For a mask of -2, bit 1 stays set, so the cached defaults-aware constructor fills banner
      // with its default of null.
      val localConstructor = constructorRef ?:
          DealBanner::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(shopId, banner, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DealBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    nullableIntAdapter.toJson(writer, value_.shop_id)
    writer.name("banner")
    nullableStringAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }
}
