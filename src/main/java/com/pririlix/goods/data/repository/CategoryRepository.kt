/*
 * Fetches the goods categories under a given parent id through CategoryApi, getting the API from
 * RetrofitFactory on each call and returning its Observable unchanged; it holds no state.
 */
package com.pririlix.goods.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.goods.data.api.CategoryApi
import com.pririlix.goods.data.protocol.GoodsCategory

import javax.inject.Inject

import rx.Observable

class CategoryRepository @Inject constructor() {
    fun getCategory(parentId: Int): Observable<BaseResp<List<GoodsCategory>>> {
        return RetrofitFactory.getInstance().create(CategoryApi::class.java)
                .getCategory(parentId)
    }
}
