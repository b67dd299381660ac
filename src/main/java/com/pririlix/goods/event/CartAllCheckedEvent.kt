/*
 * Carries a single Boolean, isAllChecked, and nothing else.
 */
package com.pririlix.goods.event

class CartAllCheckedEvent(val isAllChecked: Boolean)
