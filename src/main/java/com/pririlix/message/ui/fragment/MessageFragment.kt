/*
 * Shows the message list. When the view is created, it sets up a RecyclerView with a
 * MessageAdapter and asks the presenter for the list. The presenter answers through
 * onGetMessageResult, which refills the adapter and switches a MultiStateView between its empty
 * and content states. The presenter comes from DaggerMessageComponent in injectComponent, where
 * this fragment also registers itself as the presenter's view.
 */
package com.pririlix.message.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.kennyc.view.MultiStateView
import com.pririlix.base.ui.fragment.BaseMvpFragment
import com.pririlix.message.R
import com.pririlix.message.data.protocol.Message
import com.pririlix.message.injection.component.DaggerMessageComponent
import com.pririlix.message.injection.module.MessageModule
import com.pririlix.message.presenter.MessagePresenter
import com.pririlix.message.presenter.view.MessageView
import com.pririlix.message.ui.adapter.MessageAdapter

import kotlinx.android.synthetic.main.fragment_message.*

/**
 * Message list. An empty or missing list shows the empty state.
 */
class MessageFragment : BaseMvpFragment<MessagePresenter>(), MessageView {

    private lateinit var mAdapter: MessageAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws NullPointerException if no inflater is passed; attachToRoot is false, so
        // the container only supplies layout parameters.
        return inflater!!.inflate(R.layout.fragment_message, container, false)
    }

    override fun injectComponent() {
        DaggerMessageComponent.builder().activityComponent(mActivityComponent).messageModule(MessageModule())
                .build().inject(this)
        // Runs after inject(this), so the view is set on the presenter that injection supplied.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before getMessageList, because touching the lateinit mAdapter before
        // it is assigned throws UninitializedPropertyAccessException.
        initView()
        mPresenter.getMessageList()
    }

    private fun initView() {
        mMessageRv.layoutManager = LinearLayoutManager(context)
        mAdapter = MessageAdapter(context)
        mMessageRv.adapter = mAdapter
    }

    override fun onGetMessageResult(result: List<Message>?) {
        // Clearing first makes each result replace the rows instead of appending: 5 shown items
        // and a result of 3 leave 3 rows.
        mAdapter.dataList.clear()
        if (result != null) {
            mAdapter.dataList.addAll(result)
        }
        mAdapter.notifyDataSetChanged()
        if (mAdapter.dataList.isEmpty()) {
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }
}
