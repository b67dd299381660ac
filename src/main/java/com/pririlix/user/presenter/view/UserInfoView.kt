/*
 * View contract that UserInfoPresenter reports avatar and nickname save results to.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView

interface UserInfoView: BaseView {
    fun onModifyFail(result: Boolean)
    fun onModifySuccess(result: Boolean)
}
