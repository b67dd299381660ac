/*
 * Title bar built by inflating a fixed layout into itself and keeping references to three of its
 * children. Callers attach their own click handling to the exposed left and right views and change
 * the title text later through setTitle. The right button text can come only from the layout
 * attribute read once in init.
 */
package com.pririlix.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pririlix.base.R

/**
 * Title bar: a back button on the left (each screen sets its click), the title in the middle
 * and a text button on the right.
 * Optional layout attribute: android:text (right button text).
 */
class HeaderBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val leftView: View

    val rightView: View

    private val mTitleTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_header_bar, this)
        leftView = findViewById<View>(R.id.mBaseHeaderLeftTv)
        val rightTv = findViewById<TextView>(R.id.mBaseHeaderRightTv)
        rightView = rightTv
        mTitleTv = findViewById<TextView>(R.id.mBaseHeaderTitleTv)

        // The attribute array holds only android:text, so index 0 is that attribute. A missing
        // attribute gives null, which becomes empty text.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        rightTv.text = typedArray.getString(0) ?: ""
        // recycle hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        mTitleTv.text = title
    }
}
