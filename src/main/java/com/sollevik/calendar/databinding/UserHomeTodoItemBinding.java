package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.todo.home.UserHomeData;

public abstract class UserHomeTodoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ShapeConstraintLayout itemLayout;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView calendarType;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public UserHomeData.Todo mTodo;

  /**
   * Receives views already resolved by the subclass; the order of the view parameters must match
   * the order the subclass passes them in.
   */
  public UserHomeTodoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dateLayout, ConstraintLayout nameLayout, ShapeConstraintLayout itemLayout,
      SimpleDraweeView icon, TextView calendarType, TextView timeText, TextView distanceText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.nameLayout = nameLayout;
    this.itemLayout = itemLayout;
    this.icon = icon;
    this.calendarType = calendarType;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.titleText = titleText;
  }

  /**
   * Null until setTodo is called.
   */
  @Nullable
  public UserHomeData.Todo getTodo() {
    return mTodo;
  }

  public abstract void setTodo(@Nullable UserHomeData.Todo todo);

  @NonNull
  public static UserHomeTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit binding component; the non-deprecated one supplies
   * the default component.
   */
  @Deprecated
  @NonNull
  public static UserHomeTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHomeTodoItemBinding>inflateInternal(inflater, R.layout.user_home_todo_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static UserHomeTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHomeTodoItemBinding>inflateInternal(inflater, R.layout.user_home_todo_item, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from user_home_todo_item.
   */
  public static UserHomeTodoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeTodoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserHomeTodoItemBinding)bind(component, view, R.layout.user_home_todo_item);
  }
}
