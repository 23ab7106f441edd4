/*
 * Converts GetAPIKey to and from JSON with Moshi, mapping the JSON key "GTS" onto the contentList
 * property and handing the nested value to the APIKey adapter that the Moshi instance supplies.
 * fromJson skips other keys; toJson always writes "GTS", including a null value.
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
public class GetAPIKeyJsonAdapter(moshi: Moshi) : JsonAdapter<GetAPIKey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GTS")

  /**
   * "contentList" names the property only for Moshi's lookup error messages; the JSON key stays
   * "GTS".
   */
  private val nullableAPIKeyAdapter: JsonAdapter<APIKey?> = moshi.adapter(APIKey::class.java,
      emptySet(), "contentList")

  @Volatile
  private var constructorRef: Constructor<GetAPIKey>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetAPIKey)"

  override fun fromJson(reader: JsonReader): GetAPIKey {
    var contentList: APIKey? = null
    // Bit 0 tracks contentList: reading "GTS" clears it, turning -1 into -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentList = nullableAPIKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "GTS" leaves the mask at -1, so the reflective constructor, cached after its first
    // lookup, applies contentList's default of null.
    return if (mask0 == -2) {
      GetAPIKey(contentList)
    } else {
      val localConstructor = constructorRef ?:
          GetAPIKey::class.java.getDeclaredConstructor(APIKey::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(contentList, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetAPIKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GTS")
    nullableAPIKeyAdapter.toJson(writer, value_.contentList)
    writer.endObject()
  }
}
