/*
 * Reads and writes SEO objects for Moshi. Keys are matched by index against a fixed options table,
 * and all five string values go through one nullable String adapter. A bit mask of the keys seen
 * decides whether the result comes from the plain constructor or from a cached default-argument
 * constructor. toJson writes the five keys in the same order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SEOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SEO>() {
    /**
     * Indices 0 to 4 here must line up with the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "keyword", "tag",
            "schema", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    /**
     * Set the first time an object arrives with a missing key, then reused for later objects.
     */
    @Volatile
    private var constructorRef: Constructor<SEO>? = null

    /**
     * The capacity of 25 is the length of the result: 21 for the prefix, 3 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(").append("SEO").append(')') }

    override fun fromJson(reader: JsonReader): SEO {
        var title: String? = null
        var keyword: String? = null
        var tag: String? = null
        var schema: String? = null
        var url: String? = null
        // Starts with every bit set; bit n is cleared when key n is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    schema = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Keys outside the options table are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five keys appeared; if only title and url are present, bits 0 and 4
        // are cleared, leaving 0xffffffee, so keyword, tag and schema take their null defaults
        // through the else branch.
        return if (mask0 == 0xffffffe0.toInt()) {
            SEO(
                title = title,
                keyword = keyword,
                tag = tag,
                schema = schema,
                url = url
            )
        } else {
            // The lookup signature is the five String parameters, then the primitive Int mask,
            // then the marker type.
            val localConstructor = constructorRef ?: SEO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                    title,
                    keyword,
                    tag,
                    schema,
                    url,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SEO?) {
        // Null must be handled before this method is reached, for example through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value_.keyword)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("schema")
        nullableStringAdapter.toJson(writer, value_.schema)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
