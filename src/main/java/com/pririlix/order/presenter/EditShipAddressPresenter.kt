/*
 * Runs add and edit requests for the address edit screen. Each method returns early when
 * checkNetWork() is false; otherwise it shows loading, calls ShipAddressService and subscribes
 * through excute with the injected lifecycleProvider. Only onNext is overridden, forwarding the
 * Boolean to the view, so errors and completion are left to BaseSubscriber, which is given mView.
 */
package com.pririlix.order.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.order.data.protocol.ShipAddress
import com.pririlix.order.presenter.view.EditShipAddressView
import com.pririlix.order.service.ShipAddressService

import javax.inject.Inject

/**
 * 地址编辑 Presenter
 */
class EditShipAddressPresenter @Inject constructor() : BasePresenter<EditShipAddressView>() {

    /**
     * Assigned by EditShipAddressPresenter_MembersInjector; calling either method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shipAddressService: ShipAddressService

    fun addShipAddress(shipUserName: String, shipUserMobile: String, shipAddress: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shipAddressService.addShipAddress(shipUserName, shipUserMobile, shipAddress)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onAddShipAddressResult(t)
                }
            }, lifecycleProvider)
    }

    fun editShipAddress(address: ShipAddress) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        shipAddressService.editShipAddress(address)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onEditShipAddressResult(t)
                }
            }, lifecycleProvider)
    }
}
