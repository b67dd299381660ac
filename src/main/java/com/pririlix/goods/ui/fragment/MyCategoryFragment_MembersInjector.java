/*
 * Sets mPresenter on a MyCategoryFragment to a HomePresenter, the same presenter type that
 * HomeFragment receives, drawn from the held Provider when injectMembers is called.
 */
package com.pririlix.goods.ui.fragment;

import com.pririlix.goods.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCategoryFragment_MembersInjector
    implements MembersInjector<MyCategoryFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MyCategoryFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCategoryFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new MyCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this fragment and HomeFragment share one HomePresenter depends on the Provider's
    // binding, since each injection makes its own get() call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
