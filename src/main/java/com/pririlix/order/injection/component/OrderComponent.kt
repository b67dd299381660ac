/*
 * Declares the order component that DaggerOrderComponent implements. It depends on
 * ActivityComponent for the lifecycle provider and context and takes OrderModule for OrderService.
 * It offers one inject overload per screen type, chosen by the argument's static type.
 */
package com.pririlix.order.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.order.injection.module.OrderModule
import com.pririlix.order.ui.activity.OrderConfirmActivity
import com.pririlix.order.ui.activity.OrderDetailActivity
import com.pririlix.order.ui.fragment.OrderFragment

import dagger.Component

/**
 * Injects the order list, order confirm and order detail screens. Building it requires an
 * ActivityComponent.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(OrderModule::class))
interface OrderComponent {
    fun inject(fragment: OrderFragment)
    fun inject(activity: OrderConfirmActivity)
    fun inject(activity: OrderDetailActivity)
}
