/*
 * Gives typed access to the views of the activity_login layout through twelve public fields.
 * Either inflate method builds the view tree and passes its root to bind. bind checks each
 * required child by id in a fixed order and calls the private constructor only when all of them
 * were found. If any is missing it throws, so an instance never holds a null view.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elneren.main.R;

/**
 * The fields are final and assigned once in the constructor; a new view tree needs a new inflate
 * or bind call.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contSplashLoginAd;

  @NonNull
  public final ImageView diaryTitle;

  /**
   * enterPasd is the TextInputEditText and enterPaswd below is the TextInputLayout; the two ids
   * differ only slightly, so check which one a change needs.
   */
  @NonNull
  public final TextInputEditText enterPasd;

  @NonNull
  public final TextInputLayout enterPaswd;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView loginBtn;

  /**
   * Taken from the root by a cast instead of an id lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final TextView secretKeeper;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView usePaswd;

  @NonNull
  public final TextView useTouchId;

  /**
   * Private, so only bind creates instances, after it has checked every view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout contSplashLoginAd, @NonNull ImageView diaryTitle,
      @NonNull TextInputEditText enterPasd, @NonNull TextInputLayout enterPaswd,
      @NonNull TextView forgetPassword, @NonNull ImageView loginBtn,
      @NonNull ConstraintLayout loginRoot, @NonNull TextView secretKeeper, @NonNull ScrollView sv,
      @NonNull TextView usePaswd, @NonNull TextView useTouchId) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contSplashLoginAd = contSplashLoginAd;
    this.diaryTitle = diaryTitle;
    this.enterPasd = enterPasd;
    this.enterPaswd = enterPaswd;
    this.forgetPassword = forgetPassword;
    this.loginBtn = loginBtn;
    this.loginRoot = loginRoot;
    this.secretKeeper = secretKeeper;
    this.sv = sv;
    this.usePaswd = usePaswd;
    this.useTouchId = useTouchId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than parent; parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks below run in order, and the first one that fails ends the block; if both
    // diary_title and use_touch_id are absent, the error names diary_title.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cont_SplashLoginAd;
      ConstraintLayout contSplashLoginAd = ViewBindings.findChildViewById(rootView, id);
      if (contSplashLoginAd == null) {
        break missingId;
      }

      id = R.id.diary_title;
      ImageView diaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitle == null) {
        break missingId;
      }

      id = R.id.enter_pasd;
      TextInputEditText enterPasd = ViewBindings.findChildViewById(rootView, id);
      if (enterPasd == null) {
        break missingId;
      }

      id = R.id.enter_paswd;
      TextInputLayout enterPaswd = ViewBindings.findChildViewById(rootView, id);
      if (enterPaswd == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      ImageView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Casts the root instead of looking it up; a root of any other type fails here with
      // ClassCastException.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      id = R.id.secret_keeper;
      TextView secretKeeper = ViewBindings.findChildViewById(rootView, id);
      if (secretKeeper == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.use_paswd;
      TextView usePaswd = ViewBindings.findChildViewById(rootView, id);
      if (usePaswd == null) {
        break missingId;
      }

      id = R.id.use_touch_id;
      TextView useTouchId = ViewBindings.findChildViewById(rootView, id);
      if (useTouchId == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, animationView,
          contSplashLoginAd, diaryTitle, enterPasd, enterPaswd, forgetPassword, loginBtn, loginRoot,
          secretKeeper, sv, usePaswd, useTouchId);
    }
    // id holds the id of the lookup that failed, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so it never returns an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
