// Stand-in for MultiStateView 1.x (com.kennyc.view.MultiStateView): a FrameLayout that shows its content,
// loading, empty or error view by the int view state. The library is not served by the registries here.
// This one needs no custom attributes: its first child from XML is the content view, and it makes plain
// TextView loading, empty and error views itself.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private TextView mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLoadingView = addStateView("加载中…");
        mEmptyView = addStateView("暂无数据");
        mErrorView = addStateView("加载失败");
    }

    private TextView addStateView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public int getViewState() {
        return mViewState;
    }

    /**
     * Shows only the view of {@code state}; the others are hidden.
     */
    public void setViewState(int state) {
        mViewState = state;
        View content = getContentView();
        if (content != null) content.setVisibility(state == VIEW_STATE_CONTENT ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(state == VIEW_STATE_LOADING ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(state == VIEW_STATE_EMPTY ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(state == VIEW_STATE_ERROR ? View.VISIBLE : View.GONE);
    }

    /**
     * The content view: the first child that is not a state view, or null when there is none.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mEmptyView && child != mErrorView) return child;
        }
        return null;
    }
}
