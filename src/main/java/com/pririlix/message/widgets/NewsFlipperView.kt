/*
 * Shows a list of strings as a rotating news bar. init inflates a layout holding a ViewFlipper and
 * sets its bottom-in and bottom-out animations. setData then turns each string into a TextView
 * child and starts automatic flipping. Each setData call only adds children, so a second call
 * appends to the items already present.
 */
package com.pririlix.message.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.pririlix.message.R
import org.jetbrains.anko.dimen
import org.jetbrains.anko.px2sp

/**
 * 新闻轮播条
 */
class NewsFlipperView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mFlipperView: ViewFlipper


    init {
        // Inflated with a null root so that addView below attaches it to this frame.
        val view: View = View.inflate(context, R.layout.layout_news_flipper, null)
        //1、初始化进出动画
        mFlipperView = view.findViewById(R.id.mFlipperView) as ViewFlipper
        mFlipperView.setInAnimation(context,R.anim.news_bottom_in)
        mFlipperView.setOutAnimation(context,R.anim.news_bottom_out)

        addView(view)
    }


    //构建新闻View
    private fun buildNewsView(text: String): View {
        val textView = TextView(context)
        textView.text = text
        // dimen returns pixels but textSize takes sp, so the value is converted from px to sp
        // first.
        textView.textSize = context.px2sp(context.dimen(R.dimen.text_small_size))
        textView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return textView
    }


    //设置数据
    fun setData(data: Array<String>) {
        for (element in data) {
            val view = buildNewsView(element)
            mFlipperView.addView(view)
        }
        //开始轮播
        mFlipperView.startFlipping()
    }
}
