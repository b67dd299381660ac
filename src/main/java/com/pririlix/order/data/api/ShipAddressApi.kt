/*
 * Declares the ship-address endpoints as Retrofit POST calls, each returning an RxJava Observable
 * of BaseResp. ShipAddressRepository builds an implementation from RetrofitFactory on every call.
 * Add and delete send small request objects as the body, while modify sends the full ShipAddress.
 */
package com.pririlix.order.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.order.data.protocol.AddShipAddressReq
import com.pririlix.order.data.protocol.DeleteShipAddressReq
import com.pririlix.order.data.protocol.ShipAddress
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * 收货地址接口. The caller is identified by the token header, so the list call has no parameters.
 */
interface ShipAddressApi {

    @POST("shipAddress/getList")
    fun getShipAddressList(): Observable<BaseResp<List<ShipAddress>>>

    @POST("shipAddress/add")
    fun addShipAddress(@Body req: AddShipAddressReq): Observable<BaseResp<String>>

    /**
     * Used both for editing and for setting the default address.
     */
    @POST("shipAddress/modify")
    fun editShipAddress(@Body address: ShipAddress): Observable<BaseResp<String>>

    @POST("shipAddress/delete")
    fun deleteShipAddress(@Body req: DeleteShipAddressReq): Observable<BaseResp<String>>
}
