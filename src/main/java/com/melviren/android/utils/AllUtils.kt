package com.melviren.android.utils

/**
 * Small value helpers shared by the screens.
 */
object AllUtils {

    /**
     * The value as text, or "" when it is null (so a missing id never goes out as "null").
     */
    @JvmStatic
    fun emptyIfNull(value: Any?): String {
        // Only null becomes the empty string; any other value, numbers included, gives its own
        // toString().
        return value?.toString() ?: ""
    }
}
