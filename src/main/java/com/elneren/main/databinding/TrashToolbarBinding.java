/*
 * Binds the trash_toolbar layout to typed fields. inflate inflates the layout without attaching
 * it, adds the root to the parent only when asked, and passes the root to bind. bind looks up the
 * title text and the back arrow by ID, and the root ConstraintLayout itself serves as both getRoot
 * and simpleToolbar.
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
 * View binding for trash_toolbar.
 */
public final class TrashToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backArrow;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout simpleToolbar;

  private TrashToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activityTitle,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout simpleToolbar) {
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
  public static TrashToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are dropped, because
    // there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so that the root gets
    // the parent's layout params; it is then added by hand. With attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.trash_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the error names the first missing view.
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

      // simpleToolbar is the root itself, so it needs no lookup.
      ConstraintLayout simpleToolbar = (ConstraintLayout) rootView;

      return new TrashToolbarBinding((ConstraintLayout) rootView, activityTitle, backArrow,
          simpleToolbar);
    }
    // Resolves the numeric ID to its full resource name, in package:type/name form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
