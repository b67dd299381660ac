/*
 * RecyclerView adapter base: a subclass supplies a row layout and convert(), and the base maps
 * adapter positions onto a header row, data rows and a footer row. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder all derive their offsets from getHeaderLayoutCount and
 * getLoadMoreViewCount, so a change to either count must be notified. One status field is shared
 * by the footer binding, the paging calls and a data observer, and decides whether binding the
 * footer posts a page request.
 */
package com.pririlix.base.widgets.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.pririlix.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter with header views and load-more paging.
 * Rows, in order: one header row (a vertical LinearLayout holding every header view, present
 * once a header is added), then one row per item of mData, then the load-more footer (present
 * while load-more is enabled and mData is not empty). Binding the footer asks the listener for
 * the next page, once, until loadMoreComplete() or loadMoreEnd() answers; after loadMoreEnd()
 * it asks again once notifyDataSetChanged() shows a new data set.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the header and footer rows. getDefItemViewType must return other values, or
     * data rows would be taken for header or footer rows.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;

    /**
     * Paging states: DEFAULT lets the next footer bind request a page, LOADING means a request is
     * out, and END means no more pages.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_END = 3;

    /**
     * mContext and mLayoutInflater are assigned only in onCreateViewHolder, so they are null until
     * the first row is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Shared with the caller; every row position reads its size live.
     */
    protected List<T> mData;

    /**
     * Created by the first addHeaderView; while it is null there is no header row.
     */
    private LinearLayout mHeaderLayout;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * Set together with the listener and used only to post the page request.
     */
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable = false;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    /**
     * data is kept as is (not copied), so the caller may change it and then notify the adapter.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
        // A whole new data set (a first page replacing the list) lets paging go on again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged resets the status; item-range notices such as notifyItemInserted
                // leave it as it is.
                mLoadMoreStatus = STATUS_DEFAULT;
            }
        });
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Turns load-more on. The request is posted to recyclerView so that it runs after the
     * current layout pass.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener,
                                      RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        this.mRecyclerView = recyclerView;
        this.mLoadMoreEnable = true;
        // Resetting the status means a request still marked LOADING under an earlier listener does
        // not block the new one.
        this.mLoadMoreStatus = STATUS_DEFAULT;
    }

    /**
     * Shows or removes the load-more footer.
     */
    public void setEnableLoadMore(boolean enable) {
        // The count is read before and after the flag change, so only a real appearance or
        // disappearance of the footer is notified. With empty data both counts are 0 and nothing
        // is notified.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1 && newLoadMoreCount == 0) {
            // The footer position is header count plus data size and does not depend on the flag,
            // so it is valid before and after the change.
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldLoadMoreCount == 0 && newLoadMoreCount == 1) {
            // A footer shown again may request pages even if paging had reached END.
            mLoadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * The requested page has arrived (already added to the data list): shows the rows added
     * since, and lets the footer ask for the next page.
     */
    public void loadMoreComplete() {
        mLoadMoreStatus = STATUS_DEFAULT;
        // A full refresh is used because no count of the appended rows is kept. It rebinds the
        // footer, whose bind then requests the next page if the footer is visible.
        notifyDataSetChanged();
    }

    /**
     * There is no further page: the footer shows the end text and asks for nothing more.
     */
    public void loadMoreEnd() {
        // With no footer row (paging off or empty data) there is nothing to mark, and the status
        // stays as it was.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = STATUS_END;
        // Only the footer is rebound: it shows the end view, and autoLoadMore returns early
        // because the status is END.
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * Adds a view at the end of the header row.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The header container takes the first header's context.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams are set because the container itself becomes the header
            // row's item view.
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Only the first header inserts row 0; later headers grow the existing container and send
        // no adapter notice.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    private int getHeaderLayoutCount() {
        // All header views share one row: three header views still count as 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // No footer for an empty list, so an empty first page never triggers paging.
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemCount() {
        // Example: one header, 10 items and paging on give 12 rows, with the header at 0, items at
        // 1 to 10 and the footer at 11.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Subtracting the header row turns an adapter position into an mData index.
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return LOADING_VIEW;
    }

    /**
     * View type of the data row at position (an index into mData).
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent, so inflation uses the RecyclerView's
        // context.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K baseViewHolder;
        switch (viewType) {
            case HEADER_VIEW:
                // The one header container can have only one parent. If an earlier holder still
                // holds it, it is detached before a new holder wraps it.
                ViewParent headerParent = mHeaderLayout.getParent();
                if (headerParent instanceof ViewGroup) {
                    ((ViewGroup) headerParent).removeView(mHeaderLayout);
                }
                baseViewHolder = createBaseViewHolder(mHeaderLayout);
                break;
            case LOADING_VIEW:
                baseViewHolder = createBaseViewHolder(
                        mLayoutInflater.inflate(R.layout.layout_load_more, parent, false));
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
        }
        return baseViewHolder;
    }

    /**
     * Inflates mLayoutResId for every data view type; viewType is ignored here, so a subclass with
     * several layouts overrides this.
     */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    /**
     * Subclasses with their own holder type return it here.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                // Nothing to bind: the caller owns and fills the header views.
                break;
            case LOADING_VIEW:
                // Every footer bind checks for a request, so a footer that scrolls into view, or
                // is rebound after loadMoreComplete, starts the next page.
                autoLoadMore();
                bindLoadMoreView(holder);
                break;
            default:
                // Position minus the header row gives the mData index: with a header, position 1
                // is item 0.
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void autoLoadMore() {
        // The status guard lets repeated footer binds send only one request, until
        // loadMoreComplete, loadMoreEnd or a new data set changes the status.
        if (getLoadMoreViewCount() == 0 || mLoadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        // The status is set before posting, so another bind in the same pass cannot post a second
        // request.
        mLoadMoreStatus = STATUS_LOADING;
        // RecyclerView rejects adapter notices made while it computes layout, so the listener,
        // which may change the data and notify, is not called directly from the bind.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    private void bindLoadMoreView(K holder) {
        // The loading view shows for DEFAULT and LOADING; only END shows the end view.
        boolean end = mLoadMoreStatus == STATUS_END;
        holder.itemView.findViewById(R.id.base_load_more_loading_view)
                .setVisibility(end ? View.GONE : View.VISIBLE);
        holder.itemView.findViewById(R.id.base_load_more_end_view)
                .setVisibility(end ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills a data row.
     */
    protected abstract void convert(K helper, T item);
}
