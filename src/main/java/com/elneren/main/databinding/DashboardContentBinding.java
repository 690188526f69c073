/*
 * Binds dashboard_content, a ConstraintLayout holding four cards with their inner
 * ConstraintLayouts, several images, a FrameLayout and a text view. inflate creates the tree and
 * passes it to bind. bind looks up all nineteen children by id in a fixed order. It returns a
 * binding only if each one is found; otherwise it throws naming the first id that was not. The
 * binding's fields are fixed at construction and expose the same view objects the layout holds.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class DashboardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borderLine;

  @NonNull
  public final CardView cardExpense;

  @NonNull
  public final CardView cardQuotes;

  @NonNull
  public final CardView cardWrite;

  @NonNull
  public final CardView cardfinger;

  @NonNull
  public final ConstraintLayout constExpense;

  @NonNull
  public final ConstraintLayout constFinger;

  @NonNull
  public final ConstraintLayout constQuotes;

  @NonNull
  public final ConstraintLayout constWrite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgExpense;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final ImageView imgFlIc;

  @NonNull
  public final ImageView imgQuotes;

  @NonNull
  public final ImageView imgWriteDiary;

  @NonNull
  public final FrameLayout nativeDashboard;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvYourSecret;

  /**
   * Private: bind is the only caller, after it has confirmed that all nineteen child views exist.
   */
  private DashboardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borderLine, @NonNull CardView cardExpense, @NonNull CardView cardQuotes,
      @NonNull CardView cardWrite, @NonNull CardView cardfinger,
      @NonNull ConstraintLayout constExpense, @NonNull ConstraintLayout constFinger,
      @NonNull ConstraintLayout constQuotes, @NonNull ConstraintLayout constWrite,
      @NonNull ImageView imageView, @NonNull ImageView imageView8, @NonNull ImageView imgExpense,
      @NonNull ImageView imgFinger, @NonNull ImageView imgFlIc, @NonNull ImageView imgQuotes,
      @NonNull ImageView imgWriteDiary, @NonNull FrameLayout nativeDashboard,
      @NonNull ImageView titleImage, @NonNull TextView tvYourSecret) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.cardExpense = cardExpense;
    this.cardQuotes = cardQuotes;
    this.cardWrite = cardWrite;
    this.cardfinger = cardfinger;
    this.constExpense = constExpense;
    this.constFinger = constFinger;
    this.constQuotes = constQuotes;
    this.constWrite = constWrite;
    this.imageView = imageView;
    this.imageView8 = imageView8;
    this.imgExpense = imgExpense;
    this.imgFinger = imgFinger;
    this.imgFlIc = imgFlIc;
    this.imgQuotes = imgQuotes;
    this.imgWriteDiary = imgWriteDiary;
    this.nativeDashboard = nativeDashboard;
    this.titleImage = titleImage;
    this.tvYourSecret = tvYourSecret;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params, with attachToRoot false. Adding to
    // parent happens below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, and a null result breaks out with id unchanged. For
    // example, if cardWrite is absent, the first three lookups have succeeded, the remaining
    // fifteen are skipped, and the exception names cardWrite.
    missingId: {
      id = R.id.border_line;
      // The view type comes from the assigned variable. A view under this id with a different type
      // throws ClassCastException here instead of the missing-view exception.
      ImageView borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.cardExpense;
      CardView cardExpense = ViewBindings.findChildViewById(rootView, id);
      if (cardExpense == null) {
        break missingId;
      }

      id = R.id.cardQuotes;
      CardView cardQuotes = ViewBindings.findChildViewById(rootView, id);
      if (cardQuotes == null) {
        break missingId;
      }

      id = R.id.cardWrite;
      CardView cardWrite = ViewBindings.findChildViewById(rootView, id);
      if (cardWrite == null) {
        break missingId;
      }

      id = R.id.cardfinger;
      CardView cardfinger = ViewBindings.findChildViewById(rootView, id);
      if (cardfinger == null) {
        break missingId;
      }

      id = R.id.const_Expense;
      // Here the inner layouts are read as ConstraintLayout. The same type rule applies: a view of
      // another class under const_Expense fails with ClassCastException.
      ConstraintLayout constExpense = ViewBindings.findChildViewById(rootView, id);
      if (constExpense == null) {
        break missingId;
      }

      id = R.id.const_finger;
      ConstraintLayout constFinger = ViewBindings.findChildViewById(rootView, id);
      if (constFinger == null) {
        break missingId;
      }

      id = R.id.const_Quotes;
      ConstraintLayout constQuotes = ViewBindings.findChildViewById(rootView, id);
      if (constQuotes == null) {
        break missingId;
      }

      id = R.id.const_Write;
      ConstraintLayout constWrite = ViewBindings.findChildViewById(rootView, id);
      if (constWrite == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_Expense;
      ImageView imgExpense = ViewBindings.findChildViewById(rootView, id);
      if (imgExpense == null) {
        break missingId;
      }

      id = R.id.img_finger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.img_fl_ic;
      ImageView imgFlIc = ViewBindings.findChildViewById(rootView, id);
      if (imgFlIc == null) {
        break missingId;
      }

      id = R.id.img_Quotes;
      ImageView imgQuotes = ViewBindings.findChildViewById(rootView, id);
      if (imgQuotes == null) {
        break missingId;
      }

      id = R.id.img_writeDiary;
      ImageView imgWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteDiary == null) {
        break missingId;
      }

      id = R.id.nativeDashboard;
      // nativeDashboard must be a FrameLayout; it is the only FrameLayout in this binding.
      FrameLayout nativeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (nativeDashboard == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_your_secret;
      TextView tvYourSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvYourSecret == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when the layout is otherwise complete.
      return new DashboardContentBinding((ConstraintLayout) rootView, borderLine, cardExpense,
          cardQuotes, cardWrite, cardfinger, constExpense, constFinger, constQuotes, constWrite,
          imageView, imageView8, imgExpense, imgFinger, imgFlIc, imgQuotes, imgWriteDiary,
          nativeDashboard, titleImage, tvYourSecret);
    }
    // id still holds the lookup that failed. getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
