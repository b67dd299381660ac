package com.pririlix.goods.event

//更新购物车的 item 总价
class UpdateTotalPriceEvent
