/*
 * Binds the quotation layout: a RecyclerView and an included toolbar inside a ConstraintLayout
 * root. inflate builds the tree from R.layout.activity_quotation and calls bind. bind finds the
 * list, reuses the root as quotationRoot and wraps the toolbar view with ToolbarBinding.bind. A
 * missing view throws a NullPointerException naming its id.
 */
package com.elneren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ActivityQuotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quotationRecyclerView;

  /**
   * The same object as rootView. bind assigns the cast root here, so this field needs no lookup
   * and cannot fail one.
   */
  @NonNull
  public final ConstraintLayout quotationRoot;

  /**
   * Nested binding for the toolbar, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityQuotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quotationRecyclerView, @NonNull ConstraintLayout quotationRoot,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.quotationRecyclerView = quotationRecyclerView;
    this.quotationRoot = quotationRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.quotation_recycler_view;
      RecyclerView quotationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quotationRecyclerView == null) {
        break missingId;
      }

      ConstraintLayout quotationRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its own lookup succeeds. Any exception from
      // ToolbarBinding.bind passes straight out of this method instead of through the missingId
      // path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityQuotationBinding((ConstraintLayout) rootView, quotationRecyclerView,
          quotationRoot, binding_toolbar);
    }
    // id is whichever lookup broke out. For example, it is R.id.toolbar when the list was found
    // but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
