/*
 * Shows a dialog that explains why permissions are needed. On OK it requests those runtime
 * permissions for the host activity, and on Cancel it shows a toast with a refusal message.
 * Callers build it with newInstance, which packs the message, permissions, request code and
 * refusal text into the fragment arguments. onCreateDialog reads them back from there, so a
 * recreated dialog shows the same content.
 */
package com.pririlix.base.widgets.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.ActivityCompat
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.widget.Toast

class RequestPermissionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // These arguments must come from newInstance, because a missing permissions array throws
        // IllegalArgumentException when OK is tapped. The activity receives the permission result
        // under the stored request code.
        val arg = arguments
        return AlertDialog.Builder(activity)
                .setMessage(arg.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(
                            activity, arg.getStringArray(ARG_PERMISSIONS)
                            ?: throw IllegalArgumentException(), arg.getInt(ARG_REQUEST_CODE)
                    )
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    Toast.makeText(activity, arg.getInt(ARG_NOT_GRANTED_MESSAGE), Toast.LENGTH_SHORT)
                            .show()
                }
                .create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_PERMISSIONS = "permissions"
        private const val ARG_REQUEST_CODE = "request_code"
        private const val ARG_NOT_GRANTED_MESSAGE = "not_granted_message"

        /**
         * Both message parameters are string resource ids, which getInt reads back and the dialog
         * and toast show as text.
         */
        fun newInstance(
                @StringRes message: Int,
                permissions: Array<String>,
                requestCode: Int,
                @StringRes notGrantedMessage: Int
        ): RequestPermissionDialog {
            val dialog = RequestPermissionDialog()
            val bundle = Bundle()
            bundle.putInt(ARG_MESSAGE, message)
            bundle.putStringArray(ARG_PERMISSIONS, permissions)
            bundle.putInt(ARG_REQUEST_CODE, requestCode)
            bundle.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage)
            // The values are kept in arguments rather than fields so that they survive when the
            // fragment is recreated.
            dialog.arguments = bundle
            return dialog
        }
    }

}
