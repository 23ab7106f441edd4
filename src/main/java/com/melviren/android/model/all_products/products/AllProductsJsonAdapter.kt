/*
 * Converts between JSON objects and AllProducts values with Moshi, mapping eighteen snake_case
 * keys to properties. fromJson reads the keys in any order through a shared options table. It
 * fills one nullable local per property from a child adapter and records in a bit mask which keys
 * appeared. When all eighteen appeared it calls the primary constructor; otherwise it calls the
 * Kotlin defaults constructor by reflection, which it looks up once and caches. toJson writes the
 * same keys in a fixed order through the same child adapters.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AllProducts].
 *
 * This class has been generated from the model [com.melviren.android.model.all_products.products.AllProducts].
 *
 */
internal class AllProductsJsonAdapter(
 moshi: Moshi
) : JsonAdapter<AllProducts>() {
  /**
   * A key's position in this list is the index selectName returns, so the order must stay aligned
   * with the when branches in fromJson. Some keys differ from their property names: pre_order_id
   * feeds preorderShopId, product_price feeds priceVariation, product_addon feeds addonContent and
   * product_beverage feeds beverageContent.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id",
      "product_name", "product_image", "combo_status", "product_type", "product_description",
      "product_recommended", "pre_order_id", "shop_id", "shop_name", "category", "service",
      "product_price", "product_status", "product_disable", "product_message", "product_addon",
      "product_beverage")

  /**
   * Uses the boxed Integer type so a JSON null decodes to null instead of failing; this single
   * adapter serves every Int? property in both directions.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productId")

  /**
   * Shared by every String? property, for reading and for writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productName")

  private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
      emptySet(), "category")

  private val nullableServiceAdapter: JsonAdapter<Service?> = moshi.adapter(Service::class.java,
      emptySet(), "service")

  /**
   * Built from a parameterized List<ProductPriceVariation> type so Moshi resolves the element
   * adapter for each array item; the two list adapters below follow the same pattern.
   */
  private val nullableListOfProductPriceVariationAdapter: JsonAdapter<List<ProductPriceVariation>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, ProductPriceVariation::class.java),
      emptySet(), "priceVariation")

  private val nullableListOfAddonsPriceVariationAdapter: JsonAdapter<List<AddonsPriceVariation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AddonsPriceVariation::class.java), emptySet(), "addonContent")

  private val nullableListOfBeveragePriceVariationAdapter:
      JsonAdapter<List<BeveragePriceVariation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BeveragePriceVariation::class.java), emptySet(), "beverageContent")

  /**
   * Holds the defaults constructor after its first lookup. It is volatile so a value stored by one
   * thread is seen by others, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AllProducts>? = null

  /**
   * Each key that is present assigns its local, even when its value is null, and clears its bit in
   * mask0. A repeated key overwrites the earlier value, and a missing key leaves both the local
   * null and the bit set.
   */
  override fun fromJson(reader: JsonReader): AllProducts? {
    var productId: Int? = null
    var productName: String? = null
    var productImage: String? = null
    var comboStatus: Int? = null
    var productType: Int? = null
    var productDescription: String? = null
    var productRecommended: Int? = null
    var preorderShopId: Int? = null
    var shopId: Int? = null
    var shopName: String? = null
    var category: Category? = null
    var service: Service? = null
    var priceVariation: List<ProductPriceVariation>? = null
    var productStatus: Int? = null
    var productDisable: Int? = null
    var productMessage: String? = null
    var addonContent: List<AddonsPriceVariation>? = null
    var beverageContent: List<BeveragePriceVariation>? = null
    // Starts with all 32 bits set. Bit i stands for constructor parameter i and stays set while
    // its key is unseen, which tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          productId = this.nullableIntAdapter.fromJson(reader)
          // Clears bit 0 for productId; each branch clears the bit that matches its index, up to
          // bit 17 (0x00020000) for beverageContent.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          productName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          productImage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          comboStatus = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          productType = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          productDescription = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          productRecommended = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          preorderShopId = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          shopId = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          shopName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          category = this.nullableCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          service = this.nullableServiceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          priceVariation =
                  this.nullableListOfProductPriceVariationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          productStatus = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          productDisable = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          productMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          addonContent =
                  this.nullableListOfAddonsPriceVariationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          beverageContent =
                  this.nullableListOfBeveragePriceVariationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown key. skipValue then drops its whole value,
          // including any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so an object is built only after its whole JSON body has been
    // read.
    reader.endObject()
    // 0xfffc0000 has only bits 18 to 31 set, which means bits 0 to 17 were all cleared. For
    // example, a body with only product_id and product_name leaves mask0 at 0xfffffffc, which
    // fails this test, so the reflective path fills defaults for the other sixteen parameters.
    if (mask0 == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AllProducts(
        productId = productId,
        productName = productName,
        productImage = productImage,
        comboStatus = comboStatus,
        productType = productType,
        productDescription = productDescription,
        productRecommended = productRecommended,
        preorderShopId = preorderShopId,
        shopId = shopId,
        shopName = shopName,
        category = category,
        service = service,
        priceVariation = priceVariation,
        productStatus = productStatus,
        productDisable = productDisable,
        productMessage = productMessage,
        addonContent = addonContent,
        beverageContent = beverageContent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (which has a DefaultConstructorMarker in the last position).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AllProducts> = this.constructorRef ?:
          AllProducts::class.java.getDeclaredConstructor(java.lang.Integer::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.Integer::class.java,
          java.lang.Integer::class.java, java.lang.String::class.java, java.lang.Integer::class.java,
          java.lang.Integer::class.java, java.lang.Integer::class.java, java.lang.String::class.java,
          Category::class.java, Service::class.java, List::class.java, java.lang.Integer::class.java,
          java.lang.Integer::class.java, java.lang.String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the constructor that was found, so later calls skip getDeclaredConstructor. Its
          // parameter list is the eighteen boxed types in declaration order, then the int mask,
          // then the marker type.
          this.constructorRef = it }
      // Arguments follow the lookup's parameter order: mask0 lets each still-set bit pick that
      // property's default, and null fills the marker slot.
      return localConstructor.newInstance(
          productId, 
          productName, 
          productImage, 
          comboStatus, 
          productType, 
          productDescription, 
          productRecommended, 
          preorderShopId, 
          shopId, 
          shopName, 
          category, 
          service, 
          priceVariation, 
          productStatus, 
          productDisable, 
          productMessage, 
          addonContent, 
          beverageContent, 
          mask0, 
          null 
      )
    }
  }

  /**
   * Writes all eighteen keys in the options order, whatever their values. Whether a null property
   * emits key:null or drops the pair depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AllProducts?) {
    if (value_ === null) {
      // A null top-level value is rejected here; callers that need null output wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    this.nullableIntAdapter.toJson(writer, value_.productId)
    writer.name("product_name")
    this.nullableStringAdapter.toJson(writer, value_.productName)
    writer.name("product_image")
    this.nullableStringAdapter.toJson(writer, value_.productImage)
    writer.name("combo_status")
    this.nullableIntAdapter.toJson(writer, value_.comboStatus)
    writer.name("product_type")
    this.nullableIntAdapter.toJson(writer, value_.productType)
    writer.name("product_description")
    this.nullableStringAdapter.toJson(writer, value_.productDescription)
    writer.name("product_recommended")
    this.nullableIntAdapter.toJson(writer, value_.productRecommended)
    writer.name("pre_order_id")
    this.nullableIntAdapter.toJson(writer, value_.preorderShopId)
    writer.name("shop_id")
    this.nullableIntAdapter.toJson(writer, value_.shopId)
    writer.name("shop_name")
    this.nullableStringAdapter.toJson(writer, value_.shopName)
    writer.name("category")
    this.nullableCategoryAdapter.toJson(writer, value_.category)
    writer.name("service")
    this.nullableServiceAdapter.toJson(writer, value_.service)
    writer.name("product_price")
    this.nullableListOfProductPriceVariationAdapter.toJson(writer, value_.priceVariation)
    writer.name("product_status")
    this.nullableIntAdapter.toJson(writer, value_.productStatus)
    writer.name("product_disable")
    this.nullableIntAdapter.toJson(writer, value_.productDisable)
    writer.name("product_message")
    this.nullableStringAdapter.toJson(writer, value_.productMessage)
    writer.name("product_addon")
    this.nullableListOfAddonsPriceVariationAdapter.toJson(writer, value_.addonContent)
    writer.name("product_beverage")
    this.nullableListOfBeveragePriceVariationAdapter.toJson(writer, value_.beverageContent)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the result: 21 for the prefix and its parenthesis, 11 for
   * AllProducts and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AllProducts").append(')') }
}
