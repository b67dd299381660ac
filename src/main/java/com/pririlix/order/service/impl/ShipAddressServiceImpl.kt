/*
 * Implements ShipAddressService as a thin layer over ShipAddressRepository. Add, edit, list and
 * delete each hand their arguments to the matching repository call and convert the resulting
 * Observable. They keep no state of their own beyond the injected repository.
 */
package com.pririlix.order.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.base.ext.convertBoolean
import com.pririlix.order.data.protocol.ShipAddress
import com.pririlix.order.data.repository.ShipAddressRepository
import com.pririlix.order.service.ShipAddressService
import javax.inject.Inject
import rx.Observable

/**
 * Forwards every call to ShipAddressRepository; results are unwrapped by convert or
 * convertBoolean.
 */
class ShipAddressServiceImpl @Inject constructor() : ShipAddressService {

    /**
     * Must be injected before any method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var repository: ShipAddressRepository

    /**
     * The three fields go through as separate strings rather than as a ShipAddress, so no id or
     * default flag is set here.
     */
    override fun addShipAddress(shipUserName: String, shipUserMobile: String, shipAddress: String): Observable<Boolean> =
        repository.addShipAddress(shipUserName, shipUserMobile, shipAddress).convertBoolean()

    /**
     * Sends the whole object; ShipAddressPresenter relies on this to save the default flag.
     */
    override fun editShipAddress(address: ShipAddress): Observable<Boolean> =
        repository.editShipAddress(address).convertBoolean()

    /**
     * The API answers a read-only List; it is copied into a MutableList for the view.
     */
    override fun getShipAddressList(): Observable<MutableList<ShipAddress>> =
        repository.getShipAddressList().convert().map<MutableList<ShipAddress>> { it.toMutableList() }

    override fun deleteShipAddress(id: Int): Observable<Boolean> =
        repository.deleteShipAddress(id).convertBoolean()
}
