/*
 * Converts PlaceOrder objects to and from JSON objects whose eight snake_case keys are matched by
 * their position in the options table. Reading walks the object once, stores each recognized value
 * and clears one mask bit per key seen. The mask then picks either the plain constructor or a
 * reflectively found defaults constructor, which is cached in constructorRef after its first use.
 * Writing emits all eight keys in a fixed order through the same three value adapters.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceOrder?>() {
    /**
     * The index of each name here is what selectName returns, and the when branches and mask bits
     * in fromJson depend on that order, so inserting or reordering a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_balance",
        "hash_id",
        "user_id",
        "instructions",
        "cooking_instructions",
        "no_contact_delivery",
        "payment_method",
        "from"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(),
        "deliveryCashCharge"
    )

    /**
     * One adapter instance reads and writes every Int? property (hash_id, user_id,
     * no_contact_delivery, payment_method, from), even though the name passed in is only the first
     * of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "hashId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "instructions"
    )

    @Volatile
    private var constructorRef: Constructor<PlaceOrder>? = null
    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("PlaceOrder").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): PlaceOrder? {
        reader.beginObject()

        var deliveryCashCharge: Float? = null
        var hashId: Int? = null
        var userId: Int? = null
        var instructions: String? = null
        var cooking_instructions: String? = null
        var noContactDelivery: Int? = null
        var paymentMethod: Int? = null
        var from: Int? = null

        // Starts with all bits set. Reading key n clears bit n (value 1 shl n) even when the value
        // is JSON null, so a bit that is still set means that key was absent.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested objects and
                    // arrays included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deliveryCashCharge = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    hashId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    cooking_instructions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    noContactDelivery = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    paymentMethod = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    from = nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }

        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every key was present. Example: if
        // only hash_id and user_id arrive, mask is -1 and not 2 and not 4 = -7, so the else branch
        // runs.
        if (mask == -256) {
            return PlaceOrder(
                deliveryCashCharge,
                hashId,
                userId,
                instructions,
                cooking_instructions,
                noContactDelivery,
                paymentMethod,
                from
            )
        } else {
            var localConstructor: Constructor<PlaceOrder>? = constructorRef
            if (localConstructor == null) {
                // The signature is the eight property types followed by an int mask and the marker
                // type, the shape of Kotlin's defaults constructor. Its set mask bits make it use
                // PlaceOrder's declared defaults instead of the nulls passed for absent keys.
                localConstructor = PlaceOrder::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                deliveryCashCharge,
                hashId,
                userId,
                instructions,
                cooking_instructions,
                noContactDelivery,
                paymentMethod,
                from,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlaceOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("delivery_balance")
            nullableFloatAdapter.toJson(writer, value.deliveryCashCharge)
            writer.name("hash_id")
            nullableIntAdapter.toJson(writer, value.hashId)
            writer.name("user_id")
            nullableIntAdapter.toJson(writer, value.userId)
            writer.name("instructions")
            nullableStringAdapter.toJson(writer, value.instructions)
            writer.name("cooking_instructions")
            nullableStringAdapter.toJson(writer, value.cooking_instructions)
            writer.name("no_contact_delivery")
            nullableIntAdapter.toJson(writer, value.noContactDelivery)
            writer.name("payment_method")
            nullableIntAdapter.toJson(writer, value.paymentMethod)
            writer.name("from")
            nullableIntAdapter.toJson(writer, value.from)
            writer.endObject()
        }
    }
}
