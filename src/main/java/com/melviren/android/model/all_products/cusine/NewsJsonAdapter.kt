/*
 * Converts between JSON objects and News values with Moshi, mapping the keys news_feeds_id,
 * news_feeds_body and news_feeds_image to id, tips and image. fromJson matches each key against a
 * prebuilt options table and reads every value through one shared nullable string adapter. It
 * records the keys it saw in a bit mask, which then picks either the plain constructor or a cached
 * reflective constructor that fills in defaults. toJson writes the same three keys in the same
 * order.
 */
package com.melviren.android.model.all_products.cusine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
    override fun toString(): String {
        // 26 is the exact length of the result, GeneratedJsonAdapter(News), counted as 20 + 1 + 4
        // + 1.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter").append("(").append("News").append(')')
        return sb.toString()
    }

    /**
     * selectName returns the index of the matching name in this list, so the branches 0, 1 and 2
     * in fromJson must stay in the same order as these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("news_feeds_id", "news_feeds_body", "news_feeds_image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The constructor is looked up on first use and then reused. Two threads may both do the
     * lookup, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<News>? = null

    override fun fromJson(reader: JsonReader): News {
        var id: String? = null
        var tips: String? = null
        var image: String? = null
        // Bits still set mark properties missing from the JSON, which take their defaults.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. A repeated known key overwrites
            // the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    tips = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // A key that is present with a JSON null still clears its bit, so null is passed instead
        // of the default. For example, if only news_feeds_id and news_feeds_image are seen, the
        // mask is -1 and ~1 and ~4 = ~5. That is not ~7, so tips takes its default.
        if (mask == 0x7.inv()) {
            return News(id, tips, image)
        }
        val localConstructor: Constructor<News> = this.constructorRef
            ?: News::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(id, tips, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: News?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("news_feeds_id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("news_feeds_body")
        nullableStringAdapter.toJson(writer, value_.tips)

        writer.name("news_feeds_image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.endObject()
    }
}
