/*
 * Ties the activity_theme layout to typed view fields: inflate builds the view tree and hands it
 * to bind, which finds each required child by ID in a fixed order and throws on the first one
 * absent. The fields are final and set once, so a binding always holds every view it names.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.main.R;

/**
 * View binding for activity_theme.
 */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final ConstraintLayout nativeAdCard;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Spinner spinner;

  /**
   * Private, so a binding can only come from bind, which has already checked each view.
   */
  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull ConstraintLayout nativeAdCard,
      @NonNull FrameLayout nativeFrame, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView skip, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.nativeAdCard = nativeAdCard;
    this.nativeFrame = nativeFrame;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.skip = skip;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; passing true would return the
    // parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found;
    // later views are never searched.
    missingId: {
      id = R.id.continueBtn;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type would fail here with
      // ClassCastException.
      return new ActivityThemeBinding((ConstraintLayout) rootView, continueBtn, nativeAdCard,
          nativeFrame, recyclerView, shimmer, skip, spinner);
    }
    // getResourceName gives the full name, for example "com.elneren.main:id/spinner", which the
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
