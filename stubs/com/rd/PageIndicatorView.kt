/*
 * Stand-in for the unserved com.romandanylyk PageIndicatorView library: one dot per page, the dot
 * of the selected page larger and in a strong colour, the others small and grey.
 */
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Number of pages, one dot each. */
    var count = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /** Index of the page whose dot is shown selected. */
    var selection = 0
        set(value) {
            field = value
            invalidate()
        }

    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // each dot gets a cell of four radii: the selected dot's 1.5 radius plus spacing
        setMeasuredDimension(
            resolveSize((count * 4 * radius).toInt(), widthMeasureSpec),
            resolveSize((4 * radius).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cell = 4 * radius
        var x = (width - count * cell) / 2 + cell / 2
        for (i in 0 until count) {
            paint.color = if (i == selection) SELECTED else UNSELECTED
            canvas.drawCircle(x, height / 2f, if (i == selection) radius * 1.5f else radius, paint)
            x += cell
        }
    }

    private companion object {
        const val SELECTED = 0xFF1565C0.toInt()
        const val UNSELECTED = 0xFFBDBDBD.toInt()
    }
}
