/*
 * Gives the goods detail list one view type per data class, using layout resource ids as the type
 * numbers, and turns a type number back into the matching holder. The four layout ids are stored
 * in fields; each type() overload returns one of them, and createViewHolder compares the incoming
 * viewType against the same fields. Both directions therefore stay consistent as long as they read
 * the same fields.
 */
package com.pririlix.goods.ui.type;

import android.view.View;

import com.pririlix.goods.R;
import com.pririlix.goods.data.protocol.detaildata.GoodsComment;
import com.pririlix.goods.data.protocol.detaildata.GoodsDes;
import com.pririlix.goods.data.protocol.detaildata.GoodsImage;
import com.pririlix.goods.data.protocol.detaildata.GoodsSeller;
import com.pririlix.goods.ui.holder.GoodsCommentHolder;
import com.pririlix.goods.ui.holder.GoodsDesHolder;
import com.pririlix.goods.ui.holder.GoodsDetailBaseViewHolder;
import com.pririlix.goods.ui.holder.GoodsImageHolder;
import com.pririlix.goods.ui.holder.GoodsSellerHolder;

import org.jetbrains.annotations.NotNull;

public class DetailTypeFactoryImp_ implements DetailTypeFactory {
    /**
     * Each layout id doubles as a view type number, so these four ids must differ from one another
     * for createViewHolder to tell the types apart.
     */
    private int typeResourceDes = R.layout.layout_goods_detail_item_des;
    private int typeResourceImage = R.layout.layout_goods_detail_item_image;
    private int typeResourceSeller = R.layout.layout_goods_detail_item_seller;
    private int typeResourceComment = R.layout.layout_goods_detail_item_comment;

    @Override
    public int type(@NotNull GoodsDes goodsDes) {
        return typeResourceDes;
    }

    @Override
    public int type(@NotNull GoodsImage goodsImage) {
        return typeResourceImage;
    }

    @Override
    public int type(@NotNull GoodsSeller goodsSeller) {
        return typeResourceSeller;
    }

    @Override
    public int type(@NotNull GoodsComment goodsComment) {
        return typeResourceComment;
    }


    @Override
    @NotNull
    public GoodsDetailBaseViewHolder createViewHolder(int viewType, @NotNull View view) {
        // The branches are tested in order, and the first field equal to viewType decides the
        // holder; a viewType matching none of the four falls through to the last line.
        if (typeResourceDes == viewType) return new GoodsDesHolder(view);
        else if (typeResourceImage == viewType) return new GoodsImageHolder(view);
        else if (typeResourceSeller == viewType) return new GoodsSellerHolder(view);
        else if (typeResourceComment == viewType) return new GoodsCommentHolder(view);
        return null;
    }
}
