/*
 * Draws a fixed row of code boxes and takes digits from the soft keyboard through its own
 * InputConnection instead of an EditText. onKeyDown appends or deletes a character in code,
 * notifies the listener, and once code is full reports it, clears focus and hides the keyboard,
 * but only while autoHideKeyboard is on. onMeasure records the size, and computeLayout fills the
 * per-box centers and rectangles that onDraw reads. Setters that change geometry call
 * computeLayout again. The three position arrays always have textCount entries and are re-created
 * whenever textCount changes.
 */
package com.sollevik.calendar.module.user.login.widget;

import ui.view.DimensionUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.sollevik.calendar.R;

import codewrapper.CodeWrapper;
import codewrapper.DefaultWrapper;

/**
 * 验证码View
 */
public class VerifyCodeView extends View {

    public VerifyCodeView(Context context) {
        super(context);
        init(context, null);
    }


    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * wrapper
     */
    public CodeWrapper wrapper;
    /**
     * 文字画笔
     */
    public Paint textPaint;
    /**
     * 外框线画笔
     */
    public Paint wrapperPaint;
    /**
     * 文字长度
     */
    public int textCount = 4;
    /**
     * 文字颜色
     */
    public int textColor = 0xFF333333;
    /**
     * 文字大小
     */
    public float textSize = DimensionUtils.dpToPx(27.0F);
    /**
     * 文字字体
     */
    public Typeface typeface = Typeface.DEFAULT;
    /**
     * 文字之间的间隔
     */
    public float dividerWidth = DimensionUtils.dpToPx(25.0F);
    /**
     * Wrapper颜色
     */
    public int wrapperColor = 0xffeeeeee;
    /**
     * 当前输入位置的Wrapper颜色
     */
    public int nextWrapperColor = 0xFF00C784;
    /**
     * wrapper 宽度
     */
    public float wrapperStrokeWidth = DimensionUtils.dpToPx(0.5F);

    /**
     * 测量宽高
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Typed digits come only from the 0 to 9 keys, but setVcText can store any characters, cut to
     * textCount.
     */
    public StringBuilder code;

    /**
     * 中心点
     */
    public PointF[] centers;
    /**
     * box drawWrapper边界
     */
    public RectF[] boxRects;
    /**
     * box drawText边界
     */
    public RectF[] textBounds;

    public OnTextChangedListener onTextChangedListener;
    public OnAllFilledListener onAllFilledListener;

    /**
     * Splits the width into textCount equal boxes separated by dividerWidth. For example, a width
     * of 400, 4 boxes and a divider of 20 give a box width of (400 - 60) / 4 = 85, so box i starts
     * at 105 * i and is centred at 42.5 + 105 * i. baseY puts the baseline so that the text's
     * top-to-bottom height sits centred vertically. The text bounds are as wide as the digit "8"
     * and are passed to the wrapper.
     */
    public final void computeLayout() {
        //计算布局
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();

        //text对应的box，用于计算居中的中心点
        float boxWidth = (float) (viewWidth - (textCount - 1) * dividerWidth) / textCount;
        float testWidth = textPaint.measureText("8");
        int textHeight = fontMetrics.bottom - fontMetrics.top;
        float baseX = testWidth / 2f;
        float baseY = viewHeight / 2 + textHeight / 2f - fontMetrics.bottom;
        for (int i = 0; i < textCount; i++) {
            centers[i] = new PointF(boxWidth * i + dividerWidth * i + boxWidth / 2f, baseY);
            boxRects[i] = new RectF(boxWidth * i + dividerWidth * i, 0, boxWidth * i + dividerWidth * i + boxWidth, viewHeight);
            textBounds[i] = new RectF(centers[i].x - baseX, centers[i].y + fontMetrics.top, centers[i].x + baseX, centers[i].y + fontMetrics.bottom);
        }
    }

