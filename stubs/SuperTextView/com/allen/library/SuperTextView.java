// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: a settings row
// with a left-bottom text, a right text, a right icon and, once a switch member is called, a switch.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class SuperTextView extends LinearLayout {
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
        leftBottomTextView = new TextView(context);
        addView(leftBottomTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTextView = new TextView(context);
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
        return this;
    }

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
