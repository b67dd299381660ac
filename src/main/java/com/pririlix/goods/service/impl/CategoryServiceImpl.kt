/*
 * Implements CategoryService by passing parentId to the injected CategoryRepository and applying
 * convert to the Observable it returns.
 */
package com.pririlix.goods.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.repository.CategoryRepository
import com.pririlix.goods.service.CategoryService
import javax.inject.Inject
import rx.Observable

class CategoryServiceImpl @Inject constructor() : CategoryService {
    /**
     * Because this is lateinit, it must be injected before getCategory runs, or the access throws.
     */
    @Inject
    lateinit var repository: CategoryRepository
    override fun getCategory(parentId: Int): Observable<List<GoodsCategory>> =
        repository.getCategory(parentId).convert()

}
