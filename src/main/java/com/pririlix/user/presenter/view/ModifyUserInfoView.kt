/*
 * Callbacks reporting whether a user-info modification failed or succeeded.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView

interface ModifyUserInfoView : BaseView {
    fun onModifyFail(result: Boolean)
    fun onModifySuccess(result: Boolean)
}
