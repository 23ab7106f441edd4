/*
 * Converts between JSON objects and TopContent, giving each of the three lists its own
 * element-typed adapter and deal_of_the_day a string adapter. fromJson walks the object once and
 * clears one mask bit for each recognised key. It uses the direct constructor only when all four
 * keys appeared; otherwise it fills the gaps through a cached reflective constructor that applies
 * the property defaults. toJson writes the four keys in the same order and throws on a null
 * TopContent.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can be used universally with any of the json response of type TopContent
 * @param moshi
 */
class TopContentJsonAdapter(moshi: Moshi) : JsonAdapter<TopContent>() {

    /**
     * The index order here, banner 0 through deal_of_the_day 3, drives both the when branches and
     * the bit positions cleared below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("banner", "service", "top_picks", "deal_of_the_day")

    /**
     * Types.newParameterizedType builds List<Banner> at runtime, so Moshi can resolve the element
     * adapter despite type erasure.
     */
    private val nullableListOfBannerAdapter: JsonAdapter<List<Banner>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Banner::class.java),
        emptySet(),
        "banner"
    )

    private val nullableListOfLocationServicesAdapter: JsonAdapter<List<LocationServices>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LocationServices::class.java),
            emptySet(),
            "service"
        )

    private val nullableListOfTopPicksAdapter: JsonAdapter<List<TopPicks>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopPicks::class.java),
            emptySet(),
            "topPicks"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dealOfTheDay")

    @Volatile
    private var constructorRef: Constructor<TopContent>? = null

    override fun fromJson(reader: JsonReader): TopContent {
        var banner: List<Banner>? = null
        var service: List<LocationServices>? = null
        var topPicks: List<TopPicks>? = null
        var dealOfTheDay: String? = null
        // All bits stay set until keys arrive; bits 0 to 3 stand for banner, service, topPicks and
        // dealOfTheDay.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the four options are skipped together with their whole value,
                    // including nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    banner = nullableListOfBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    service = nullableListOfLocationServicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    topPicks = nullableListOfTopPicksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    dealOfTheDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()

        // A mask of 0xfffffff0 means all four bits were cleared. For example, JSON with only
        // banner and top_picks yields 0xfffffffa, leaving bits 1 and 3 set, so service and
        // dealOfTheDay get their null defaults through reflection.
        return if (mask0 == 0xfffffff0.toInt()) {
            TopContent(
                banner,
                service,
                topPicks,
                dealOfTheDay,
            )
        } else {
            val constructor = this.constructorRef
                ?: TopContent::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only separates this
            // constructor's signature from the public one.
            constructor.newInstance(
                banner,
                service,
                topPicks,
                dealOfTheDay,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    /**
     * Null properties are passed on to the child adapters, and whether they appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TopContent?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("banner")
        nullableListOfBannerAdapter.toJson(writer, value.banner)
        writer.name("service")
        nullableListOfLocationServicesAdapter.toJson(writer, value.service)
        writer.name("top_picks")
        nullableListOfTopPicksAdapter.toJson(writer, value.topPicks)
        writer.name("deal_of_the_day")
        nullableStringAdapter.toJson(writer, value.dealOfTheDay)

        writer.endObject()
    }

    /**
     * A capacity of 32 equals the length of "GeneratedJsonAdapter(TopContent)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TopContent").append(')')
    }
}
