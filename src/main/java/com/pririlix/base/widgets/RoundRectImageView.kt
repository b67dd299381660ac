/*
 * Image view that clips its drawing to a rounded rectangle. The clip path is rebuilt from the
 * current width and height on every draw, so it follows size changes.
 */
package com.pririlix.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

import com.pririlix.base.utils.DisplayUtil

/**
 * ImageView whose picture is clipped to a rectangle with 4dp rounded corners.
 */
class RoundRectImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * The radius is converted once, using the density at construction.
     */
    private val radius = DisplayUtil.dp2px(context, 4f).toFloat()
    /**
     * The path and rect are reused across draws, so onDraw allocates nothing.
     */
    private val clipPath = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // save and restore bracket the clip so it applies only to the image and does not stay on
        // the canvas afterwards.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
