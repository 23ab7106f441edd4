/*
 * Converts News to and from JSON through Moshi, handling all ten fields the same way. fromJson
 * walks the object, maps each known key by its index in options to a local, and clears that
 * index's bit in a mask; it skips unknown keys along with their values. A complete set of keys
 * builds News directly. Any gap goes through the synthetic defaults constructor, which is looked
 * up once by reflection and cached, so missing fields take their defaults. toJson writes every
 * field, null or not, under the key equal to its property name.
 */
package com.melviren.android.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
  /**
   * Key order here fixes the index selectName returns and the bit each field clears, so adding or
   * moving a key needs the when branches and masks kept in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "url",
      "image", "orderid", "categoryid", "status", "type", "dateTime")

  /**
   * One nullable string adapter is shared by all ten fields, since each is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race between first calls
   * only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<News>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(News)"
  }

  override fun fromJson(reader: JsonReader): News {
    var constructorRef = constructorRef
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var url: String? = null
    var image: String? = null
    var orderid: String? = null
    var categoryid: String? = null
    var status: String? = null
    var type: String? = null
    var dateTime: String? = null
    // The ten low bits track the ten keys: bit n stays set until the key at index n is read, even
    // if its value is JSON null.
    var localMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0001.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0002.inv()
        }
        2 -> {
          body = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0004.inv()
        }
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0008.inv()
        }
        4 -> {
          image = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0010.inv()
        }
        5 -> {
          orderid = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0020.inv()
        }
        6 -> {
          categoryid = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0040.inv()
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0080.inv()
        }
        8 -> {
          type = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0100.inv()
        }
        9 -> {
          dateTime = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0200.inv()
        }
      }
    }
    reader.endObject()
    // Every field was read, so no defaults are needed
    if (localMask == 0xffff_fc00.toInt()) {
      return News(
          id = id,
          title = title,
          body = body,
          url = url,
          image = image,
          orderid = orderid,
          categoryid = categoryid,
          status = status,
          type = type,
          dateTime = dateTime
      )
    }
    if (constructorRef == null) {
      constructorRef =
          News::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // The mask tells the synthetic constructor which parameters to replace with defaults, and the
    // final null fills the marker slot.
    return constructorRef.newInstance(id, title, body, url, image, orderid, categoryid, status,
        type, dateTime, localMask, null)
  }

  override fun toJson(writer: JsonWriter, value_: News?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("orderid")
    nullableStringAdapter.toJson(writer, value_.orderid)
    writer.name("categoryid")
    nullableStringAdapter.toJson(writer, value_.categoryid)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("dateTime")
    nullableStringAdapter.toJson(writer, value_.dateTime)

    writer.endObject()
  }
}
