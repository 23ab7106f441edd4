/*
 * Converts Banner to and from a JSON object, matching keys by position in one options table and
 * passing each value to a nullable adapter taken from Moshi at construction. Reading collects
 * values in any key order and builds the Banner once the object ends; writing emits all seven keys
 * in fixed order.
 */
package com.melviren.android.model.services.splash

import com.melviren.android.model.all_products.nearby_api.ShopList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
  /**
   * Key order here fixes the index selectName returns, so the when branches in fromJson must be
   * renumbered if a key is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner_id", "banner_image",
      "banner_location", "shop_id", "city_id", "status", "shop_list")

  /**
   * Boxed Integer type so a JSON null reads as a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bannerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerImage")

    /**
     * Parameterized List<ShopList> type so Moshi builds a list adapter that delegates each element
     * to the ShopList adapter.
     */
    private val nullableListOfShopListAdapter: JsonAdapter<List<ShopList>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ShopList::class.java), emptySet(),
            "shop_list")

  /**
   * Capacity 28 is the exact length of GeneratedJsonAdapter(Banner): 21 + 6 + 1 characters.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Banner").append(')')
  }

  public override fun fromJson(reader: JsonReader): Banner {
    var bannerId: Int? = null
    var bannerImage: String? = null
    var bannerLocation: String? = null
    var shopId: Int? = null
    var cityId: String? = null
    var status: String? = null
      var shop_lists: List<ShopList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key appearing twice keeps its last value; a key never seen leaves its variable null.
      when (reader.selectName(options)) {
        0 -> bannerId = nullableIntAdapter.fromJson(reader)
        1 -> bannerImage = nullableStringAdapter.fromJson(reader)
        2 -> bannerLocation = nullableStringAdapter.fromJson(reader)
        3 -> shopId = nullableIntAdapter.fromJson(reader)
        4 -> cityId = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
          6 -> shop_lists = nullableListOfShopListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name then value, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Banner(
        bannerId = bannerId,
        bannerImage = bannerImage,
        bannerLocation = bannerLocation,
        shopId = shopId,
        city_id = cityId,
        status = status,
        shop_list = shop_lists,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Banner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_id")
    nullableIntAdapter.toJson(writer, value_.bannerId)
    writer.name("banner_image")
    nullableStringAdapter.toJson(writer, value_.bannerImage)
    writer.name("banner_location")
    nullableStringAdapter.toJson(writer, value_.bannerLocation)
    writer.name("shop_id")
    nullableIntAdapter.toJson(writer, value_.shopId)
    writer.name("city_id")
    nullableStringAdapter.toJson(writer, value_.city_id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("shop_list")
    nullableListOfShopListAdapter.toJson(writer, value_.shop_list)
    writer.endObject()
  }
}
