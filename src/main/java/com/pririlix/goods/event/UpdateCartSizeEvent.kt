package com.pririlix.goods.event

//更新购物车的 item 数量
class UpdateCartSizeEvent
