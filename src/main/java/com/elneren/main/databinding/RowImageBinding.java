/*
 * Exposes the row_image layout as a ConstraintLayout root with a FrameLayout and two ImageViews
 * beneath it. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves the three children in order and constructs the holder only once all are found;
 * otherwise it throws with the first missing ID.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class RowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageDiary;

  private RowImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageClose, @NonNull ImageView imageDiary) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageClose = imageClose;
    this.imageDiary = imageDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent while passing attach false lets the root's layout_ attributes be resolved
    // against that parent's LayoutParams type before any manual attach.
    View root = inflater.inflate(R.layout.row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    // Checks run in the order frameLayout, imageClose, imageDiary, so a layout missing both
    // imageClose and imageDiary reports imageClose.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageDiary;
      ImageView imageDiary = ViewBindings.findChildViewById(rootView, id);
      if (imageDiary == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root isn't a ConstraintLayout, even when all
      // three children were found.
      return new RowImageBinding((ConstraintLayout) rootView, frameLayout, imageClose, imageDiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
