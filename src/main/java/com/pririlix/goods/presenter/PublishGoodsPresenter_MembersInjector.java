/*
 * Sets five dependencies on an existing PublishGoodsPresenter: lifecycle provider, Context,
 * GoodsService, CategoryService and UploadService. UploadService comes from the base service
 * package rather than the goods one. Each value is pulled from a Provider held in a final field.
 * PublishGoodsPresenter_Factory takes an injector of this type and applies it right after
 * constructing the presenter.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.base.service.UploadService;
import com.pririlix.goods.service.CategoryService;
import com.pririlix.goods.service.GoodsService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishGoodsPresenter_MembersInjector
    implements MembersInjector<PublishGoodsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsService> goodsServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  /**
   * The five Provider parameters all have different type arguments, so passing any two in swapped
   * positions is a compile error rather than a silent wiring mistake.
   */
  public PublishGoodsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.goodsServiceProvider = goodsServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<PublishGoodsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    // Arguments are forwarded in the same order the constructor declares them.
    return new PublishGoodsPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        goodsServiceProvider,
        categoryServiceProvider,
        uploadServiceProvider);
  }

  @Override
  public void injectMembers(PublishGoodsPresenter instance) {
    // Null is refused before any of the five providers is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, and its binding decides whether the
    // object is shared with other presenters. Writes follow this order, so if, for example, the
    // upload service provider throws, the first four fields are already set and uploadService
    // keeps its previous value. The fields must be non-private in this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.goodsService = goodsServiceProvider.get();
    instance.categoryService = categoryServiceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
  }
}
