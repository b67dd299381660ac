/*
 * Single callback delivering the list of collection entries, typed as non-null.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.CollectionData

interface CollectionView : BaseView {
    fun onCollectionList(data: List<CollectionData>)
}
