/*
 * Declares a component that needs an ActivityComponent and gets ShipAddressService from
 * ShipAddressModule. It has one inject overload per ship-address screen, picked by the argument's
 * static type.
 */
package com.pririlix.order.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.order.injection.module.ShipAddressModule
import com.pririlix.order.ui.activity.ShipAddressActivity
import com.pririlix.order.ui.activity.ShipAddressEditActivity

import dagger.Component

/**
 * Injects the ship-address list and edit screens. Building it requires an ActivityComponent.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(ShipAddressModule::class))
interface ShipAddressComponent {
    fun inject(activity: ShipAddressEditActivity)
    fun inject(activity: ShipAddressActivity)
}
