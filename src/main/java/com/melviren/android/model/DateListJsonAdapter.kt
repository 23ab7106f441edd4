/*
 * Converts DateList to and from JSON with Moshi: fromJson reads "date" through a nullable String
 * adapter, skips any other key and tracks in a bit mask which parameters it saw; toJson always
 * writes "date", as null when the field is null.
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
public class DateListJsonAdapter(moshi: Moshi) : JsonAdapter<DateList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  @Volatile
  private var constructorRef: Constructor<DateList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DateList)"

  override fun fromJson(reader: JsonReader): DateList {
    var date: String? = null
    // -1 has all bits set, and each set bit marks a parameter left to its Kotlin default; reading
    // "date" clears bit 0, leaving -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means every parameter was read, so the plain constructor is enough; otherwise the mask
    // goes to the defaults-aware constructor, looked up once by reflection and cached in
    // constructorRef.
    return if (mask0 == -2) {
      DateList(date)
    } else {
      val localConstructor = constructorRef ?:
          DateList::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(date, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DateList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
