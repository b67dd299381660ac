// Stand-in for bigkoo AlertView (com.bigkoo.alertview.AlertView): a dialog with a title, a message, a
// cancel button and the destructive and other buttons, reporting the pressed index. The library is not
// served by the registries here; this one shows an android.app.AlertDialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    /** The index reported for the cancel button. */
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet,
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> buttons = new ArrayList<>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        if (others != null) buttons.addAll(Arrays.asList(others));
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the dialog. Up to two buttons appear as the dialog's positive (index 0) and neutral (index 1)
     * buttons beside the message; more appear as a list (the message is then left out). Cancel is the
     * negative button. Dismissing the dialog otherwise reports nothing.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        if (buttons.size() <= 2) {
            if (msg != null) builder.setMessage(msg);
            if (buttons.size() > 0) builder.setPositiveButton(buttons.get(0), clickAt(0));
            if (buttons.size() > 1) builder.setNeutralButton(buttons.get(1), clickAt(1));
        } else {
            builder.setItems(buttons.toArray(new String[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    report(which);
                }
            });
        }
        if (cancel != null) builder.setNegativeButton(cancel, clickAt(CANCELPOSITION));
        builder.setCancelable(true);
        builder.show();
    }

    private DialogInterface.OnClickListener clickAt(final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                report(position);
            }
        };
    }

    private void report(int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, position);
    }
}
