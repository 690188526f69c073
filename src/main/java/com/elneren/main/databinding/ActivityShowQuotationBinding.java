/*
 * Wraps the view tree of the activity_show_quotation layout, giving typed final fields for its two
 * buttons, frame layout, image, recycler list, quote text and nested toolbar binding. inflate
 * builds the tree from the layout and passes it to bind, which looks up each required child under
 * the root. bind throws on the first child that is missing and otherwise calls the private
 * constructor with all of them.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ActivityShowQuotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyS;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ConstraintLayout frameConst;

  @NonNull
  public final ImageView ivFullFrame;

  @NonNull
  public final RecyclerView quotationFrameRecycler;

  /**
   * A nested ToolbarBinding rather than a View, built by ToolbarBinding.bind from the child whose
   * id is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvQuotestext;

  /**
   * Private, so instances only come out of bind after each argument has been found non-null.
   */
  private ActivityShowQuotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyS, @NonNull AppCompatButton btnShare,
      @NonNull ConstraintLayout frameConst, @NonNull ImageView ivFullFrame,
      @NonNull RecyclerView quotationFrameRecycler, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvQuotestext) {
    this.rootView = rootView;
    this.btnApplyS = btnApplyS;
    this.btnShare = btnShare;
    this.frameConst = frameConst;
    this.ivFullFrame = ivFullFrame;
    this.quotationFrameRecycler = quotationFrameRecycler;
    this.toolbar = toolbar;
    this.tvQuotestext = tvQuotestext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects; the
    // parent only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_show_quotation, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowQuotationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message below.
    int id;
    // Lookups run in a fixed order, and the first null ends the block with id still set to that
    // child, so each failure names exactly one view.
    missingId: {
      id = R.id.btn_apply_s;
      Button btnApplyS = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyS == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.frame_const;
      ConstraintLayout frameConst = ViewBindings.findChildViewById(rootView, id);
      if (frameConst == null) {
        break missingId;
      }

      id = R.id.iv_full_frame;
      ImageView ivFullFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFullFrame == null) {
        break missingId;
      }

      id = R.id.quotation_frame_recycler;
      RecyclerView quotationFrameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quotationFrameRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_quotestext;
      TextView tvQuotestext = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotestext == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view exception.
      return new ActivityShowQuotationBinding((ConstraintLayout) rootView, btnApplyS, btnShare,
          frameConst, ivFullFrame, quotationFrameRecycler, binding_toolbar, tvQuotestext);
    }
    // Reports the id as its resource name, for example "com.elneren.main:id/btnShare", rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
