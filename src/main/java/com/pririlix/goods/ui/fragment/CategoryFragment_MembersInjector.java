/*
 * Writes a CategoryPresenter from a Provider into the mPresenter field of a CategoryFragment.
 * create and the constructor only store the Provider, and injectMembers does the work.
 */
package com.pririlix.goods.ui.fragment;

import com.pririlix.goods.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> mPresenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryPresenter> mPresenterProvider) {
    return new CategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only mPresenter is set here; the fragment's other fields are left as they were.
    instance.mPresenter = mPresenterProvider.get();
  }
}
