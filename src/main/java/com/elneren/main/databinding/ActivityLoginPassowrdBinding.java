/*
 * Gives typed access to the views of the activity_login_passowrd layout through twenty-nine public
 * fields. These include a text password field, a PatternLockView, a pin layout and eleven
 * AppCompatButton views. Either inflate method creates the view tree and passes its root to bind.
 * bind looks up the twenty-eight children by id in a fixed order and takes the root itself as
 * loginRoot. It calls the private constructor only when every lookup succeeded, so an instance
 * never holds a null view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.itsxtt.patternlock.PatternLockView;
import com.elneren.main.R;

/**
 * Fields are final and set once; the binding is tied to the one view tree it was built from, and
 * inflating again gives a separate instance.
 */
public final class ActivityLoginPassowrdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Eleven AppCompatButton fields follow, numbered 1 to 9, 11 and 12; no button 10 is bound. They
   * are only found and stored here; nothing in this class attaches click handling to them.
   */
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

  /**
   * constraintLayout7 and constraintLayout8 are two separate ConstraintLayout children with their
   * own ids, distinct from pinLayout and the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout contSplashLoginAd;

  @NonNull
  public final ImageView diaryTitle;

  /**
   * enterPasd is the TextInputEditText and enterPaswd below is the TextInputLayout; the ids differ
   * by a few letters, so take care to pick the right one.
   */
  @NonNull
  public final TextInputEditText enterPasd;

  @NonNull
  public final TextInputLayout enterPaswd;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView hideAndShow;

  @NonNull
  public final ImageView loginBtn;

  /**
   * The root view cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  /**
   * The PatternLockView comes from the com.itsxtt.patternlock library; this class only finds it
   * and assigns no listener.
   */
  @NonNull
  public final PatternLockView patternLock;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final TextView pincodeBox;

  @NonNull
  public final TextView secretKeeper;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView usePaswd;

  @NonNull
  public final TextView useTouchId;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityLoginPassowrdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton appCompatButton1,
      @NonNull AppCompatButton appCompatButton11, @NonNull AppCompatButton appCompatButton12,
      @NonNull AppCompatButton appCompatButton2, @NonNull AppCompatButton appCompatButton3,
      @NonNull AppCompatButton appCompatButton4, @NonNull AppCompatButton appCompatButton5,
      @NonNull AppCompatButton appCompatButton6, @NonNull AppCompatButton appCompatButton7,
      @NonNull AppCompatButton appCompatButton8, @NonNull AppCompatButton appCompatButton9,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout contSplashLoginAd, @NonNull ImageView diaryTitle,
      @NonNull TextInputEditText enterPasd, @NonNull TextInputLayout enterPaswd,
      @NonNull TextView forgetPassword, @NonNull ImageView hideAndShow, @NonNull ImageView loginBtn,
      @NonNull ConstraintLayout loginRoot, @NonNull PatternLockView patternLock,
      @NonNull ConstraintLayout pinLayout, @NonNull TextView pincodeBox,
      @NonNull TextView secretKeeper, @NonNull ScrollView sv, @NonNull TextView usePaswd,
      @NonNull TextView useTouchId) {
    this.rootView = rootView;
    this.animationView = animationView;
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
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.contSplashLoginAd = contSplashLoginAd;
    this.diaryTitle = diaryTitle;
    this.enterPasd = enterPasd;
    this.enterPaswd = enterPaswd;
    this.forgetPassword = forgetPassword;
    this.hideAndShow = hideAndShow;
    this.loginBtn = loginBtn;
    this.loginRoot = loginRoot;
    this.patternLock = patternLock;
    this.pinLayout = pinLayout;
    this.pincodeBox = pincodeBox;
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
  public static ActivityLoginPassowrdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPassowrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root instead of parent; parent only supplies
    // the root's layout params before the optional manual attach.
    View root = inflater.inflate(R.layout.activity_login_passowrd, parent, false);
    // With attachToParent true, parent has to be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPassowrdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups below run in a fixed order, and the first failure ends the block. The buttons
    // are checked in the order 1, 11, 12, 2 through 9, so if both appCompatButton2 and
    // appCompatButton11 are missing, the message names appCompatButton11.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appCompatButton1;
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

      id = R.id.hide_and_show;
      ImageView hideAndShow = ViewBindings.findChildViewById(rootView, id);
      if (hideAndShow == null) {
        break missingId;
      }

      id = R.id.login_btn;
      ImageView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // No lookup for the root: it is cast, and a root of any other type throws ClassCastException
      // here, after all earlier lookups have run.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      // Later lookups such as this one still run after the cast, so a missing patternLock or
      // pinLayout is reported only when every earlier view was found.
      id = R.id.patternLock;
      PatternLockView patternLock = ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pincode_box;
      TextView pincodeBox = ViewBindings.findChildViewById(rootView, id);
      if (pincodeBox == null) {
        break missingId;
      }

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

      // Reached only when all twenty-eight lookups succeeded; the root is cast again for the
      // private rootView field.
      return new ActivityLoginPassowrdBinding((ConstraintLayout) rootView, animationView,
          appCompatButton1, appCompatButton11, appCompatButton12, appCompatButton2,
          appCompatButton3, appCompatButton4, appCompatButton5, appCompatButton6, appCompatButton7,
          appCompatButton8, appCompatButton9, constraintLayout7, constraintLayout8,
          contSplashLoginAd, diaryTitle, enterPasd, enterPaswd, forgetPassword, hideAndShow,
          loginBtn, loginRoot, patternLock, pinLayout, pincodeBox, secretKeeper, sv, usePaswd,
          useTouchId);
    }
    // id holds the id of the first lookup that failed; getResourceName turns it into its
    // package:type/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
