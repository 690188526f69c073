/*
 * Binds the activity_budget_list layout. inflate can add the new view to a parent, then bind looks
 * up each required child by id and wraps the toolbar include in its own ToolbarBinding. The
 * resulting object holds direct references to these views, so callers avoid repeated lookups. If a
 * view is missing, construction fails with a NullPointerException naming the first missing id
 * rather than returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.main.R;

public final class ActivityBudgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBudgetEntry;

  @NonNull
  public final ConstraintLayout colorStyleList;

  @NonNull
  public final TextView emptyTxtExpense;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgLeafList;

  @NonNull
  public final ToolbarBinding includeLayBudget;

  @NonNull
  public final RecyclerView recyclerViewExpense;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private ActivityBudgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBudgetEntry, @NonNull ConstraintLayout colorStyleList,
      @NonNull TextView emptyTxtExpense, @NonNull ImageView imageView8,
      @NonNull ImageView imgLeafList, @NonNull ToolbarBinding includeLayBudget,
      @NonNull RecyclerView recyclerViewExpense) {
    this.rootView = rootView;
    this.addBudgetEntry = addBudgetEntry;
    this.colorStyleList = colorStyleList;
    this.emptyTxtExpense = emptyTxtExpense;
    this.imageView8 = imageView8;
    this.imgLeafList = imgLeafList;
    this.includeLayBudget = includeLayBudget;
    this.recyclerViewExpense = recyclerViewExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBudgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_budget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found; lookups run in field order and the first miss wins.
    missingId: {
      id = R.id.add_budget_entry;
      ImageView addBudgetEntry = ViewBindings.findChildViewById(rootView, id);
      if (addBudgetEntry == null) {
        break missingId;
      }

      // colorStyleList is the root itself, so it and rootView refer to one object and need no
      // lookup.
      ConstraintLayout colorStyleList = (ConstraintLayout) rootView;

      id = R.id.empty_txt_expense;
      TextView emptyTxtExpense = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxtExpense == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_leaf_list;
      ImageView imgLeafList = ViewBindings.findChildViewById(rootView, id);
      if (imgLeafList == null) {
        break missingId;
      }

      id = R.id.include_lay_budget;
      View includeLayBudget = ViewBindings.findChildViewById(rootView, id);
      if (includeLayBudget == null) {
        break missingId;
      }
      // The include comes back as a plain View and is wrapped by ToolbarBinding.bind before being
      // stored.
      ToolbarBinding binding_includeLayBudget = ToolbarBinding.bind(includeLayBudget);

      id = R.id.recyclerView_expense;
      RecyclerView recyclerViewExpense = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExpense == null) {
        break missingId;
      }

      return new ActivityBudgetListBinding((ConstraintLayout) rootView, addBudgetEntry,
          colorStyleList, emptyTxtExpense, imageView8, imgLeafList, binding_includeLayBudget,
          recyclerViewExpense);
    }
    // For example, if empty_txt_expense is absent, id still holds R.id.empty_txt_expense, and
    // getResourceName turns it into a package:id/empty_txt_expense string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
