// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: a settings row
// with a left text (the layout's sLeftTextString) over a left-bottom text, a right text, a right icon
// and, once a switch member is called, a switch; 15dp side margins as the library's default.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sollevik.calendar.R;

public class SuperTextView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView leftBottomTextView;
    private final TextView rightTextView;
    private final ImageView rightIconIV;
    private SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int margin = Math.round(15 * getResources().getDisplayMetrics().density);
        setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        leftTextView = new TextView(context);
        leftTextView.setTextColor(Color.parseColor("#333333"));
        leftTextView.setTextSize(15);
        // Only sLeftTextString is read here; the library's other attributes, such as
        // sRightTextString or sLeftBottomTextString, are ignored by this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftTextView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        a.recycle();
        left.addView(leftTextView);
        leftBottomTextView = new TextView(context);
        leftBottomTextView.setTextColor(Color.parseColor("#999999"));
        leftBottomTextView.setTextSize(12);
        leftBottomTextView.setVisibility(GONE);
        left.addView(leftBottomTextView);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTextView = new TextView(context);
        rightTextView.setTextColor(Color.parseColor("#999999"));
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(rightTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightIconIV = new ImageView(context);
        addView(rightIconIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightIconIV() {
        return rightIconIV;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        leftBottomTextView.setText(string);
        leftBottomTextView.setVisibility(string == null || string.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    /**
     * Even a read through getSwitchIsChecked adds an unchecked switch to the row in this stub,
     * while in the library the row's layout decides whether a switch is there.
     */
    private SwitchCompat switchView() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return switchView;
    }

    public boolean getSwitchIsChecked() {
        return switchView().isChecked();
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchClickable(boolean clickable) {
        switchView().setClickable(clickable);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener == null ? null : listener::onCheckedChanged);
        return this;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
