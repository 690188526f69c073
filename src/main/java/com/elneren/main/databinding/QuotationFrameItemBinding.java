/*
 * Binds the quotation_frame_item layout to a holder exposing its root ConstraintLayout and one
 * ImageView. Both inflate overloads funnel into bind, which resolves the image by ID and throws if
 * it is absent, so a returned binding holds a non-null ImageView.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class QuotationFrameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  private QuotationFrameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFrame) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotationFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotationFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only for layout params here. The child is attached afterwards
    // through addView if attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.quotation_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotationFrameItemBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      return new QuotationFrameItemBinding((ConstraintLayout) rootView, ivFrame);
    }
    // Reached only by the break above, with id still holding iv_frame, whose full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
