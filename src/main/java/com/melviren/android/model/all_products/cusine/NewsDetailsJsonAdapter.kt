/*
 * Reads and writes NewsDetails JSON, handing the list, boolean and string values to adapters
 * obtained from the Moshi instance. fromJson records in a three-bit mask which keys appeared and
 * uses the primary constructor only when all three did. Otherwise it calls the cached
 * default-argument constructor, so absent keys take their declared defaults. toJson writes GTS,
 * status and message in that order.
 */
package com.melviren.android.model.all_products.cusine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status", "message")

    /**
     * The parameterized List<News> type lets Moshi supply an adapter that reads each element as
     * News.
     */
    private val nullableListOfNewsAdapter: JsonAdapter<List<News>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java),
            emptySet(), "newslist")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<NewsDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewsDetails)"


    override fun fromJson(reader: JsonReader): NewsDetails {
        var newslist: List<News>? = null
        var message: String? = null
        var status: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 is GTS, 1 is status and 2 is message; any
            // other key is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    newslist = nullableListOfNewsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 has only the three low bits cleared. For example, a body without message
        // leaves the mask at 0xfffffffc, so the reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return NewsDetails(newslist, status, message)
        } else {
            val localConstructor: Constructor<NewsDetails> = this.constructorRef ?:
            NewsDetails::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {constructorRef = it}
            // The arguments follow the constructor's order (newslist, status, message), not the
            // order in which the locals were declared.
            return localConstructor.newInstance(newslist, status, message, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: NewsDetails?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("GTS")
        // Whether null values appear in the output depends on the writer's serializeNulls setting.
        nullableListOfNewsAdapter.toJson(writer, value_.newslist)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
