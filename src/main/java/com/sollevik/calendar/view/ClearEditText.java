/*
 * A single-line autocomplete field that always shows a search icon on the left and a clear icon on
 * the right, but only while the trimmed text is non-empty. It listens to its own focus and text
 * changes to toggle the clear icon. A tap released near the right edge empties the text.
 */
package com.sollevik.calendar.view;

import ui.view.DimensionUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.sollevik.calendar.R;

public class ClearEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearIcon, searchIcon;

    public ClearEditText(@NonNull Context context) {
        super(context);
        initIcons(context);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initIcons(context);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons(context);
    }

    public final void initIcons(Context context) {
        // Both icons get fixed 15 dp square bounds, because setCompoundDrawables draws drawables
        // at their own bounds.
        int size = DimensionUtils.dpToPxInt(15f);
        clearIcon = getResources().getDrawable(R.drawable.close_icon);
        clearIcon.setBounds(0, 0, size, size);

        searchIcon = getResources().getDrawable(R.drawable.search_icon);
        searchIcon.setBounds(0, 0, size, size);

        this.setClearDrawableVisible(false);
        // The field registers itself as its own focus listener. Calling setOnFocusChangeListener
        // from outside replaces it, and the icon then stops updating on focus.
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // The hit area spans twice the right compound padding: width 600 and padding 40 clears
            // on releases at x from 520 to 599. It clears even when the icon is hidden, and the
            // event still reaches the superclass.
            if (x < this.getWidth() && x >= this.getWidth() - this.getCompoundPaddingRight() * 2) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearDrawableVisible(boolean visible) {
        // Top and bottom drawables are kept, and the left slot is always reset to the search icon.
        this.setCompoundDrawables(this.searchIcon, this.getCompoundDrawables()[1], visible ? clearIcon : null, this.getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Losing focus leaves the icon as it was.
            setClearDrawableVisible(getText().toString().trim().length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text made only of whitespace counts as empty and hides the clear icon.
        this.setClearDrawableVisible(this.getText().toString().trim().length() > 0);
    }
}
