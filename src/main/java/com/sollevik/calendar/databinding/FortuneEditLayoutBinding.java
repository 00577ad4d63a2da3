/*
 * Builds or attaches to the fortune_edit_layout tree. The tree is a LinearLayoutCompat root with
 * an EditText, two AppCompatRadioButton views, a RadioGroup, a SuperTextView, a ShapeTextView and
 * a TextView. inflate creates the tree and passes its root to bind. bind resolves the seven ids in
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id that was not found. Callers reach the views only through the final fields.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class FortuneEditLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final AppCompatRadioButton manRadio;

  @NonNull
  public final AppCompatRadioButton womanRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final SuperTextView birthdayText;

  @NonNull
  public final ShapeTextView showFortuneText;

  @NonNull
  public final TextView userNameText;

  /**
   * Stores the references without any checks; only bind guarantees that all seven were found under
   * one root.
   */
  public FortuneEditLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText nameEdit, @NonNull AppCompatRadioButton manRadio,
      @NonNull AppCompatRadioButton womanRadio, @NonNull RadioGroup genderGroup,
      @NonNull SuperTextView birthdayText, @NonNull ShapeTextView showFortuneText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.manRadio = manRadio;
    this.womanRadio = womanRadio;
    this.genderGroup = genderGroup;
    this.birthdayText = birthdayText;
    this.showFortuneText = showFortuneText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FortuneEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortuneEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds the root's layout params from it but does not
    // attach. addView attaches only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fortune_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortuneEditLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_user_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // The radio buttons are looked up before rg_gender. So a layout missing both rb_man and
      // rg_gender reports rb_man.
      id = R.id.rb_man;
      AppCompatRadioButton manRadio = ViewBindings.findChildViewById(rootView, id);
      if (manRadio == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      AppCompatRadioButton womanRadio = ViewBindings.findChildViewById(rootView, id);
      if (womanRadio == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.stv_birthday;
      SuperTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.stv_show_fortune;
      ShapeTextView showFortuneText = ViewBindings.findChildViewById(rootView, id);
      if (showFortuneText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws a ClassCastException
      // here.
      return new FortuneEditLayoutBinding((LinearLayoutCompat) rootView, nameEdit, manRadio,
          womanRadio, genderGroup, birthdayText, showFortuneText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
