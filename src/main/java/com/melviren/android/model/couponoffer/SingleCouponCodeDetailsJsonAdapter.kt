package com.melviren.android.model.couponoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * SingleCouponCodeDetailsJsonAdapter: provide type adapter to perform processing json the
 * passing string to class object or vice versa as requirement.
 */
class SingleCouponCodeDetailsJsonAdapter(moshi: Moshi): JsonAdapter<SingleCouponCodeDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")
    private val nullableCouponCodeAdapter: JsonAdapter<CouponCode?> = moshi.adapter(CouponCode::class.java,
            emptySet(), "couponOfferArrayList")

    @Volatile
    private var constructorRef: Constructor<SingleCouponCodeDetails>? = null

    /**
     * SingleCouponCodeDetailsJsonAdapter to String.
     */
    override fun toString(): String {
        return StringBuilder("GeneratedJsonAdapter(SingleCouponCodeDetails)".length).append(
            "GeneratedJsonAdapter(SingleCouponCodeDetails)").toString()
    }

    /**
     * fromJson() to get the key and value from json string if exist otherwise return nullable
     */
    override fun fromJson(reader: JsonReader): SingleCouponCodeDetails? {
        var boolean0: Boolean? = null
        var string0: String? = null
        var couponCode: CouponCode? = null
        var flag = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order here matches the names in options: 0 is status, 1 is message, 2 is
            // GTS.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are dropped with their values, so unexpected keys are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // Nullable type Adapter, set accordingly
                    boolean0 = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 1 records status as read; any bit still set at the end makes
                    // that field fall back to its declared default.
                    flag = flag and 1.inv()
                }
                1 -> {
                    // Nullable type Adapter, set accordingly
                    string0 = nullableStringAdapter.fromJson(reader)
                    flag = flag and 2.inv()
                }
                2 -> {
                    // Nullable type Adapter, set accordingly
                    couponCode = nullableCouponCodeAdapter.fromJson(reader)
                    flag = flag and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, meaning status, message and GTS were all present.
        if (flag == -8) {
            // Every field was present, so the primary constructor can be used directly
            return SingleCouponCodeDetails(boolean0, string0, couponCode)
        }
        val localConstructor = constructorRef
        // This constructor takes the three fields plus the unset-parameter mask and a marker; it
        // is looked up once and kept in the volatile field.
        val constructor = localConstructor ?: SingleCouponCodeDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, CouponCode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // For example, if only status came in, flag is -2, so message and couponOfferArrayList get
        // their defaults.
        return constructor.newInstance(boolean0, string0, couponCode, flag, null)
    }

    /**
     * toJson() to get the data from object class to json string.
     */
    override fun toJson(writer: JsonWriter, value_: SingleCouponCodeDetails?) {
        if (value_ == null) {
            // This adapter does not accept null values; wrapping it in nullSafe() writes them as
            // json null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        // The property couponOfferArrayList is written under the name GTS, matching its Json
        // annotation and the read side.
        writer.name("GTS")
        nullableCouponCodeAdapter.toJson(writer, value_.couponOfferArrayList)
        writer.endObject()
    }
}
