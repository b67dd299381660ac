// Stand-in for NumberButton (ren.qinc.numberbutton.NumberButton): a "-" button, a count field with id
// ren.qinc.numberbutton.R.id.text_count (defined in stubs/res/values/ids_numberbutton.xml) and a "+"
// button, keeping the count at 1 or more. The library is not served by the registries here.
package ren.qinc.numberbutton;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberButton extends LinearLayout {

    private final Button mSubButton;
    private final EditText mCount;
    private final Button mAddButton;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSubButton = new Button(context);
        mSubButton.setText("-");
        mSubButton.setOnClickListener(mClickListener);
        mCount = new EditText(context);
        mCount.setId(ren.qinc.numberbutton.R.id.text_count);
        mCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCount.setGravity(Gravity.CENTER);
        mCount.setMinEms(2);
        mCount.setText("1");
        mCount.addTextChangedListener(mCountWatcher);
        mAddButton = new Button(context);
        mAddButton.setText("+");
        mAddButton.setOnClickListener(mClickListener);
        addView(mSubButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mCount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mAddButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The count in the field; 1 when the field holds no number. */
    public int getNumber() {
        try {
            return Integer.parseInt(mCount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Sets the count, raised to 1 when below it. */
    public NumberButton setCurrentNumber(int currentNumber) {
        mCount.setText(String.valueOf(clamp(currentNumber)));
        return this;
    }

    private int clamp(int number) {
        return Math.max(1, number);
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int number = getNumber();
            if (v == mSubButton && number > 1) {
                setCurrentNumber(number - 1);
            } else if (v == mAddButton && number < Integer.MAX_VALUE) {
                setCurrentNumber(number + 1);
            }
        }
    };

    /**
     * Typed counts below 1 are raised to 1 and ones too big for an int become Integer.MAX_VALUE; an empty
     * field is left to the user.
     */
    private final TextWatcher mCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (text.isEmpty()) return;
            int number;
            try {
                number = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                number = Integer.MAX_VALUE;
            }
            if (!text.equals(String.valueOf(clamp(number)))) {
                mCount.setText(String.valueOf(clamp(number)));
                mCount.setSelection(mCount.getText().length());
            }
        }
    };
}
