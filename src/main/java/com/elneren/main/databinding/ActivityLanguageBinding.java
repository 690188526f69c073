/*
 * Turns the language screen's layout into typed references to its recycler view, native ad
 * containers, shimmer placeholder, next button and text views. inflate builds the tree from
 * R.layout.activity_language and passes it to bind. bind checks each required id in order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing id. The layout's root is exposed both as the private root and as
 * languageRoot.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.main.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root view rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout languageRoot;

  @NonNull
  public final ConstraintLayout nativeAdCard;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final CardView nextBtn;

  @NonNull
  public final TextView nextBtnText;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so bind is the only source of instances and every field is guaranteed non-null once
   * one exists.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageRecyclerView, @NonNull ConstraintLayout languageRoot,
      @NonNull ConstraintLayout nativeAdCard, @NonNull FrameLayout nativeFrame,
      @NonNull CardView nextBtn, @NonNull TextView nextBtnText,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView skip, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.languageRecyclerView = languageRecyclerView;
    this.languageRoot = languageRoot;
    this.nativeAdCard = nativeAdCard;
    this.nativeFrame = nativeFrame;
    this.nextBtn = nextBtn;
    this.nextBtnText = nextBtnText;
    this.shimmer = shimmer;
    this.skip = skip;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent only shapes the layout params.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching, if asked for, happens in the separate addView call so
    // that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; a missing recycler view is reported before any other missing view.
      id = R.id.language_recycler_view;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById searches only below the root, so the root
      // is cast instead; a root of another type throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout languageRoot = (ConstraintLayout) rootView;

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

      id = R.id.nextBtn;
      CardView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextBtnText;
      TextView nextBtnText = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnText == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as languageRoot, so both fields name the
      // same view.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, languageRecyclerView,
          languageRoot, nativeAdCard, nativeFrame, nextBtn, nextBtnText, shimmer, skip, textView4);
    }
    // Trace: if every id up to nextBtnText is found but shimmer is not, id holds R.id.shimmer, and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
