/*
 * Gives typed access to the views of the activity_lock_setting layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by id, wraps the included toolbar in its own
 * ToolbarBinding, and only then calls the private constructor. An instance therefore exists only
 * with all sixteen public fields filled, because bind throws at the first id it cannot find.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

/**
 * Every field is final and set once by the constructor, so an instance keeps pointing at the same
 * views; inflating again is the only way to get a new view tree.
 */
public final class ActivityLockSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ConstraintLayout const1Finger;

  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final TextView diaryLock;

  @NonNull
  public final TextView diaryLockFinger;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView lockIconFinger;

  /**
   * Not found by id: bind casts the root view itself, so lockRoot and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout lockRoot;

  @NonNull
  public final Switch passwordSwitch;

  @NonNull
  public final Switch passwordSwitchFinger;

  @NonNull
  public final TextView setOrChange;

  @NonNull
  public final TextView setPassword;

  /**
   * Holds a nested ToolbarBinding, not a View: the view found under R.id.toolbar is passed to
   * ToolbarBinding.bind and only that result is kept here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView usePaswd;

  @NonNull
  public final TextView usePaswdFinger;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityLockSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ConstraintLayout const1,
      @NonNull ConstraintLayout const1Finger, @NonNull ConstraintLayout const2,
      @NonNull TextView diaryLock, @NonNull TextView diaryLockFinger, @NonNull ImageView lockIcon,
      @NonNull ImageView lockIconFinger, @NonNull ConstraintLayout lockRoot,
      @NonNull Switch passwordSwitch, @NonNull Switch passwordSwitchFinger,
      @NonNull TextView setOrChange, @NonNull TextView setPassword, @NonNull ToolbarBinding toolbar,
      @NonNull TextView usePaswd, @NonNull TextView usePaswdFinger) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.const1 = const1;
    this.const1Finger = const1Finger;
    this.const2 = const2;
    this.diaryLock = diaryLock;
    this.diaryLockFinger = diaryLockFinger;
    this.lockIcon = lockIcon;
    this.lockIconFinger = lockIconFinger;
    this.lockRoot = lockRoot;
    this.passwordSwitch = passwordSwitch;
    this.passwordSwitchFinger = passwordSwitchFinger;
    this.setOrChange = setOrChange;
    this.setPassword = setPassword;
    this.toolbar = toolbar;
    this.usePaswd = usePaswd;
    this.usePaswdFinger = usePaswdFinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and attaches it nowhere; the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, which is what bind needs; with
    // true it would return the parent instead. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_lock_setting, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, so if several views are missing only the first checked is
    // reported; with both const2 and use_paswd absent, the message names const2.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.const1;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.const1_finger;
      ConstraintLayout const1Finger = ViewBindings.findChildViewById(rootView, id);
      if (const1Finger == null) {
        break missingId;
      }

      id = R.id.const2;
      ConstraintLayout const2 = ViewBindings.findChildViewById(rootView, id);
      if (const2 == null) {
        break missingId;
      }

      id = R.id.diary_lock;
      TextView diaryLock = ViewBindings.findChildViewById(rootView, id);
      if (diaryLock == null) {
        break missingId;
      }

      id = R.id.diary_lock_finger;
      TextView diaryLockFinger = ViewBindings.findChildViewById(rootView, id);
      if (diaryLockFinger == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon_finger;
      ImageView lockIconFinger = ViewBindings.findChildViewById(rootView, id);
      if (lockIconFinger == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, which throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout lockRoot = (ConstraintLayout) rootView;

      id = R.id.password_switch;
      Switch passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.password_switch_finger;
      Switch passwordSwitchFinger = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitchFinger == null) {
        break missingId;
      }

      id = R.id.setOrChange;
      TextView setOrChange = ViewBindings.findChildViewById(rootView, id);
      if (setOrChange == null) {
        break missingId;
      }

      id = R.id.setPassword;
      TextView setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the included toolbar layout; this runs before use_paswd and use_paswd_finger are
      // checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.use_paswd;
      TextView usePaswd = ViewBindings.findChildViewById(rootView, id);
      if (usePaswd == null) {
        break missingId;
      }

      id = R.id.use_paswd_finger;
      TextView usePaswdFinger = ViewBindings.findChildViewById(rootView, id);
      if (usePaswdFinger == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityLockSettingBinding((ConstraintLayout) rootView, bgImage, const1,
          const1Finger, const2, diaryLock, diaryLockFinger, lockIcon, lockIconFinger, lockRoot,
          passwordSwitch, passwordSwitchFinger, setOrChange, setPassword, binding_toolbar,
          usePaswd, usePaswdFinger);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into its
    // package:type/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
