/*
 * Drives the ship-address list screen: it loads the list, marks one address as default and deletes
 * addresses, each through the injected ShipAddressService. Every method follows the same path: it
 * stops when checkNetWork returns false, shows loading on mView, runs the service Observable
 * through excute with a BaseSubscriber bound to mView and the lifecycle provider, and hands the
 * result to one mView callback. mView and shipAddressService must be set before any of these
 * calls.
 */
package com.pririlix.order.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.order.data.protocol.ShipAddress
import com.pririlix.order.presenter.view.ShipAddressView
import com.pririlix.order.service.ShipAddressService

import javax.inject.Inject

/**
 * 收货地址列表 Presenter
 */
class ShipAddressPresenter @Inject constructor() : BasePresenter<ShipAddressView>() {

    @Inject
    lateinit var shipAddressService: ShipAddressService

    fun getShipAddressList() {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shipAddressService.getShipAddressList()
            .excute(object : BaseSubscriber<MutableList<ShipAddress>>(mView) {
                override fun onNext(t: MutableList<ShipAddress>) {
                    mView.onGetShipAddressResult(t)
                }
            }, lifecycleProvider)
    }

    /**
     * The service has no set-default call: the address is marked default and saved through
     * editShipAddress; the server keeps one default per user.
     */
    fun setDefaultShipAddress(address: ShipAddress) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The address passed in is changed in place, so the caller's instance carries the flag
        // from this point on.
        address.shipIsDefault = 1
        shipAddressService.editShipAddress(address)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onSetDefaultResult(t)
                }
            }, lifecycleProvider)
    }

    fun deleteShipAddress(id: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shipAddressService.deleteShipAddress(id)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onDeleteResult(t)
                }
            }, lifecycleProvider)
    }
}
