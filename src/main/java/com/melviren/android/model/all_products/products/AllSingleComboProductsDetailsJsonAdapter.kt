/*
 * Converts between JSON objects and AllSingleComboProductsDetails with Moshi, where the key GTS
 * holds comboProducts and the key status holds status. fromJson reads keys in any order, hands
 * each value to a child adapter and records the keys it saw in a two-bit mask. It then builds the
 * object directly, or through the defaults constructor that it looks up by reflection and caches.
 * toJson writes both keys in a fixed order.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AllSingleComboProductsDetails].
 *
 * This class has been generated from the model [com.melviren.android.model.all_products.products.AllSingleComboProductsDetails].
 *
 */
internal class AllSingleComboProductsDetailsJsonAdapter(
 moshi: Moshi
) : JsonAdapter<AllSingleComboProductsDetails>() {
  /**
   * GTS is index 0 and status is index 1; these indices must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

  private val nullableComboProductsAdapter: JsonAdapter<ComboProducts?> = moshi.adapter(ComboProducts::class.java,
      emptySet(), "comboProducts")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<AllSingleComboProductsDetails>? = null

  override fun fromJson(reader: JsonReader): AllSingleComboProductsDetails? {
    var comboProducts: ComboProducts? = null
    var status: Boolean? = null
    // Bits 0 and 1 stay set for keys that were not seen. Both defaults on the model are null, so
    // an absent key and an explicit JSON null give the same property value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          comboProducts = this.nullableComboProductsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. For example, {"status":true} clears only bit 1
    // and leaves 0xfffffffd, so the reflective constructor supplies the default for comboProducts.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AllSingleComboProductsDetails(
        comboProducts = comboProducts,
        status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (which has a DefaultConstructorMarker in the last position).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AllSingleComboProductsDetails> = this.constructorRef ?:
          AllSingleComboProductsDetails::class.java.getDeclaredConstructor(ComboProducts::class.java,
          java.lang.Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor found for two fields plus the int mask and the marker, so later
          // partial bodies skip the lookup.
          this.constructorRef = it }
      return localConstructor.newInstance(
          comboProducts, 
          status, 
          mask0, 
          null 
      )
    }
  }

  /**
   * Throws on a null value; otherwise it writes GTS and then status, with null values kept or
   * dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AllSingleComboProductsDetails?) {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GTS")
    this.nullableComboProductsAdapter.toJson(writer, value_.comboProducts)
    writer.name("status")
    this.nullableBooleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 51 is the exact length of the resulting string: a 21-character prefix, the 29-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AllSingleComboProductsDetails").append(')')
      }
}
