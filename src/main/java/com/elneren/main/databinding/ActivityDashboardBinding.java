/*
 * Turns the dashboard screen's layout, whose root is a DrawerLayout, into a set of typed, non-null
 * references to its child views, plus a nested binding for the included toolbar. Both inflate
 * overloads build the tree from R.layout.activity_dashboard and pass it to bind. bind looks up
 * each required id in a fixed order. It either hands every result to the private constructor or
 * throws, naming the first id it could not find. Nothing is shared between instances, and each
 * binding only reflects the tree it was built from.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.elneren.main.R;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes after bind
 * returns it; rebinding a new tree means calling bind or inflate again.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a DrawerLayout rather than
   * a plain View.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout btnChecklist;

  @NonNull
  public final ConstraintLayout btnLock;

  @NonNull
  public final ConstraintLayout btnQuotes;

  @NonNull
  public final ConstraintLayout btnSaved;

  @NonNull
  public final ConstraintLayout btnText;

  @NonNull
  public final ConstraintLayout contSplashAd;

  @NonNull
  public final ConstraintLayout diaryRoot;

  @NonNull
  public final TextView dis;

  @NonNull
  public final ImageView imgCheckList;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgQuotes;

  @NonNull
  public final ImageView imgSaved;

  @NonNull
  public final ImageView imgWriteDiary;

  @NonNull
  public final TextView loadingCollapsibleText;

  @NonNull
  public final ConstraintLayout mainConst;

  @NonNull
  public final ConstraintLayout nativeAdCard;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final NavigationView navigationViewDiary;

  @NonNull
  public final ConstraintLayout premiumCard;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Not a View but a second binding object; the included toolbar's own views are reached through
   * its fields, not through this class.
   */
  @NonNull
  public final ToolbarDashBinding toolbar;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtCheckList;

  @NonNull
  public final TextView txtQuotes;

  @NonNull
  public final TextView txtSaved;

  @NonNull
  public final TextView txtlock;

  @NonNull
  public final Button upgradeBtn;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check; the annotations therefore hold for every field.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout btnChecklist, @NonNull ConstraintLayout btnLock,
      @NonNull ConstraintLayout btnQuotes, @NonNull ConstraintLayout btnSaved,
      @NonNull ConstraintLayout btnText, @NonNull ConstraintLayout contSplashAd,
      @NonNull ConstraintLayout diaryRoot, @NonNull TextView dis,
      @NonNull ImageView imgCheckList, @NonNull ImageView imgLock, @NonNull ImageView imgQuotes,
      @NonNull ImageView imgSaved, @NonNull ImageView imgWriteDiary,
      @NonNull TextView loadingCollapsibleText, @NonNull ConstraintLayout mainConst,
      @NonNull ConstraintLayout nativeAdCard, @NonNull FrameLayout nativeFrame,
      @NonNull NavigationView navigationViewDiary, @NonNull ConstraintLayout premiumCard,
      @NonNull ProgressBar progressBar6, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ToolbarDashBinding toolbar, @NonNull TextView txt,
      @NonNull TextView txtCheckList, @NonNull TextView txtQuotes, @NonNull TextView txtSaved,
      @NonNull TextView txtlock, @NonNull Button upgradeBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnChecklist = btnChecklist;
    this.btnLock = btnLock;
    this.btnQuotes = btnQuotes;
    this.btnSaved = btnSaved;
    this.btnText = btnText;
    this.contSplashAd = contSplashAd;
    this.diaryRoot = diaryRoot;
    this.dis = dis;
    this.imgCheckList = imgCheckList;
    this.imgLock = imgLock;
    this.imgQuotes = imgQuotes;
    this.imgSaved = imgSaved;
    this.imgWriteDiary = imgWriteDiary;
    this.loadingCollapsibleText = loadingCollapsibleText;
    this.mainConst = mainConst;
    this.nativeAdCard = nativeAdCard;
    this.nativeFrame = nativeFrame;
    this.navigationViewDiary = navigationViewDiary;
    this.premiumCard = premiumCard;
    this.progressBar6 = progressBar6;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.txt = txt;
    this.txtCheckList = txtCheckList;
    this.txtQuotes = txtQuotes;
    this.txtSaved = txtSaved;
    this.txtlock = txtlock;
    this.upgradeBtn = upgradeBtn;
  }

  /**
   * Narrows the ViewBinding return type from View to DrawerLayout, so callers get the drawer root
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment; the returned root then has no parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent from the layout's root attributes, while the actual attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths bind the freshly inflated tree, so a layout missing any required id fails here
    // with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    // Each failed lookup breaks out of this block; only a run in which every lookup succeeds
    // reaches the return at its end.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest one in this sequence is reported.
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_checklist;
      ConstraintLayout btnChecklist = ViewBindings.findChildViewById(rootView, id);
      if (btnChecklist == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ConstraintLayout btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_Quotes;
      ConstraintLayout btnQuotes = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotes == null) {
        break missingId;
      }

      id = R.id.btn_Saved;
      ConstraintLayout btnSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ConstraintLayout btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.cont_SplashAd;
      ConstraintLayout contSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (contSplashAd == null) {
        break missingId;
      }

      id = R.id.diary_root;
      ConstraintLayout diaryRoot = ViewBindings.findChildViewById(rootView, id);
      if (diaryRoot == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.imgCheckList;
      ImageView imgCheckList = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckList == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgQuotes;
      ImageView imgQuotes = ViewBindings.findChildViewById(rootView, id);
      if (imgQuotes == null) {
        break missingId;
      }

      id = R.id.imgSaved;
      ImageView imgSaved = ViewBindings.findChildViewById(rootView, id);
      if (imgSaved == null) {
        break missingId;
      }

      id = R.id.img_writeDiary;
      ImageView imgWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteDiary == null) {
        break missingId;
      }

      id = R.id.loadingCollapsibleText;
      TextView loadingCollapsibleText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCollapsibleText == null) {
        break missingId;
      }

      id = R.id.main_const;
      ConstraintLayout mainConst = ViewBindings.findChildViewById(rootView, id);
      if (mainConst == null) {
        break missingId;
      }

      id = R.id.nativeAdCard;
      ConstraintLayout nativeAdCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCard == null) {
        break missingId;
      }

      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = R.id.navigationViewDiary;
      NavigationView navigationViewDiary = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewDiary == null) {
        break missingId;
      }

      id = R.id.premiumCard;
      ConstraintLayout premiumCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCard == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The include tag's root is fetched as a plain View because its type comes from the included
      // layout; its inner views are resolved by ToolbarDashBinding.bind just after, before the
      // remaining lookups run.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only when the include root was found, since the null check above breaks out first.
      ToolbarDashBinding binding_toolbar = ToolbarDashBinding.bind(toolbar);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtCheckList;
      TextView txtCheckList = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckList == null) {
        break missingId;
      }

      id = R.id.txtQuotes;
      TextView txtQuotes = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotes == null) {
        break missingId;
      }

      id = R.id.txtSaved;
      TextView txtSaved = ViewBindings.findChildViewById(rootView, id);
      if (txtSaved == null) {
        break missingId;
      }

      id = R.id.txtlock;
      TextView txtlock = ViewBindings.findChildViewById(rootView, id);
      if (txtlock == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      Button upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // view given to bind is not a DrawerLayout.
      return new ActivityDashboardBinding((DrawerLayout) rootView, adView, btnChecklist, btnLock,
          btnQuotes, btnSaved, btnText, contSplashAd, diaryRoot, dis, imgCheckList, imgLock,
          imgQuotes, imgSaved, imgWriteDiary, loadingCollapsibleText, mainConst, nativeAdCard,
          nativeFrame, navigationViewDiary, premiumCard, progressBar6, scrollView, shimmer,
          binding_toolbar, txt, txtCheckList, txtQuotes, txtSaved, txtlock, upgradeBtn);
    }
    // This is reached only through a break. The resource name has the form
    // "com.elneren.main:id/btn_lock" and makes the failing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Trace: if every id through R.id.shimmer is found but R.id.toolbar is not, id still holds
    // R.id.toolbar, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
