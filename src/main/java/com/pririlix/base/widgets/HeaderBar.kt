package com.pririlix.base.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pririlix.base.R

/**
 * Title bar: a back button on the left (finishes the activity unless the screen sets its own
 * click), the title in the middle and a text button on the right.
 * Optional layout attributes: android:title (title text) and android:text (right button text).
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

        // Framework attributes, read in ascending id order as obtainStyledAttributes requires.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.title))
        rightTv.text = typedArray.getString(0) ?: ""
        mTitleTv.text = typedArray.getString(1) ?: ""
        typedArray.recycle()

        leftView.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }

    fun setTitle(title: String) {
        mTitleTv.text = title
    }
}
