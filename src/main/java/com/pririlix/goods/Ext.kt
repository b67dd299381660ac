/*
 * Returns a NumberButton's inner count field, found by the library's text_count id and cast to
 * EditText.
 */
package com.pririlix.goods

import android.widget.EditText
import ren.qinc.numberbutton.NumberButton

fun NumberButton.getEditText(): EditText = findViewById(ren.qinc.numberbutton.R.id.text_count) as EditText
