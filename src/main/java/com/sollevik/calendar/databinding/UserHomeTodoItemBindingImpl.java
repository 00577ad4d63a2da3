package com.sollevik.calendar.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.shape.ShapeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.todo.home.UserHomeData;

import common.ImageLoader;

public class UserHomeTodoItemBindingImpl extends UserHomeTodoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two inner layouts are found by ID, at slots 6 and 7; the other six views come
        // from slots 0 to 5 of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctl_date_layout, 6);
        sViewsWithIds.put(R.id.ctl_name_layout, 7);
    }

    public UserHomeTodoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot per view passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserHomeTodoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ShapeConstraintLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tags of the six views taken from slots 0 to 5; the two layouts found by ID
        // keep theirs.
        this.itemLayout.setTag(null);
        this.icon.setTag(null);
        this.calendarType.setTag(null);
        this.timeText.setTag(null);
        this.distanceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setTodo((UserHomeData.Todo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodo(@Nullable UserHomeData.Todo Todo) {
        this.mTodo = Todo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTodoTitleColor = 0;
        String todoTitleColor = null;
        String todoIcon = null;
        boolean todoTimeIsEmpty = false;
        String todoDistance_color = null;
        String todoTime_text = null;
        String todoDistance_text = null;
        String todoTitle = null;
        String todoCalendar_type = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass uses the same item even if setTodo
        // runs again meanwhile.
        UserHomeData.Todo todo = mTodo;
        int todoTimeViewVISIBLEInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTodoDistance_color = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (todo != null) {
                    // read todo.distance_color
                    todoDistance_color = todo.getDistance_color();
                    // read todo.calendar_type
                    todoCalendar_type = todo.getCalendar_type();
                    // read todo.title
                    todoTitle = todo.getTitle();
                    // read todo.distance_text
                    todoDistance_text = todo.getDistance_text();
                    // read todo.time_text
                    todoTime_text = todo.getTime_text();
                    // read todo.title_color
                    todoTitleColor = todo.getTitle_color();
                    // read todo.icon
                    todoIcon = todo.getIcon();
                }


                // read Color.parseColor(todo.distance_color)
                androidxDatabindingViewDataBindingSafeUnboxTodoDistance_color = Color.parseColor(TextUtils.isEmpty(todoDistance_color) ? "#999999" : todoDistance_color);
                // read TextUtils.isEmpty(todo.time_text)
                todoTimeIsEmpty = TextUtils.isEmpty(todoTime_text);
                // read Color.parseColor(todo.title_color)
                androidxDatabindingViewDataBindingSafeUnboxTodoTitleColor = Color.parseColor(TextUtils.isEmpty(todoTitleColor) ? "#333333" : todoTitleColor);
            if((dirtyFlags & 0x3L) != 0) {
                if(todoTimeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(todo.time_text) ? View.GONE : View.VISIBLE
                todoTimeViewVISIBLEInt = ((todoTimeIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Same 0x3 test as above: the views are written only when setTodo or invalidateAll marked
        // them, and all of them are written in this one block.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(this.icon, todoIcon);
            TextViewBindingAdapter.setText(this.calendarType, todoCalendar_type);
            TextViewBindingAdapter.setText(this.timeText, todoTime_text);
            // Example: time_text "" or null hides timeText with View.GONE, so it takes no space;
            // "09:00" shows it with View.VISIBLE.
            this.timeText.setVisibility(todoTimeViewVISIBLEInt);
            TextViewBindingAdapter.setText(this.distanceText, todoDistance_text);
            this.distanceText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTodoDistance_color);
            TextViewBindingAdapter.setText(this.titleText, todoTitle);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTodoTitleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
