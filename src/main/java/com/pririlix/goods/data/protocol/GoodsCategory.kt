/*
 * Holds one goods category. It is Serializable so it can be passed whole, and it is a picker item
 * via IPickerViewData. isSelected is its only mutable field.
 */
package com.pririlix.goods.data.protocol

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

/**
 * 描述　:商品分类实体
 */
data class GoodsCategory(val cateId: Int,
                         val cateName: String,
                         val cateImage: String = "",
                         val parentId: Int,
                         var isSelected : Boolean = false,
                         val seq: Int,
                         val metaKeywords: String = "",
                         val metaDescription: String = ""):IPickerViewData,Serializable {
    /**
     * Each picker row shows the category name.
     */
    override fun getPickerViewText() = cateName
}
