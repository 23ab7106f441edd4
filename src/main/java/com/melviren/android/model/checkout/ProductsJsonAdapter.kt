/*
 * Reads and writes Products as a JSON object of five keys with Moshi. One shared nullable Int
 * adapter handles id, variation_id and quantity, and list adapters handle the add-on and beverage
 * lists. fromJson accepts keys in any order and tracks which ones appeared in a bitmask, and that
 * mask decides between the primary constructor and the cached defaults constructor. toJson writes
 * every key in options order.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "KotlinArgPassedToJavaVarargs",
  "SpellCheckingInspection",
  "SpellCheckingInspection",
  "RedundantVisibilityModifier",
  "DEPRECATION",
  "LocalVariableName",
  "PropertyName",
  "ObjectPropertyName"
)
public class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
  /**
   * The position of each key gives the index from selectName, the when branch and the mask bit, so
   * all three must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "variation_id",
      "selected_addons", "selected_beverages", "quantity")
  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableListOfSelectedAddonsAdapter: JsonAdapter<List<SelectedAddons>?>

  private val nullableListOfSelectedBevergesAdapter: JsonAdapter<List<SelectedBeverges>?>

  @Volatile
  private var constructorRef: Constructor<Products>? = null

  /**
   * The capacity 30 equals 21 characters for GeneratedJsonAdapter( plus 8 for Products plus the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Products").append(')')
  }

  init {
    nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    nullableListOfSelectedAddonsAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SelectedAddons::class.java), emptySet(), "selected_addons")
    nullableListOfSelectedBevergesAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java, SelectedBeverges::class.java),
        emptySet(), "selected_beverages")
  }

  public override fun fromJson(reader: JsonReader): Products {
    var id: Int? = null
    var variation_id: Int? = null
    var selected_addons: List<SelectedAddons>? = null
    var selected_beverages: List<SelectedBeverges>? = null
    var quantity: Int? = null
    // Reading key i clears bit i, so bits still set among the low five mark keys absent from the
    // input; a JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          variation_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          selected_addons = nullableListOfSelectedAddonsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          selected_beverages = nullableListOfSelectedBevergesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits were cleared. For example, {"id":3,"quantity":2} gives
    // 0xffffffee, with bits 1 to 3 still set, so variation_id and both lists fall back to their
    // null defaults through the constructor below.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every field was present, so the primary constructor can be called directly
      return Products(
        id = id,
        variation_id = variation_id,
        selected_addons = selected_addons,
        selected_beverages = selected_beverages,
        quantity = quantity
      )
    } else {
      // The defaults constructor takes the five properties, the mask and a marker parameter, and
      // the reflective lookup runs only while constructorRef is still empty.
      val localConstructor: Constructor<Products>? = this.constructorRef ?:
          Products::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Positions whose mask bit is set take the declared defaults instead of the values passed,
      // and the trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
          id,
          variation_id,
          selected_addons,
          selected_beverages,
          quantity,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, while a non-null value is written as all five keys, with null properties
   * passed on to the nullable adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: Products?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("variation_id")
    nullableIntAdapter.toJson(writer, value_.variation_id)
    writer.name("selected_addons")
    nullableListOfSelectedAddonsAdapter.toJson(writer, value_.selected_addons)
    writer.name("selected_beverages")
    nullableListOfSelectedBevergesAdapter.toJson(writer, value_.selected_beverages)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
