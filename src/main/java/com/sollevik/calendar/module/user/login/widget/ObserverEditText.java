/*
 * An edit text that registers itself as its own TextWatcher in every constructor. After each edit
 * it passes the trimmed text to a single optional listener, and it ignores the before and during
 * callbacks.
 */
package com.sollevik.calendar.module.user.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ObserverEditText extends AppCompatEditText implements TextWatcher {

    public OnTextChangeListener listener;

    public ObserverEditText(@NonNull Context context) {
        super(context);
        registerTextWatcher();
    }

    public ObserverEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerTextWatcher();
    }

    public ObserverEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerTextWatcher();
    }

    public final void registerTextWatcher() {
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            // Trimming means "  12 " reaches the listener as "12". An edit that only adds spaces
            // at either end is still reported, with the same trimmed text.
            listener.onTextChange(editable.toString().trim());
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
