/*
 * Gives typed handles to the show_quote_toolbar layout: a title TextView, a back ImageView, and
 * the root ConstraintLayout exposed a second time as simpleToolbar. bind finds the two children by
 * ID, reuses the root for the third reference, and throws if either child is missing. inflate just
 * builds the tree and delegates to bind.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ShowQuoteToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backArrow;

  /**
   * Holds the root itself, so simpleToolbar and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout simpleToolbar;

  private ShowQuoteToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout simpleToolbar) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backArrow = backArrow;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowQuoteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowQuoteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The optional parent still supplies layout params,
    // and attachment happens through addView below.
    View root = inflater.inflate(R.layout.show_quote_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowQuoteToolbarBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so id still holds back_arrow, and the block
      // cannot break after this line.
      ConstraintLayout simpleToolbar = (ConstraintLayout) rootView;

      return new ShowQuoteToolbarBinding((ConstraintLayout) rootView, activityTitle, backArrow,
          simpleToolbar);
    }
    // Only activity_title or back_arrow can end up named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
