// Stand-in for bigkoo AlertView (com.bigkoo.alertview.AlertView): a dialog with a title, a message, a
// cancel button and one other button, reporting the pressed index. The library is not served by the
// registries here; this one shows an android.app.AlertDialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertView {

    /** The index reported for the cancel button. */
    public static final int CANCELPOSITION = -1;

    public enum Style {
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final String other;
    private final Context context;
    private final OnItemClickListener onItemClickListener;

    /**
     * destructive and style are taken for the library's signature and not used; only others[0] is shown.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.other = others[0];
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the message dialog: the other button is the positive button (index 0), cancel the negative
     * button ({@link #CANCELPOSITION}). Dismissing the dialog otherwise reports nothing.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(other, clickAt(0))
                .setNegativeButton(cancel, clickAt(CANCELPOSITION))
                .show();
    }

    private DialogInterface.OnClickListener clickAt(final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
        };
    }
}
