/*
 * Turns the exit_bottom_sheet layout into one object whose fields hold its dialog container,
 * native card, frame, shimmer view and tap-to-exit text. inflate creates the views and passes the
 * root to bind, which resolves the five children by ID in a fixed order and throws on the first
 * one it cannot find. The private constructor runs only after every lookup succeeds, and getRoot
 * returns the outer ConstraintLayout.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.main.R;

public final class ExitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout maindialog;

  @NonNull
  public final ConstraintLayout nativeCardBottom;

  @NonNull
  public final FrameLayout nativeFrameBottom;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final TextView tapToExit;

  private ExitBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout maindialog, @NonNull ConstraintLayout nativeCardBottom,
      @NonNull FrameLayout nativeFrameBottom, @NonNull ShimmerFrameLayout shimmerBottom,
      @NonNull TextView tapToExit) {
    this.rootView = rootView;
    this.maindialog = maindialog;
    this.nativeCardBottom = nativeCardBottom;
    this.nativeFrameBottom = nativeFrameBottom;
    this.shimmerBottom = shimmerBottom;
    this.tapToExit = tapToExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the parent's layout parameters on
    // the root while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.exit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; "id" then holds the ID to report.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still set.
    missingId: {
      id = R.id.maindialog;
      ConstraintLayout maindialog = ViewBindings.findChildViewById(rootView, id);
      if (maindialog == null) {
        break missingId;
      }

      id = R.id.nativeCardBottom;
      ConstraintLayout nativeCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeCardBottom == null) {
        break missingId;
      }

      id = R.id.nativeFrameBottom;
      FrameLayout nativeFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameBottom == null) {
        break missingId;
      }

      id = R.id.shimmerBottom;
      ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = R.id.tapToExit;
      TextView tapToExit = ViewBindings.findChildViewById(rootView, id);
      if (tapToExit == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ExitBottomSheetBinding((ConstraintLayout) rootView, maindialog, nativeCardBottom,
          nativeFrameBottom, shimmerBottom, tapToExit);
    }
    // If only tapToExit is absent, the first four lookups succeed, id stays R.id.tapToExit, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
