/*
 * Holds integer codes for order-status filters and for user roles in a companion object, so
 * callers can use them as compile-time constants, for example in when branches.
 */
package com.pririlix.order.common

class OrderStatus {

    /**
     * const values here are inlined at each place they are used.
     */
    companion object {

        /**
         * 订单状态：全部
         */
        const val ORDER_ALL = -1

        /**
         * 订单状态：待付款
         */
        const val ORDER_WAIT_PAY = 1
        /**
         * 订单状态：待发货
         */
        const val ORDER_WAIT_SHIP = 2
        /**
         * 订单状态：待收货
         */
        const val ORDER_WAIT_CONFIRM = 3
        /**
         * 订单状态：待评价
         */
        const val ORDER_WAIT_EVALUATION = 4
        /**
         * 订单状态：退款中
         */
        const val ORDER_REFUNDING = 5
        /**
         * 订单状态：已退款
         */
        const val ORDER_REFUNDED = 6



        //=========================卖家订单=======================
        /**
         * 角色：卖家
         */
        const val ROLE_SELLER = 2


        /**
         * 角色：买家
         */
        const val ROLE_BUYER = 22
    }
}
