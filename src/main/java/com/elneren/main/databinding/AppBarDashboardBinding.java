/*
 * Binds the app_bar_dashboard layout, a root holding a TextView and an ImageView, to typed fields.
 * inflate hands the root to bind, which looks up both children by id, throws naming the first one
 * absent, and otherwise uses the root itself as both rootView and toolbar2.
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

public final class AppBarDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView menuButton;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout toolbar2;

  private AppBarDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barTitle,
      @NonNull ImageView menuButton, @NonNull ConstraintLayout toolbar2) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.menuButton = menuButton;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape layout params; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id keeps the id of the latest lookup, so when bar_title is missing the message names
    // bar_title even if menu_button is also absent.
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The root's own id is never looked up; this cast needs a ConstraintLayout root or throws
      // ClassCastException.
      ConstraintLayout toolbar2 = (ConstraintLayout) rootView;

      return new AppBarDashboardBinding((ConstraintLayout) rootView, barTitle, menuButton, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
