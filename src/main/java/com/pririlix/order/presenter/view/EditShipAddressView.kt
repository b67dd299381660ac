/*
 * Callbacks reporting the Boolean outcome of adding or editing a shipping address.
 */
package com.pririlix.order.presenter.view

import com.pririlix.base.presenter.view.BaseView

/**
 * 描述：地址编辑
 */
interface EditShipAddressView : BaseView {

    fun onAddShipAddressResult(result:Boolean)
    fun onEditShipAddressResult(result:Boolean)
}
