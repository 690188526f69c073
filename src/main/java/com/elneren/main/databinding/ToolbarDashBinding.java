/*
 * Binds toolbar_dash, a ConstraintLayout holding a title and three images. bind finds the four
 * children in order, title, nav, premium icon, lock icon, and builds the binding only if all are
 * there, else throws for the first ID not found; inflate just creates the tree and passes it to
 * bind.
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

/**
 * View binding for toolbar_dash.
 */
public final class ToolbarDashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barTitleDash;

  @NonNull
  public final ImageView dashNav;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ImageView imgLockDash;

  /**
   * Private; bind supplies each view after its null check.
   */
  private ToolbarDashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barTitleDash,
      @NonNull ImageView dashNav, @NonNull ImageView icPremium, @NonNull ImageView imgLockDash) {
    this.rootView = rootView;
    this.barTitleDash = barTitleDash;
    this.dashNav = dashNav;
    this.icPremium = icPremium;
    this.imgLockDash = imgLockDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view handed to bind is the layout root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.toolbar_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup and read only after a break, to name the missing view.
    missingId: {
      id = R.id.bar_title_dash;
      TextView barTitleDash = ViewBindings.findChildViewById(rootView, id);
      if (barTitleDash == null) {
        break missingId;
      }

      id = R.id.dash_nav;
      ImageView dashNav = ViewBindings.findChildViewById(rootView, id);
      if (dashNav == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      // For example, if bar_title_dash and dash_nav are found but ic_premium isn't, the block
      // breaks here and imgLockDash is never searched.
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.imgLockDash;
      ImageView imgLockDash = ViewBindings.findChildViewById(rootView, id);
      if (imgLockDash == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ToolbarDashBinding((ConstraintLayout) rootView, barTitleDash, dashNav, icPremium,
          imgLockDash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
