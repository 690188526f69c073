/*
 * Wraps the color_style_bar layout in a binding that holds typed references to its title text,
 * back arrow and root ConstraintLayout. inflate builds the view tree and passes it to bind, which
 * looks up each required child by id. bind returns a ready binding or throws, so callers never see
 * a half-filled one.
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

public final class ColorStyleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout simpleToolbar;

  /**
   * Private, so instances come only from bind after every required child has been found.
   */
  private ColorStyleBarBinding(@NonNull ConstraintLayout rootView,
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
  public static ColorStyleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorStyleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens on the next line, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.color_style_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorStyleBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view being sought. For
    // example, if back_arrow is absent, activity_title was already found and the message ends with
    // the full resource name of R.id.back_arrow.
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

      // The toolbar is the root view itself, so simpleToolbar and getRoot return the same object.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout simpleToolbar = (ConstraintLayout) rootView;

      return new ColorStyleBarBinding((ConstraintLayout) rootView, activityTitle, backArrow,
          simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
