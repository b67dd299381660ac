/*
 * Formats a fen amount as yuan; BigDecimal with scale 2 moves the decimal point exactly, with no
 * floating-point rounding.
 */
package com.pririlix.base.utils

import java.math.BigDecimal

object YuanFenConverter {
    /**
     * Fen to yuan with two decimals and the unit, e.g. 150 gives "¥1.50".
     */
    fun changeF2YWithUnit(fen: Long): String {
        return "¥" + BigDecimal.valueOf(fen, 2).toPlainString()
    }
}
