package com.melviren.android.activity.intro

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.melviren.android.R

/**
 * The row of page dots under the intro slider: indicatorCount dots (the layout attribute, or
 * setIndicatorCount), of which the one at the current page is drawn selected.
 */
class IndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var indicatorCount = 0
    private var currentPosition = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Only indicatorCount is read from the layout; without the attribute it is 0 and no dots
        // are made.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout)
        try {
            indicatorCount = typedArray.getInt(R.styleable.IndicatorLayout_indicatorCount, 0)
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading it throws.
            typedArray.recycle()
        }
        createIndicators()
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        // Keeps the selection in range, because selectCurrentPosition ignores an out-of-range
        // position and no dot would be selected. For example, going from 5 dots to 3 while on dot
        // 4 moves back to dot 0.
        if (currentPosition >= count) currentPosition = 0
        createIndicators()
    }

    /** Marks the dot at [position] selected and the others not; out-of-range positions are ignored. */
    fun selectCurrentPosition(position: Int) {
        if (position < 0 || position >= indicatorCount) return
        currentPosition = position
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(
                if (i == position) R.drawable.indicator_selected else R.drawable.indicator_unselected
            )
        }
    }

    private fun createIndicators() {
        removeAllViews()
        // 4dp on each side of each dot; at density 2.0 that is 8 pixels.
        val margin = (4 * resources.displayMetrics.density).toInt()
        for (i in 0 until indicatorCount) {
            val dot = ImageView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, margin, 0)
            dot.layoutParams = params
            addView(dot)
        }
        // New dots have no image until this call gives each one its drawable.
        selectCurrentPosition(currentPosition)
    }
}
