/*
 * Dagger component for GoodsDetailActivity alone, drawing on goods and cart bindings plus those
 * ActivityComponent exposes; an ActivityComponent instance is needed to build it.
 */
package com.pririlix.goods.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.goods.injection.module.CartModule
import com.pririlix.goods.injection.module.GoodsModule
import com.pririlix.goods.ui.activity.GoodsDetailActivity

import dagger.Component

/**
 * CartModule is listed with GoodsModule, though GoodsDetailActivity's presenter injects only
 * GoodsService.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(GoodsModule::class, CartModule::class))
interface GoodsComponent {
    fun inject(activity: GoodsDetailActivity)
}
