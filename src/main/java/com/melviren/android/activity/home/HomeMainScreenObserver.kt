/*
 * Wraps a lambda as a lifecycle Observer that passes each emitted value straight to it.
 */
package com.melviren.android.activity.home

import androidx.lifecycle.Observer

fun <T> HomeMainScreen.HomeMainScreenObserver(block: (T) -> Unit): Observer<T> {
    return Observer { block.invoke(it) }
}
