package com.pririlix.base.data.protocol

/**
 * 描述　:网络响应体
 */
data class BaseResp<out T>(val state:  Int,val message: String, val datas: T)
