/*
 * A single Dagger component serves two fragments and four activities, combining category, goods
 * and upload bindings with those ActivityComponent exposes. Dagger picks each inject overload by
 * the static type of its parameter, so every new screen needs its own overload here.
 */
package com.pririlix.goods.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.goods.injection.module.CategoryModule
import com.pririlix.goods.injection.module.GoodsModule
import com.pririlix.goods.ui.activity.MyCollectionActivity
import com.pririlix.goods.ui.activity.MyPublishListActivity
import com.pririlix.goods.ui.activity.PublishGoodsActivity
import com.pririlix.goods.ui.activity.PublishPreviewActivity
import com.pririlix.goods.ui.fragment.HomeFragment
import com.pririlix.goods.ui.fragment.MyCategoryFragment

import dagger.Component

/**
 * PerComponentScope ties scoped bindings to one instance of this component, so all screens
 * injected by that instance share them.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(CategoryModule::class, GoodsModule::class, UploadModule::class))
interface GoodsCenterComponent {
    fun inject(fragment: HomeFragment)
    fun inject(fragment: MyCategoryFragment)
    fun inject(activity: PublishGoodsActivity)
    fun inject(activity: PublishPreviewActivity)
    fun inject(activity: MyPublishListActivity)
    fun inject(activity: MyCollectionActivity)
}