    /**
     * Does nothing while code is empty. Otherwise it reports the text and redraws.
     */
    public void notifyCodeChanged() {
        int length = code.length();
        if (length == 0) {
            return;
        }
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChanged(code.toString());
        }
        invalidate();
    }

    /**
     * Only the attribute branch creates the DefaultWrapper. A view built without attributes
     * therefore draws neither boxes nor cursor until setVcWrapper is called.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView);
            textCount = typedArray.getInt(R.styleable.VerifyCodeView_vc_text_count, textCount);
            // Box counts below 2 from XML throw during inflation.
            if (textCount < 2) {
                throw new IllegalArgumentException("The Text Length should more than 1");
            }
            textColor = typedArray.getColor(R.styleable.VerifyCodeView_vc_text_color, textColor);
            //转换为PX
            textSize = typedArray.getDimension(R.styleable.VerifyCodeView_vc_text_size, textSize);
            dividerWidth = typedArray.getDimension(R.styleable.VerifyCodeView_vc_divider_width, dividerWidth);
            wrapper = new DefaultWrapper();
            wrapperStrokeWidth = typedArray.getDimension(R.styleable.VerifyCodeView_vc_wrapper_stroke_width, wrapperStrokeWidth);
            wrapperColor = typedArray.getColor(R.styleable.VerifyCodeView_vc_wrapper_color, wrapperColor);
            nextWrapperColor = typedArray.getColor(R.styleable.VerifyCodeView_vc_next_wrapper_color, nextWrapperColor);
            String fontPath = typedArray.getString(R.styleable.VerifyCodeView_vc_text_font);
            if (!TextUtils.isEmpty(fontPath)) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            }
            typedArray.recycle();
        }

        // The arrays are sized from textCount here and in setVcTextCount. computeLayout fills them on every measure.
        code = new StringBuilder(textCount);
        centers = new PointF[textCount];
        boxRects = new RectF[textCount];
        textBounds = new RectF[textCount];

        initPaints();
        // Lets the ACTION_DOWN handling in onTouchEvent take focus without any key input.
        setFocusableInTouchMode(true);
    }

    /**
     * 光标画笔
     */
    public Paint cursorPaint;

    /**
     * The text and box paints are reused if they already exist, while the cursor paint is created
     * fresh on each call.
     */
    public final void initPaints() {
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //文字画笔
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        //居中
        textPaint.setTextAlign(Paint.Align.CENTER);

        //当前文字线画笔
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(nextWrapperColor);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(wrapperStrokeWidth);

        //外框线画笔
        if (wrapperPaint == null) {
            wrapperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        wrapperPaint.setStyle(Paint.Style.STROKE);
        wrapperPaint.setColor(wrapperColor);
        wrapperPaint.setStrokeWidth(wrapperStrokeWidth);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Some keyboards delete by removing text instead of sending a key. This turns that request
        // into a DEL key down and key up, so deletion always arrives through onKeyDown. The &&
        // means the up event is sent only if the down event was sent.
        InputConnection connection = new BaseInputConnection(this, false) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        };
        outAttrs.actionLabel = null;
        //使用电话键盘
        outAttrs.inputType = InputType.TYPE_CLASS_PHONE;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT;
        return connection;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each box draws its character if it has one. The focused box at index length gets a
        // vertical cursor inset 9dp from the top and bottom. Boxes 0 through length use
        // nextWrapperColor and the rest use wrapperColor. For example, with 2 digits out of 4,
        // boxes 0 to 2 are highlighted and the cursor sits in box 2. When code is full, no box has
        // index length, so no cursor is drawn.
        int length = code.length();
        for (int i = 0; i < textCount; i++) {
            if (i < length) {
                //进行文字绘制
                canvas.drawText(code.toString(), i, i + 1, centers[i].x, centers[i].y, textPaint);
            }

            //进行边框绘制
            if (wrapper != null) {
                if (hasFocus() && i == length) {
                    canvas.drawLine(centers[i].x, boxRects[i].top + DimensionUtils.dpToPx(9.0F),
                            centers[i].x, boxRects[i].bottom - DimensionUtils.dpToPx(9.0F),
                            cursorPaint);
                }

                if (i < length + 1) {
                    wrapperPaint.setColor(nextWrapperColor);
                } else {
                    wrapperPaint.setColor(wrapperColor);
                }

                // When the wrapper hides box text, filled boxes skip their outline and only empty
                // boxes draw one.
                if (!wrapper.isBoxTextHidden() || i >= length) {
                    wrapper.drawWrapper(canvas, wrapperPaint, boxRects[i], textBounds[i]);
                }
            }
        }
    }

    /**
     * 处理删除键和数字键输入
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Digits are added using the key's display label. Other keys change nothing here and fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            //删除
            if (code.length() > 0) {
                code.deleteCharAt(code.length() - 1);
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(code.toString());
                }
                invalidate();
            }
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            //0-9 keycode
            if (code.length() < textCount) {
                code.append(event.getDisplayLabel());
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(code.toString());
                }
                invalidate();
            }
        }
        // This check runs on every key press while code is full, not only on the press that filled
        // it. With autoHideKeyboard off, typing never fires onAllFilled.
        if (autoHideKeyboard && code.length() >= textCount) {
            if (onAllFilledListener != null) {
                onAllFilledListener.onAllFilled(code.toString());
            }
            clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                IBinder binder = getWindowToken();
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each measure pass recomputes the box layout from the new size, so onDraw always uses the
     * current dimensions.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        computeLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view consumes the whole gesture. A touch down takes focus
        // and forces the soft keyboard open.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //请求焦点
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            }
        }
        return true;
    }

    //---------------------API---------------------------//

    public void focusInput() {
        requestFocus();
    }

    /**
     * 设置输入文字变化监听Listener
     *
     * @param listener listener
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    /**
     * 设置输入完成监听Listener
     *
     * @param listener listener
     */
    public void setOnAllFilledListener(OnAllFilledListener listener) {
        this.onAllFilledListener = listener;
    }

    /**
     * 获取文字间距
     *
     * @return dividerWidth
     */
    public float getVcDividerWidth() {
        return dividerWidth;
    }

    /**
     * 获取下一个重写Wrapper的颜色
     *
     * @return nextWrapperColor
     */
    public int getVcNextWrapperColor() {
        return nextWrapperColor;
    }

    /**
     * 获取当前文字
     *
     * @return code.toString()
     */
    public String getVcText() {
        return code != null ? code.toString() : "";
    }

    /**
     * 获取字体颜色
     *
     * @return textColor
     */
    public int getVcTextColor() {
        return textColor;
    }

    /**
     * 获取文字最长长度
     *
     * @return textCount
     */
    public int getVcTextCount() {
        return textCount;
    }

    /**
     * 获取字体大小
     *
     * @return textSize
     */
    public float getVcTextSize() {
        return textSize;
    }

    /**
     * 获取Wrapper颜色
     *
     * @return wrapperColor
     */
    public int getVcWrapperColor() {
        return wrapperColor;
    }

    /**
     * 获取Wrapper线宽
     *
     * @return wrapperStrokeWidth
     */
    public float getVcWrapperStrokeWidth() {
        return wrapperStrokeWidth;
    }

    /**
     * 设置文字间距
     *
     * @param dividerWidth dividerWidth
     */
    public void setVcDividerWidth(float dividerWidth) {
        // Each setter returns early on an unchanged value, which avoids an extra layout pass and
        // redraw.
        if (this.dividerWidth == dividerWidth) {
            return;
        }
        this.dividerWidth = dividerWidth;
        computeLayout();
        invalidate();
    }

    /**
     * 设置下一个重写Wrapper颜色
     *
     * @param nextWrapperColor nextWrapperColor
     */
    public void setVcNextWrapperColor(int nextWrapperColor) {
        if (this.nextWrapperColor == nextWrapperColor) {
            return;
        }
        this.nextWrapperColor = nextWrapperColor;
        // Only the cursor paint needs the new color, because onDraw sets the box paint's color
        // again for every box.
        cursorPaint.setColor(nextWrapperColor);
        invalidate();
    }

    /**
     * 设置文本
     *
     * @param text text
     */
    public void setVcText(String text) {
        // Longer text is cut to textCount, so "123456" with 4 boxes becomes "1234". Equal text
        // fires no callbacks. Full text fires onAllFilled even when autoHideKeyboard is off, but
        // unlike typing it neither hides the keyboard nor clears focus.
        if (text == null) {
            throw new NullPointerException("Code must not null!");
        }
        if (text.length() > textCount) {
            text = text.substring(0, textCount);
        }
        if (code.toString().equals(text)) {
            return;
        }

        code = new StringBuilder();
        code.append(text);
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChanged(code.toString());
        }
        if (text.length() >= textCount) {
            if (onAllFilledListener != null) {
                onAllFilledListener.onAllFilled(code.toString());
            }
        }
        invalidate();
    }

    /**
     * 设置字体颜色
     *
     * @param textColor textColor
     */
    public void setVcTextColor(int textColor) {
        if (this.textColor == textColor) {
            return;
        }
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * 设置输入文字长度
     *
     * @param codeLength codeLength
     */
    public void setVcTextCount(int codeLength) {
        // Re-creates the three arrays at the new size before computeLayout fills them. Characters
        // already in code are kept.
        if (textCount == codeLength) {
            return;
        }
        textCount = codeLength;
        centers = new PointF[textCount];
        boxRects = new RectF[textCount];
        textBounds = new RectF[textCount];
        computeLayout();
        invalidate();
    }

    /**
     * 设置文字字体样式
     *
     * @param path path
     */
    public void setVcTextFont(String path) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
        setVcTextFont(typeface);
    }

    /**
     * 设置字体大小
     *
     * @param textSize textSize
     */
    public void setVcTextSize(float textSize) {
        if (this.textSize == textSize) {
            return;
        }
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        computeLayout();
        invalidate();
    }

    /**
     * 设置Wrapper对象
     *
     * @param wrapper wrapper对象
     */
    public void setVcWrapper(CodeWrapper wrapper) {
        this.wrapper = wrapper;
        invalidate();
    }

    /**
     * 重设Wrapper颜色
     *
     * @param wrapperColor wrapperColor
     */
    public void setVcWrapperColor(int wrapperColor) {
        // Only the field changes, because onDraw applies the color to the box paint on every
        // frame.
        if (this.wrapperColor == wrapperColor) {
            return;
        }
        this.wrapperColor = wrapperColor;
        invalidate();
    }

    /**
     * 设置Wrapper宽度
     *
     * @param wrapperStrokeWidth wrapperStrokeWidth
     */
    public void setVcWrapperStrokeWidth(float wrapperStrokeWidth) {
        // Box outlines and the cursor line share this width, so both paints are updated.
        if (this.wrapperStrokeWidth == wrapperStrokeWidth) {
            return;
        }
        this.wrapperStrokeWidth = wrapperStrokeWidth;
        wrapperPaint.setStrokeWidth(wrapperStrokeWidth);
        cursorPaint.setStrokeWidth(wrapperStrokeWidth);
        invalidate();
    }

    /**
     * 设置文字字体
     *
     * @param typeface tf
     */
    public void setVcTextFont(Typeface typeface) {
        // Has no equality check, so every call recomputes the layout and redraws.
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        computeLayout();
        invalidate();
    }

    /**
     * When true, a full code from typing fires onAllFilled, clears focus and hides the keyboard.
     * When false, typing never fires onAllFilled.
     */
    public boolean autoHideKeyboard = true;

    /**
     * 设置自动隐藏虚拟键盘
     *
     * @param auto 开关
     */
    public void setAutoHideKeyboard(boolean auto) {
        this.autoHideKeyboard = auto;
    }

    /**
     * 输入变化监听
     */
    public interface OnTextChangedListener {
        /**
         * 输入变化
         *
         * @param text 变化文本
         */
        void onTextChanged(String text);
    }

    /**
     * 全部输入监听，输入完成回调
     */
    public interface OnAllFilledListener {
        /**
         * 输入文本填充完整
         *
         * @param text text
         */
        void onAllFilled(String text);
    }
}
