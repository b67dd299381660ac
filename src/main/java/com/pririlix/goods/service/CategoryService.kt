/*
 * Declares one query that emits the GoodsCategory list for a given parentId as an Observable.
 */
package com.pririlix.goods.service

import com.pririlix.goods.data.protocol.GoodsCategory
import rx.Observable

interface CategoryService {
    fun getCategory(parentId: Int): Observable<List<GoodsCategory>>
}
