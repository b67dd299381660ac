package com.pririlix.order.service

import com.pririlix.order.data.protocol.ShipAddress
import rx.Observable

/**
 * 描述：地址簿接口
 */
interface ShipAddressService {

    //新增地址
    fun addShipAddress(shipUserName:String,shipUserMobile:String,shipAddress:String):Observable<Boolean>
    //编辑地址
    fun editShipAddress(address: ShipAddress):Observable<Boolean>
    //获取用户地址列表
    fun getShipAddressList():Observable<MutableList<ShipAddress>>
    //删除收货人地址
    fun deleteShipAddress(id:Int):Observable<Boolean>
}
