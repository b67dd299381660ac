/*
 * Declares the pay injector for Dagger. It draws the lifecycle provider and context from an
 * ActivityComponent, takes its bindings from PayModule, and fills CashRegisterActivity.
 */
package com.pririlix.pay.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.pay.injection.module.PayModule
import com.pririlix.pay.ui.activity.CashRegisterActivity

import dagger.Component

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(PayModule::class))
interface PayComponent {
    fun inject(activity: CashRegisterActivity)
}
