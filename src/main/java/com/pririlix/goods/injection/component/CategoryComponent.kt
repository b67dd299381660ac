/*
 * Dagger component that injects CategoryFragment with CategoryModule's bindings plus those
 * ActivityComponent exposes; an ActivityComponent instance is needed to build it.
 */
package com.pririlix.goods.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.goods.injection.module.CategoryModule
import com.pririlix.goods.ui.fragment.CategoryFragment

import dagger.Component

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(CategoryModule::class))
interface CategoryComponent {
    fun inject(fragment: CategoryFragment)
}
