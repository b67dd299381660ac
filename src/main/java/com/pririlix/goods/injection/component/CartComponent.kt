/*
 * Dagger component that injects CartFragment with CartModule's bindings plus those
 * ActivityComponent exposes; an ActivityComponent instance is needed to build it.
 */
package com.pririlix.goods.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.goods.injection.module.CartModule
import com.pririlix.goods.ui.fragment.CartFragment

import dagger.Component

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(CartModule::class))
interface CartComponent {
    fun inject(fragment: CartFragment)
}
