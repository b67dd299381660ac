/*
 * Binds ShipAddressService to ShipAddressServiceImpl by returning the injected implementation
 * unchanged, so anything asking for the interface, such as EditShipAddressPresenter, receives that
 * implementation.
 */
package com.pririlix.order.injection.module

import com.pririlix.order.service.ShipAddressService
import com.pririlix.order.service.impl.ShipAddressServiceImpl

import dagger.Module
import dagger.Provides

/**
 * The lowercase "service" in provideShipAddressservice is what the checked-in factory calls.
 */
@Module
class ShipAddressModule {
    @Provides
    fun provideShipAddressservice(shipAddressService: ShipAddressServiceImpl): ShipAddressService = shipAddressService
}
