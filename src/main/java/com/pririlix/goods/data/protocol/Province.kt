/*
 * Models a three-level region tree for a picker view: each province holds its cities in sub, and
 * each city holds its areas, with every level showing its name.
 */
package com.pririlix.goods.data.protocol

import com.contrarywind.interfaces.IPickerViewData

data class Province(
    val id: String,
    val name: String,
    val sub: ArrayList<City>
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }

    data class City(
        val id: String,
        val name: String,
        val sub: ArrayList<Area>
    ) : IPickerViewData {

        override fun getPickerViewText(): String {
            return name
        }
    }

    /**
     * Leaf level, so it has no sub list.
     */
    data class Area(
        val id: String,
        val name: String
    ) : IPickerViewData {

        override fun getPickerViewText(): String {
            return name
        }
    }
}
