/*
 * Edits or creates one ship address. onCreate reads the optional address extra into mAddress. That
 * value decides the title, the prefilled fields and, on save, whether the presenter adds or edits.
 * Both result callbacks close the screen only on success, and ShipAddressActivity reloads its list
 * when it resumes.
 */
package com.pririlix.order.ui.activity

import android.os.Bundle

import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.order.R
import com.pririlix.order.data.protocol.ShipAddress
import com.pririlix.order.injection.component.DaggerShipAddressComponent
import com.pririlix.order.injection.module.ShipAddressModule
import com.pririlix.order.presenter.EditShipAddressPresenter
import com.pririlix.order.presenter.view.EditShipAddressView

import kotlinx.android.synthetic.main.activity_edit_address.*

import org.jetbrains.anko.toast

/**
 * 地址编辑：adds a new address, or edits the one passed as the Serializable extra "address".
 */
class ShipAddressEditActivity : BaseMvpActivity<EditShipAddressPresenter>(), EditShipAddressView {

    private var mAddress: ShipAddress? = null

    override fun injectComponent() {
        DaggerShipAddressComponent.builder().activityComponent(mActivityComponent)
                .shipAddressModule(ShipAddressModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)

        // A missing extra, or one of another type, leaves mAddress null, which means add mode.
        mAddress = intent.getSerializableExtra("address") as? ShipAddress
        title = getString(if (mAddress == null) R.string.order_add_address else R.string.order_edit_address_title)

        initView()
    }

    private fun initView() {
        mAddress?.let {
            mShipNameEt.setText(it.shipUserName)
            mShipMobileEt.setText(it.shipUserMobile)
            mShipAddressEt.setText(it.shipAddress)
        }

        mSaveBtn.onClick {
            val name = mShipNameEt.text.toString()
            val mobile = mShipMobileEt.text.toString()
            val addressText = mShipAddressEt.text.toString()
            // Fields are checked in the order name, mobile, address, so only the first empty one
            // is reported. Text is not trimmed, so a field of spaces passes.
            if (name.isEmpty()) {
                toast("名称不能为空")
                return@onClick
            }
            if (mobile.isEmpty()) {
                toast("电话不能为空")
                return@onClick
            }
            if (addressText.isEmpty()) {
                toast("地址不能为空")
                return@onClick
            }

            // Edit mode writes the new texts into the existing object, keeping its id and other
            // fields for editShipAddress.
            val address = mAddress
            if (address == null) {
                // Add mode sends the three strings; no ShipAddress is built here.
                mPresenter.addShipAddress(name, mobile, addressText)
            } else {
                address.shipUserName = name
                address.shipUserMobile = mobile
                address.shipAddress = addressText
                mPresenter.editShipAddress(address)
            }
        }
    }

    /**
     * A false result keeps the form open with its input.
     */
    override fun onAddShipAddressResult(result: Boolean) {
        if (result) {
            toast("添加成功")
            finish()
        }
    }

    /**
     * Same as add: only a true result shows a toast and closes the screen.
     */
    override fun onEditShipAddressResult(result: Boolean) {
        if (result) {
            toast("修改成功")
            finish()
        }
    }
}
