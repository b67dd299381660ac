// Stand-in for bigkoo PickerView (com.bigkoo.pickerview.view.OptionsPickerView): an options picker of up
// to three linked levels. The library is not served by the registries here; this one shows an
// android.app.AlertDialog with one android.widget.NumberPicker column per level.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final Integer textColorCenter;
    private final Integer contentTextSize;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;
    private Column column1;
    private Column column2;
    private Column column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             Integer textColorCenter, Integer contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Level 2 lists the entries of options2Items[i1], level 3 those of options3Items[i1][i2]. The
     * parameters take wildcards (the library has plain List<T>) so that Kotlin callers may pass lists of
     * subtypes of T.
     */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * Shows the columns, each starting at index 0. Changing level 1 refreshes levels 2 and 3, changing
     * level 2 refreshes level 3. On confirm the listener gets the chosen indexes (0 for a missing level)
     * and a null view.
     */
    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        column1 = addColumn(row);
        column2 = options2Items != null ? addColumn(row) : null;
        column3 = options2Items != null && options3Items != null ? addColumn(row) : null;
        column1.setTexts(options1Items);
        column1.onChange = new Runnable() {
            @Override
            public void run() {
                refreshLevel2();
            }
        };
        if (column2 != null) {
            column2.onChange = new Runnable() {
                @Override
                public void run() {
                    refreshLevel3();
                }
            };
        }
        refreshLevel2();

        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(column1.getValue(),
                                    column2 == null ? 0 : column2.getValue(),
                                    column3 == null ? 0 : column3.getValue(), null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private Column addColumn(LinearLayout row) {
        Column column = new Column(context);
        column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextColor and setTextSize only from Android 10 (API 29), so on older
        // versions setTextColorCenter and setContentTextSize change nothing here, unlike the
        // library's picker. setTextSize takes pixels, so the sp size is converted first: 18 sp at
        // a scaled density of 2 gives 36 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != null) column.setTextColor(textColorCenter);
            if (contentTextSize != null) {
                column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    private void refreshLevel2() {
        if (column2 != null) {
            int i1 = column1.getValue();
            column2.setTexts(i1 < options2Items.size() ? options2Items.get(i1) : null);
        }
        refreshLevel3();
    }

    private void refreshLevel3() {
        if (column3 != null) {
            int i1 = column1.getValue();
            int i2 = column2.getValue();
            List<? extends List<? extends T>> level = i1 < options3Items.size() ? options3Items.get(i1) : null;
            column3.setTexts(level != null && i2 < level.size() ? level.get(i2) : null);
        }
    }

    /**
     * A NumberPicker column that also reports values set in code, so the levels stay linked.
     */
    private static class Column extends NumberPicker {
        Runnable onChange;

        Column(Context context) {
            super(context);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (onChange != null) onChange.run();
                }
            });
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            if (onChange != null) onChange.run();
        }

        /** Shows the items' texts (an empty column for null or no items) at index 0. */
        void setTexts(List<?> items) {
            int count = items == null ? 0 : items.size();
            String[] texts = new String[Math.max(count, 1)];
            texts[0] = "";
            for (int i = 0; i < count; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(texts.length - 1);
            setDisplayedValues(texts);
            setWrapSelectorWheel(false);
            super.setValue(0);
        }
    }
}
