/*
 * Binds the app_bar_main layout to typed fields: two image views, a title, a SearchView and the
 * root itself. It can be used on its own through inflate or, as ActivityWriterNewBinding does,
 * through bind on a view already inside another layout. bind checks the four children by id in
 * order, throws naming the first absent one, and otherwise returns a binding with every field set.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final SearchView noteSearch;

  /**
   * Same object as rootView, since bind fills both from the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar2;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView barTitle, @NonNull ImageView ivSort, @NonNull SearchView noteSearch,
      @NonNull ConstraintLayout toolbar2) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.barTitle = barTitle;
    this.ivSort = ivSort;
    this.noteSearch = noteSearch;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from ActivityWriterNewBinding.bind, rootView is that layout's toolbar view, so any
   * missing-view error here surfaces through that caller.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.note_search;
      // Typed as android.widget.SearchView, not the AppCompat one; a view of another class under
      // this id throws ClassCastException at this assignment.
      SearchView noteSearch = ViewBindings.findChildViewById(rootView, id);
      if (noteSearch == null) {
        break missingId;
      }

      ConstraintLayout toolbar2 = (ConstraintLayout) rootView;

      return new AppBarMainBinding((ConstraintLayout) rootView, backArrow, barTitle, ivSort,
          noteSearch, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
