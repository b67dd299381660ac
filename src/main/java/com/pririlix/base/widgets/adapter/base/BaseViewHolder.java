/*
 * Plain holder that only passes the row view to RecyclerView.ViewHolder. BaseQuickAdapter creates
 * it by default for all rows and casts it to its holder type.
 */
package com.pririlix.base.widgets.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of BaseQuickAdapter rows (header, data and load-more rows alike).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
