/*
 * Carries two non-null image strings, imgOne and imgTwo.
 */
package com.pririlix.goods.event

class GoodsDetailImageEvent(val imgOne: String, val imgTwo: String)
