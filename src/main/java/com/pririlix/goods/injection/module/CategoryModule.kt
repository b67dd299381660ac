/*
 * Lets Dagger meet CategoryService requests with CategoryServiceImpl; the provider carries no
 * scope annotation.
 */
package com.pririlix.goods.injection.module

import com.pririlix.goods.service.CategoryService
import com.pririlix.goods.service.impl.CategoryServiceImpl

import dagger.Module
import dagger.Provides

@Module
class CategoryModule {
    @Provides
    fun provideCategoryService(categoryService: CategoryServiceImpl): CategoryService = categoryService
}
