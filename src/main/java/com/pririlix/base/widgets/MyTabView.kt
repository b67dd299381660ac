/*
 * Tab label that inflates a text layout and colours the text through a state list. The tab changes
 * colour on selection with no listener code, because the selected state reaches the TextView.
 */
package com.pririlix.base.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.pririlix.base.R

/**
 * Custom view of a TabLayout tab: its text, dark normally and red while the tab is selected
 * (TabLayout passes the selected state down to the custom view).
 */
class MyTabView(context: Context, @StringRes textRes: Int) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tab_view, this)
        val textView = findViewById<TextView>(R.id.mBaseTabTv)
        textView.setText(textRes)
        // A ColorStateList picks the first state set that matches. The selected set comes first,
        // and the empty set last matches every other state; in the reverse order the empty set
        // would always win.
        textView.setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(ContextCompat.getColor(context, R.color.common_red),
                        ContextCompat.getColor(context, R.color.text_dark))))
    }
}
