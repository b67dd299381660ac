/*
 * Maps ship-address operations onto ShipAddressApi, packing loose arguments into the request
 * objects the API takes and returning its Observable unchanged. The class has no fields, and
 * ShipAddressRepository_Factory builds a new one on each get().
 */
package com.pririlix.order.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.order.data.api.ShipAddressApi
import com.pririlix.order.data.protocol.AddShipAddressReq
import com.pririlix.order.data.protocol.DeleteShipAddressReq
import com.pririlix.order.data.protocol.ShipAddress
import javax.inject.Inject
import rx.Observable

/**
 * Each method builds a ShipAddressApi from RetrofitFactory; nothing is sent until a caller
 * subscribes.
 */
class ShipAddressRepository @Inject constructor() {

    /**
     * Arguments go into AddShipAddressReq by position, so swapping two strings at a call site
     * would send the name as the mobile number with no compile error.
     */
    fun addShipAddress(shipUserName: String, shipUserMobile: String, shipAddress: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(ShipAddressApi::class.java)
                .addShipAddress(AddShipAddressReq(shipUserName, shipUserMobile, shipAddress))
    }

    fun editShipAddress(address: ShipAddress): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(ShipAddressApi::class.java).editShipAddress(address)
    }

    fun getShipAddressList(): Observable<BaseResp<List<ShipAddress>>> {
        return RetrofitFactory.instance.create(ShipAddressApi::class.java).getShipAddressList()
    }

    /**
     * Only the id is sent, wrapped in DeleteShipAddressReq.
     */
    fun deleteShipAddress(id: Int): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(ShipAddressApi::class.java).deleteShipAddress(DeleteShipAddressReq(id))
    }
}
