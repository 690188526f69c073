/*
 * Gives typed access to the views of the progress_anim layout. inflate builds the view tree and
 * hands it to bind, which looks up the two required children by ID and wraps them, with the root,
 * in a holder of final fields. Callers either inflate through this class or pass an already
 * inflated root to bind, and getRoot returns that root for placing on screen.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elneren.main.R;

public final class ProgressAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constOpacity;

  @NonNull
  public final SpinKitView spinKitInter;

  private ProgressAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constOpacity, @NonNull SpinKitView spinKitInter) {
    this.rootView = rootView;
    this.constOpacity = constOpacity;
    this.spinKitInter = spinKitInter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the parent only supplies layout params. Attaching, when
    // asked for, happens through the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressAnimBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    // Lookups run in declared order, so when both children are absent the error names
    // const_opacity, the first one checked.
    missingId: {
      id = R.id.const_opacity;
      ConstraintLayout constOpacity = ViewBindings.findChildViewById(rootView, id);
      if (constOpacity == null) {
        break missingId;
      }

      id = R.id.spin_kit_inter;
      SpinKitView spinKitInter = ViewBindings.findChildViewById(rootView, id);
      if (spinKitInter == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ProgressAnimBinding((ConstraintLayout) rootView, constOpacity, spinKitInter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
