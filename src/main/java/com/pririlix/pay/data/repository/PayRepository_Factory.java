/*
 * Supplies PayRepository instances to Dagger. create always returns one shared, stateless factory,
 * and every get builds a new repository.
 */
package com.pririlix.pay.data.repository;

import dagger.internal.Factory;

public final class PayRepository_Factory implements Factory<PayRepository> {
  private static final PayRepository_Factory INSTANCE = new PayRepository_Factory();

  @Override
  public PayRepository get() {
    return new PayRepository();
  }

  public static Factory<PayRepository> create() {
    return INSTANCE;
  }
}
