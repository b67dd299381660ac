/*
 * Callbacks for loading saved addresses, setting a default and deleting one.
 */
package com.pririlix.order.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.order.data.protocol.ShipAddress

/**
 * 描述：地点选择
 */
interface ShipAddressView : BaseView {

    /**
     * The list may be null.
     */
    fun onGetShipAddressResult(result:MutableList<ShipAddress>?)

    fun onSetDefaultResult(result:Boolean)

    fun onDeleteResult(result:Boolean)
}
