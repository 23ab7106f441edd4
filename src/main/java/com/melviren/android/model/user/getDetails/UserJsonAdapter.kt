/*
 * Converts between JSON objects and User instances for Moshi. fromJson matches each key against a
 * fixed name table and decodes its value with a shared nullable String adapter or a nullable Float
 * adapter. It also records in a bit mask which of the 24 keys were seen. When every key was
 * present it calls User's constructor directly; otherwise it uses the reflective Kotlin defaults
 * constructor, cached in a volatile field, so absent keys keep User's own defaults. toJson writes
 * all 24 keys back under the same JSON names, so the name table, the when branches, the mask bits
 * and the constructor arguments must stay in one order.
 */
package com.melviren.android.model.user.getDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * The position of each name is what selectName returns and what the when branch below matches.
     * For example, "wallet" is index 6, so it lands in branch 6 and clears bit 6. Several JSON
     * names differ from the property they fill, such as "my_referal" for referral_code and
     * "user_verify" for mobileVerify.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
            "first_name", "last_name", "user_phone_number", "user_alternate_number", "user_email",
            "wallet", "my_referal", "referal", "referral_content", "user_redeem_points",
            "min_redeem_points", "redeem_status", "redeem_start_date", "redeem_end_date",
            "redeem_request", "redeem_request_message", "image", "dob", "gender", "active",
            "total_point_earned", "user_verify", "referral")

    /**
     * One instance of this adapter serves all 23 String properties; only wallet uses a different
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Looked up with the boxed Float type so a JSON null wallet can be read and written as null
     * rather than needing a primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "wallet")

    /**
     * Holds the reflective constructor for the path where some key was missing; it is looked up on
     * first need and reused. Volatile makes a stored value visible to other threads, and two
     * threads racing on the first lookup just store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * A capacity of 26 is exactly the length of the resulting text "GeneratedJsonAdapter(User)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes the whole object,
     * including keys outside the name table.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var name: String? = null
        var last_name: String? = null
        var mobileNumber: String? = null
        var user_alternate_number: String? = null
        var email: String? = null
        var wallet: Float? = null
        var referral_code: String? = null
        var used_referral_code: String? = null
        var referral_content: String? = null
        var user_redeem_points: String? = null
        var min_redeem_points: String? = null
        var redeem_status: String? = null
        var redeem_start_date: String? = null
        var redeem_end_date: String? = null
        var redeem_request: String? = null
        var redeem_request_message: String? = null
        var image: String? = null
        var dob: String? = null
        var gender: String? = null
        var active: String? = null
        var totalPointEarned: String? = null
        var mobileVerify: String? = null
        var referral: String? = null
        // Starts with all 32 bits set, and each recognised key clears its own bit: key index n
        // clears bit n. After the loop, a set bit among the low 24 marks a key that never
        // appeared. A key present with a JSON null still clears its bit, so explicit null and
        // absence are told apart. For example, input holding only "user_id" and "wallet" leaves
        // 0xffffffbe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name outside the table. A
            // repeated key runs its branch again, so the later value wins and the bit simply stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    last_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    user_alternate_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    wallet = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    referral_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    used_referral_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    referral_content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    user_redeem_points = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    min_redeem_points = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    redeem_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    redeem_start_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    redeem_end_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    redeem_request = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    redeem_request_message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    dob = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    active = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    totalPointEarned = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    mobileVerify = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    referral = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name was skipped first because selectName leaves an unmatched name
                    // unconsumed. This call then discards the value whatever its shape, nested
                    // objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        // Closes the object so the reader sits after it for whatever is read next.
        reader.endObject()
        // All 24 low bits cleared means every key was seen. No branch touches the top 8 bits,
        // which is why the target is 0xff000000 rather than 0.
        if (mask0 == 0xff000000.toInt()) {
            return User(
                    id = id,
                    name = name,
                    last_name = last_name,
                    mobileNumber = mobileNumber,
                    user_alternate_number = user_alternate_number,
                    email = email,
                    wallet = wallet,
                    referral_code = referral_code,
                    used_referral_code = used_referral_code,
                    referral_content = referral_content,
                    user_redeem_points = user_redeem_points,
                    min_redeem_points = min_redeem_points,
                    redeem_status = redeem_status,
                    redeem_start_date = redeem_start_date,
                    redeem_end_date = redeem_end_date,
                    redeem_request = redeem_request,
                    redeem_request_message = redeem_request_message,
                    image = image,
                    dob = dob,
                    gender = gender,
                    active = active,
                    totalPointEarned = totalPointEarned,
                    mobileVerify = mobileVerify,
                    referral = referral
            )
        } else {
            // Reached when some key was missing. The Kotlin defaults constructor takes the 24
            // values, then an Int mask whose set bits select each parameter's default, then a
            // marker argument. The parameter types listed here must match User's constructor order
            // exactly, with wallet as a boxed Float.
            @Suppress("UNCHECKED_CAST") val constructorRef =
                    this.constructorRef
                            ?: User::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Float::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the looked-up constructor so later inputs with missing keys skip
                        // the reflective lookup.
                        this.constructorRef = it
                    }
            // mask0 is passed as it stands, so each property whose key never appeared takes User's
            // default even though its local here is null. The final null fills the marker
            // parameter.
            return constructorRef.newInstance(id, name, last_name, mobileNumber, user_alternate_number,
                    email, wallet, referral_code, used_referral_code, referral_content,
                    user_redeem_points, min_redeem_points, redeem_status, redeem_start_date,
                    redeem_end_date, redeem_request, redeem_request_message, image, dob, gender,
                    active, totalPointEarned, mobileVerify, referral, mask0, null)
        }
    }

    /**
     * Writes every property in the same order and under the same JSON names that fromJson reads,
     * so its output is matched key for key by the name table.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // Null properties are handed to the delegate adapters as JSON nulls. Whether a null pair
        // then appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.last_name)
        writer.name("user_phone_number")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("user_alternate_number")
        nullableStringAdapter.toJson(writer, value.user_alternate_number)
        writer.name("user_email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("wallet")
        nullableFloatAdapter.toJson(writer, value.wallet)
        // These names must match options exactly: "my_referal" carries referral_code and "referal"
        // carries used_referral_code.
        writer.name("my_referal")
        nullableStringAdapter.toJson(writer, value.referral_code)
        writer.name("referal")
        nullableStringAdapter.toJson(writer, value.used_referral_code)
        writer.name("referral_content")
        nullableStringAdapter.toJson(writer, value.referral_content)
        writer.name("user_redeem_points")
        nullableStringAdapter.toJson(writer, value.user_redeem_points)
        writer.name("min_redeem_points")
        nullableStringAdapter.toJson(writer, value.min_redeem_points)
        writer.name("redeem_status")
        nullableStringAdapter.toJson(writer, value.redeem_status)
        writer.name("redeem_start_date")
        nullableStringAdapter.toJson(writer, value.redeem_start_date)
        writer.name("redeem_end_date")
        nullableStringAdapter.toJson(writer, value.redeem_end_date)
        writer.name("redeem_request")
        nullableStringAdapter.toJson(writer, value.redeem_request)
        writer.name("redeem_request_message")
        nullableStringAdapter.toJson(writer, value.redeem_request_message)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, value.dob)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("active")
        nullableStringAdapter.toJson(writer, value.active)
        writer.name("total_point_earned")
        nullableStringAdapter.toJson(writer, value.totalPointEarned)
        writer.name("user_verify")
        nullableStringAdapter.toJson(writer, value.mobileVerify)
        writer.name("referral")
        nullableStringAdapter.toJson(writer, value.referral)
        writer.endObject()
    }
}
