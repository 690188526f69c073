/*
 * Wraps the view tree of the activity_splash layout, exposing its two Lottie animation views,
 * continue button, rounded progress bar, text views and the top and bottom sets of card, frame and
 * shimmer containers as typed final fields. inflate creates the tree from the layout and passes it
 * to bind. bind searches the root for each required child in turn, throws on the first one it
 * cannot find, and otherwise hands every view to the private constructor. The root is stored
 * twice, as rootView and as splashRoot, so both names refer to one object.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.main.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as ConstraintLayout rather than the View of
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationSplash;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final TextView intro;

  @NonNull
  public final RoundedHorizontalProgressBar loadingProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout nativeCardBottom;

  @NonNull
  public final ConstraintLayout nativeCardTop;

  @NonNull
  public final FrameLayout nativeFrameBottom;

  @NonNull
  public final FrameLayout nativeFrameTop;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  /**
   * Same object as rootView, since bind fills it by casting the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout splashRoot;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtProgress;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationSplash, @NonNull ConstraintLayout content,
      @NonNull AppCompatButton continueBtn, @NonNull TextView intro,
      @NonNull RoundedHorizontalProgressBar loadingProgress, @NonNull ImageView logo,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout nativeCardBottom, @NonNull ConstraintLayout nativeCardTop,
      @NonNull FrameLayout nativeFrameBottom, @NonNull FrameLayout nativeFrameTop,
      @NonNull ShimmerFrameLayout shimmerBottom, @NonNull ShimmerFrameLayout shimmerTop,
      @NonNull ConstraintLayout splashRoot, @NonNull TextView txtLoading,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.animationSplash = animationSplash;
    this.content = content;
    this.continueBtn = continueBtn;
    this.intro = intro;
    this.loadingProgress = loadingProgress;
    this.logo = logo;
    this.lottieAnimationView = lottieAnimationView;
    this.nativeCardBottom = nativeCardBottom;
    this.nativeCardTop = nativeCardTop;
    this.nativeFrameBottom = nativeFrameBottom;
    this.nativeFrameTop = nativeFrameTop;
    this.shimmerBottom = shimmerBottom;
    this.shimmerTop = shimmerTop;
    this.splashRoot = splashRoot;
    this.txtLoading = txtLoading;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root, not the parent, and bind
    // searches the right tree; the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly; the attach happens before bind, so a failed bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message below.
    int id;
    // The order of lookups decides which view a failure names. For example, if nativeFrameTop and
    // txtLoading were both missing, the message names nativeFrameTop, because the block breaks
    // there before txtLoading is searched.
    missingId: {
      id = R.id.animation_splash;
      LottieAnimationView animationSplash = ViewBindings.findChildViewById(rootView, id);
      if (animationSplash == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The found view is cast on assignment, so a child of a different class under
      // loadingProgress throws ClassCastException rather than taking the break.
      RoundedHorizontalProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nativeCardBottom;
      ConstraintLayout nativeCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeCardBottom == null) {
        break missingId;
      }

      id = R.id.nativeCardTop;
      ConstraintLayout nativeCardTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeCardTop == null) {
        break missingId;
      }

      id = R.id.nativeFrameBottom;
      FrameLayout nativeFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameBottom == null) {
        break missingId;
      }

      id = R.id.nativeFrameTop;
      FrameLayout nativeFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameTop == null) {
        break missingId;
      }

      id = R.id.shimmerBottom;
      ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = R.id.shimmerTop;
      ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      // The root is cast directly and cannot break out. id still holds the shimmerTop value at
      // this point, but it is read only after a break.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, animationSplash, content,
          continueBtn, intro, loadingProgress, logo, lottieAnimationView, nativeCardBottom,
          nativeCardTop, nativeFrameBottom, nativeFrameTop, shimmerBottom, shimmerTop, splashRoot,
          txtLoading, txtProgress);
    }
    // Converts the id into a resource name, e.g. "com.elneren.main:id/txtProgress", so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
