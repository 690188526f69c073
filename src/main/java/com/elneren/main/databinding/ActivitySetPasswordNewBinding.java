/*
 * Wraps the view tree of the activity_set_password_new layout in an object whose final fields hold
 * each child view the layout must contain, so callers reach those views without repeated lookups.
 * Instances come only from the static methods: inflate builds the tree from the layout resource
 * and hands it to bind. bind searches the root for every child, stops at the first one it cannot
 * find and throws, and otherwise passes all of them to the private constructor. The toolbar child
 * is wrapped by ToolbarBinding.bind, so it is exposed as a nested binding rather than a plain
 * View. After construction an instance only holds references and does no further lookups.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.itsxtt.patternlock.PatternLockView;
import com.elneren.main.R;

/**
 * Each public field is final and set once from bind, so a binding keeps pointing at the views of
 * the tree it was built from; inflating again yields a new, separate instance with its own views.
 */
public final class ActivitySetPasswordNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of the
   * ViewBinding interface to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton appCompatButton1;

  @NonNull
  public final AppCompatButton appCompatButton11;

  @NonNull
  public final AppCompatButton appCompatButton12;

  @NonNull
  public final AppCompatButton appCompatButton2;

  @NonNull
  public final AppCompatButton appCompatButton3;

  @NonNull
  public final AppCompatButton appCompatButton4;

  @NonNull
  public final AppCompatButton appCompatButton5;

  @NonNull
  public final AppCompatButton appCompatButton6;

  @NonNull
  public final AppCompatButton appCompatButton7;

  @NonNull
  public final AppCompatButton appCompatButton8;

  @NonNull
  public final AppCompatButton appCompatButton9;

  @NonNull
  public final ConstraintLayout constPass;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView hideAndShow;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView pattern;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final View patternViewBottom;

  @NonNull
  public final TextView pin;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final View pinViewBottom;

  @NonNull
  public final TextView pincodeBox;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by searching for a child.
   */
  @NonNull
  public final ConstraintLayout setPasswordRoot;

  @NonNull
  public final TextView setPatternText;

  @NonNull
  public final CardView simpleTabLayout;

  /**
   * Holds a nested binding rather than the toolbar View, so the included toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument; the constructor stores them without further checks.
   */
  private ActivitySetPasswordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton appCompatButton1, @NonNull AppCompatButton appCompatButton11,
      @NonNull AppCompatButton appCompatButton12, @NonNull AppCompatButton appCompatButton2,
      @NonNull AppCompatButton appCompatButton3, @NonNull AppCompatButton appCompatButton4,
      @NonNull AppCompatButton appCompatButton5, @NonNull AppCompatButton appCompatButton6,
      @NonNull AppCompatButton appCompatButton7, @NonNull AppCompatButton appCompatButton8,
      @NonNull AppCompatButton appCompatButton9, @NonNull ConstraintLayout constPass,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView hideAndShow, @NonNull ImageView imageView9, @NonNull TextView pattern,
      @NonNull PatternLockView patternLockView, @NonNull View patternViewBottom,
      @NonNull TextView pin, @NonNull ConstraintLayout pinLayout, @NonNull View pinViewBottom,
      @NonNull TextView pincodeBox, @NonNull ConstraintLayout setPasswordRoot,
      @NonNull TextView setPatternText, @NonNull CardView simpleTabLayout,
      @NonNull ToolbarBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatButton1 = appCompatButton1;
    this.appCompatButton11 = appCompatButton11;
    this.appCompatButton12 = appCompatButton12;
    this.appCompatButton2 = appCompatButton2;
    this.appCompatButton3 = appCompatButton3;
    this.appCompatButton4 = appCompatButton4;
    this.appCompatButton5 = appCompatButton5;
    this.appCompatButton6 = appCompatButton6;
    this.appCompatButton7 = appCompatButton7;
    this.appCompatButton8 = appCompatButton8;
    this.appCompatButton9 = appCompatButton9;
    this.constPass = constPass;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.hideAndShow = hideAndShow;
    this.imageView9 = imageView9;
    this.pattern = pattern;
    this.patternLockView = patternLockView;
    this.patternViewBottom = patternViewBottom;
    this.pin = pin;
    this.pinLayout = pinLayout;
    this.pinViewBottom = pinViewBottom;
    this.pincodeBox = pincodeBox;
    this.setPasswordRoot = setPasswordRoot;
    this.setPatternText = setPatternText;
    this.simpleTabLayout = simpleTabLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view that bind received, which is also the object held in
    // setPasswordRoot.
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the parent serves only to build layout parameters for
    // the root. With true, inflate would return the parent instead of the layout root, and bind
    // would then search the wrong view. Attaching is instead done by hand below.
    View root = inflater.inflate(R.layout.activity_set_password_new, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and only the first missing one is reported. For example,
   * if both hide_and_show and pincode_box were absent, the exception names hide_and_show, because
   * its lookup runs first and breaks out before pincode_box is searched.
   */
  @NonNull
  public static ActivitySetPasswordNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.appCompatButton1;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is assigned to the declared type, so a view of another class
      // under this id fails with a ClassCastException instead of reaching the break.
      AppCompatButton appCompatButton1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton1 == null) {
        break missingId;
      }

      id = R.id.appCompatButton11;
      AppCompatButton appCompatButton11 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton11 == null) {
        break missingId;
      }

      id = R.id.appCompatButton12;
      AppCompatButton appCompatButton12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton12 == null) {
        break missingId;
      }

      id = R.id.appCompatButton2;
      AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton2 == null) {
        break missingId;
      }

      id = R.id.appCompatButton3;
      AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton3 == null) {
        break missingId;
      }

      id = R.id.appCompatButton4;
      AppCompatButton appCompatButton4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton4 == null) {
        break missingId;
      }

      id = R.id.appCompatButton5;
      AppCompatButton appCompatButton5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton5 == null) {
        break missingId;
      }

      id = R.id.appCompatButton6;
      AppCompatButton appCompatButton6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton6 == null) {
        break missingId;
      }

      id = R.id.appCompatButton7;
      AppCompatButton appCompatButton7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton7 == null) {
        break missingId;
      }

      id = R.id.appCompatButton8;
      AppCompatButton appCompatButton8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton8 == null) {
        break missingId;
      }

      id = R.id.appCompatButton9;
      AppCompatButton appCompatButton9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton9 == null) {
        break missingId;
      }

      id = R.id.constPass;
      ConstraintLayout constPass = ViewBindings.findChildViewById(rootView, id);
      if (constPass == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.hide_and_show;
      ImageView hideAndShow = ViewBindings.findChildViewById(rootView, id);
      if (hideAndShow == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.pattern;
      TextView pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.patternViewBottom;
      View patternViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (patternViewBottom == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pinViewBottom;
      View pinViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (pinViewBottom == null) {
        break missingId;
      }

      id = R.id.pincode_box;
      TextView pincodeBox = ViewBindings.findChildViewById(rootView, id);
      if (pincodeBox == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step has no id and cannot break out. A
      // root that is not a ConstraintLayout throws ClassCastException here. At this point id still
      // holds the pincode_box value, but that value is only read after a break.
      ConstraintLayout setPasswordRoot = (ConstraintLayout) rootView;

      id = R.id.setPatternText;
      TextView setPatternText = ViewBindings.findChildViewById(rootView, id);
      if (setPatternText == null) {
        break missingId;
      }

      id = R.id.simpleTabLayout;
      CardView simpleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check above, so ToolbarBinding.bind never receives null and
      // builds the nested binding from the found view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root is passed twice: once as rootView
      // and once as setPasswordRoot.
      return new ActivitySetPasswordNewBinding((ConstraintLayout) rootView, appCompatButton1,
          appCompatButton11, appCompatButton12, appCompatButton2, appCompatButton3, appCompatButton4,
          appCompatButton5, appCompatButton6, appCompatButton7, appCompatButton8, appCompatButton9,
          constPass, constraintLayout7, constraintLayout8, hideAndShow, imageView9, pattern,
          patternLockView, patternViewBottom, pin, pinLayout, pinViewBottom, pincodeBox,
          setPasswordRoot, setPatternText, simpleTabLayout, binding_toolbar, view);
    }
    // Converts the numeric id into its resource name, such as "com.elneren.main:id/pincode_box", so
    // the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
