/*
 * Holds nine system option values as strings, with no parsing or checks.
 */
package com.pririlix.base.data.protocol

/**
 * Being a data class, equals and copy cover all nine fields.
 */
data class SystemOptions(val user_balance: String, val pay_success: String, val address_list: String, val alipay_info: String, val order_pay: String, val order_submit: String, val address_add: String, val address_edit: String, val order_detail: String)
